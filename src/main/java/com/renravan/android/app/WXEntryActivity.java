/*
 * Receives callbacks from the WeChat handler base activity. A message request relaunches this app
 * through its launcher intent. A show request carrying app-extension media shows its extInfo in a
 * short toast, and any other media is ignored.
 */
package com.renravan.android.app;

import android.content.Intent;
import android.widget.Toast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;
import cn.sharesdk.wechat.utils.WechatHandlerActivity;

public class WXEntryActivity extends WechatHandlerActivity {
   @Override
   public void onGetMessageFromWXReq(WXMediaMessage msg) {
      Intent iLaunchMyself = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
      this.startActivity(iLaunchMyself);
   }

   @Override
   public void onShowMessageFromWXReq(WXMediaMessage msg) {
      if(msg != null && msg.mediaObject != null && msg.mediaObject instanceof WXAppExtendObject) {
         WXAppExtendObject obj = (WXAppExtendObject)msg.mediaObject;
         Toast.makeText(this, obj.extInfo, 0).show();
      }

   }
}
