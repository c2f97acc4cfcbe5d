/*
 * Logs a failed Volley request and sends the config's handler a message with code 1762832 whose
 * obj is the error text. When no handler is set, the failure is only logged.
 */
package com.renravan.android.request;

import android.os.Message;

import com.renravan.android.tool.Logger;

final class PostErrorListenerWithId implements com.android.volley.Response.ErrorListener {
   final PostRequestSenderWithId owner;

   PostErrorListenerWithId(PostRequestSenderWithId owner1) {
      this.owner = owner1;
   }

   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
      Logger.error(this.owner.tag, " PostRequest onErrorResponse = " + error.getMessage());
      Message msgFail = new Message();
      msgFail.what = 1762832;
      msgFail.obj = error.getMessage();
      if(this.owner.config.handler != null) {
         this.owner.config.handler.sendMessage(msgFail);
      }

   }
}
