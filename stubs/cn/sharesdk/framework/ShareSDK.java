// Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK (share and sign-in service, not to be had).
// It hands out one Platform per name. Nobody is signed in unless a test gives a platform its account
// through signIn; without one, every authorisation answers as the service does on a cancel.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, Platform> platforms = new LinkedHashMap<String, Platform>();

    static {
        // the ids the app's LoginShareActivity maps to its login types
        platforms.put("SinaWeibo", new Platform("SinaWeibo", 1));
        platforms.put("QZone", new Platform("QZone", 3));
        platforms.put("Wechat", new Platform("Wechat", 4));
    }

    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(Context context, String name) {
        return platforms.get(name);
    }

    public static Platform[] getPlatformList() {
        return platforms.values().toArray(new Platform[platforms.size()]);
    }

    /** Test hook: the account the service reports for this platform; null signs it out. */
    public static void signIn(String name, String userId, String userName, String userIcon) {
        platforms.get(name).getDb().set(userId, userName, userIcon);
    }
}
