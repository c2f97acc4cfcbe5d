package com.renravan.android.request;

import android.content.Context;

import com.renravan.android.tool.Logger;

public final class PostRequestSender {
   Context context;
   RequestConfig params;
   String tag = "PostRequest";
   com.android.volley.RequestQueue queue;
   private static com.android.volley.RequestQueue sharedQueue;

   private static synchronized com.android.volley.RequestQueue obtainQueue(Context c) {
      if(sharedQueue == null) {
         sharedQueue = com.android.volley.toolbox.Volley.newRequestQueue(c);
      }
      return sharedQueue;
   }

   /**
    * The request is built and passed to queue.add in the constructor, using params as they stand at
    * that moment.
    */
   public PostRequestSender(Context context1, RequestConfig params1) {
      this.context = context1;
      this.params = params1;
      this.queue = obtainQueue(this.context);
      Logger.debug(this.tag, " PostRequest URI = " + this.params.url);
      // PostParamsRequest fixes the method at POST, so params.method is not used on this path.
      PostParamsRequest req = new PostParamsRequest(this, this.params.url, new PostSuccessListener(this), new PostErrorListener(this));
      this.queue.add(req);
   }

   public final void start() {
      if(this.queue != null) {
         this.queue.start();
      } else {
         Logger.error(this.tag, "start mQueue == null");
      }

   }
}
