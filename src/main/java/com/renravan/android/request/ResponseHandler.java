/*
 * Handles the raw response for a TestSubmitRequest. A response string is parsed and checked for a
 * result.resultCode of 1. Its content is then parsed into the request's result, which is sent to
 * the request's callback with code 12398276. Every failure path sends only the empty code
 * 12398277: empty text, another result code, bad JSON, or a 1762832 error message.
 */
package com.renravan.android.request;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.renravan.android.tool.Logger;

final class ResponseHandler extends Handler {
   final TestSubmitRequest request;

   ResponseHandler(TestSubmitRequest request) {
      this.request = request;
   }

   @Override
   public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 1762831:
         try {
            String e1 = (String)msg.obj;
            Logger.debug(this.request.tag, "SUCCESS " + e1);
            if(e1 != null && e1 != "") {

               JSONObject json = new JSONObject(e1);
               JsonWrapper wrapper = new JsonWrapper(json);
               // getObject yields an empty object when "result" is absent. JSONObject.getInt then
               // throws, which leads to the JSONException branch and the failure code.
               int resultCode = wrapper.getObject("result").getInt("resultCode");
               Logger.debug(this.request.tag, "dd = " + resultCode);
               if(resultCode == 1) {
                   // The record count is read from the top-level object, while the detail comes
                   // from the nested content object.
                   this.request.recordCount = wrapper.getInt("records");
                  JsonWrapper  content= new JsonWrapper(wrapper.getObject("content"));
                  this.request.result = this.request.parser.parseDetail(content);
                  Message message = new Message();
                  message.what = 12398276;
                  message.obj = this.request.result;
                  this.request.callback.sendMessage(message);
               } else {
                  String resultDesc = wrapper.getString("resultDesc");
                  Logger.error(this.request.tag, "resultDesc" + resultDesc);
                  this.request.callback.sendEmptyMessage(12398277);
               }
            } else {
               Logger.error(this.request.tag, "ReturnString ERROR");
               this.request.callback.sendEmptyMessage(12398277);
            }
         } catch (JSONException e) {
            e.printStackTrace();
            this.request.callback.sendEmptyMessage(12398277);
         }
         break;
      case 1762832:
         String obj = (String)msg.obj;
         Logger.error(this.request.tag, " msg.obj ERROR " + obj);
         this.request.callback.sendEmptyMessage(12398277);
      }

   }
}
