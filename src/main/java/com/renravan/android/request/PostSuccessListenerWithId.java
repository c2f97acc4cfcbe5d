package com.renravan.android.request;

import android.os.Message;

import com.renravan.android.tool.Logger;

/**
 * Hands the reply of a PostRequestSenderWithId request to its handler as message 1762831.
 */
final class PostSuccessListenerWithId implements com.android.volley.Response.Listener<String> {
   final PostRequestSenderWithId owner;

   PostSuccessListenerWithId(PostRequestSenderWithId owner1) {
      this.owner = owner1;
   }

   @Override
   public final void onResponse(String response) {
      Logger.debug(this.owner.tag, " PostRequest onResponse = " + response);
      Message msg = new Message();
      msg.what = 1762831;
      msg.obj = response;
      // The handler is optional on this path, as for a failure.
      if(this.owner.config.handler != null) {
         this.owner.config.handler.sendMessage(msg);
      }
   }
}
