/*
 * Turns a failed Volley POST into a message with code 1762832 whose obj is the error text, sent to
 * the handler in the sender's RequestConfig.
 */
package com.renravan.android.request;

import android.os.Message;

import com.renravan.android.tool.Logger;

final class PostErrorListener implements com.android.volley.Response.ErrorListener {
   final PostRequestSender sender;

   PostErrorListener(PostRequestSender sender1) {
      this.sender = sender1;
   }

   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {
      Logger.error(this.sender.tag, " PostRequest onErrorResponse = " + error.getMessage());
      Message msgFail = new Message();
      msgFail.what = 1762832;
      msgFail.obj = error.getMessage();
      this.sender.params.handler.sendMessage(msgFail);
   }
}
