package com.renravan.android.request;

import android.os.Message;

import com.renravan.android.tool.Logger;

/**
 * Hands the reply of a PostRequestSender request to its handler as message 1762831.
 */
final class PostSuccessListener implements com.android.volley.Response.Listener<String> {
   final PostRequestSender sender;

   PostSuccessListener(PostRequestSender sender1) {
      this.sender = sender1;
   }

   @Override
   public final void onResponse(String response) {
      Logger.debug(this.sender.tag, " PostRequest onResponse = " + response);
      Message msg = new Message();
      msg.what = 1762831;
      msg.obj = response;
      this.sender.params.handler.sendMessage(msg);
   }
}
