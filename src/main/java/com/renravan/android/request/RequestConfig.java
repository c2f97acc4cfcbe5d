/*
 * Request settings read by the senders; method defaults to 1, which is Volley's code for POST.
 */
package com.renravan.android.request;

import android.os.Handler;

import java.util.List;

public final class RequestConfig {
   public List params;
   public String url;
   public Handler handler;
   public int method = 1;
}
