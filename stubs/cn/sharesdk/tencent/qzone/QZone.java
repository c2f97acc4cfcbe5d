// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone: only the platform name the app asks ShareSDK for.
package cn.sharesdk.tencent.qzone;

public class QZone {

    public static final String NAME = "QZone";
}
