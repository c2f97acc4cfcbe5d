// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare (share dialog, not to be had).
// show() keeps what it was asked to share in OnekeyShare.shown, so a test can read it.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {

    /** Every share shown, oldest first. */
    public static final List<OnekeyShare> shown = new ArrayList<OnekeyShare>();

    private final HashMap<String, Object> params = new HashMap<String, Object>();

    public Object get(String key) {
        return params.get(key);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setNotification(int icon, String title) {
        params.put("notificationIcon", icon);
        params.put("notificationTitle", title);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void show(Context context) {
        shown.add(this);
    }
}
