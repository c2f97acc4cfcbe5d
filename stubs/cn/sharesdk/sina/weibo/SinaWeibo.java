// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo: only the platform name the app asks ShareSDK for.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {

    public static final String NAME = "SinaWeibo";
}
