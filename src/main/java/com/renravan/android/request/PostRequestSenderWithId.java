/*
 * Sends one request, using the method and URL from a RequestConfig, through a single Volley queue
 * shared by every instance of this class. The request is built and queued in the constructor, so
 * the config must be complete before construction. start only starts the shared queue. Success and
 * failure listeners read this sender's config and tag.
 */
package com.renravan.android.request;

import android.content.Context;

import com.renravan.android.tool.Logger;

public final class PostRequestSenderWithId {
   Context context;
   RequestConfig config;
   String tag = "PostRequest";
   com.android.volley.RequestQueue queue;
   private static com.android.volley.RequestQueue sharedQueue;

   private static synchronized com.android.volley.RequestQueue obtainQueue(Context context) {
      if(sharedQueue == null) {
         sharedQueue = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
      }
      return sharedQueue;
   }

   public PostRequestSenderWithId(Context context1, RequestConfig config1) {
      this.context = context1;
      this.config = config1;
      this.queue = obtainQueue(this.context);
      Logger.debug(this.tag, " PostRequest URI = " + this.config.url);
      UserPostRequest req = new UserPostRequest(this, this.config.method, this.config.url, new PostSuccessListenerWithId(this), new PostErrorListenerWithId(this));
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
