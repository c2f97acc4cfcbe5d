package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class PhoneLoginTask
{
    String tag = "ThreadPhoneLogin";
    Handler listener = new PhoneLoginHandler(this);
    Context context;
    RequestConfig request;
    ResponseParser parser;
    Handler callback;
    PostRequestSenderWithId runner;

    public PhoneLoginTask(Context context1, Handler handler, String tel, String password)
    {
        context = context1;
        request = new RequestConfig();
        request.url = "http://api.example/client/login.php";
        request.handler = listener;
        ArrayList list = new ArrayList();
        String telParam[] = {
            "tel", tel
        };
        String passParam[] = {
            "pass", password
        };
        list.add(telParam);
        list.add(passParam);
        request.params = list;
        parser = new ResponseParser();
        callback = handler;
        runner = new PostRequestSenderWithId(context, request);
    }

    public final void execute()
    {
        runner.start();
    }
}
