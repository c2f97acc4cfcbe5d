// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat: only the platform name the app asks ShareSDK for.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
