// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity: the screen WeChat calls back.
// No WeChat client is here, so no request ever arrives: it closes at once; the two hooks are the
// subclass's answers to a request.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public abstract class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
