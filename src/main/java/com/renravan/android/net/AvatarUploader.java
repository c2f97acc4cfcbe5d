package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.net.FormFile;

import java.util.Map;

public final class AvatarUploader
{

    public AvatarUploader(Context context1, Map map, FormFile aformfile[], Handler handler)
    {
        tag = "ThreadSendHeader";
        listener = new AvatarUploadHandler(this);
        thread = new AvatarUploadThread(this);
        context = context1;
        url = "http://api.example/client/avatar.php";
        params = map;
        parts = aformfile;
        callback = handler;
    }

    public final void start()
    {
        thread.start();
    }

    Handler callback;
    Context context;
    Handler listener;
    Map params;
    FormFile parts[];
    Thread thread;
    String tag;
    String url;
}
