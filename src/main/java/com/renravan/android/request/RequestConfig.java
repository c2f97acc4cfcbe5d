package com.renravan.android.request;

import android.os.Handler;

import java.util.ArrayList;

public final class RequestConfig {
   /**
    * Each entry is a String[] of key then value. method is only read by PostRequestSenderWithId.
    */
   public ArrayList params;
   public String url;
   public Handler handler;
   public int method = 1;
}
