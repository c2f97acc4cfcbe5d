package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class ResetPasswordRequest
{

    public ResetPasswordRequest(Context context1, Handler handler, String tel, String password, String verifyCode, String sn)
    {
        tag = "ThreadResetPass";
        listener = new ResetPasswordHandler(this);
        context = context1;
        request = new RequestConfig();
        request.url = "http://api.example/client/forget.php";
        request.handler = listener;
        ArrayList list = new ArrayList();
        String telParam[] = {
            "tel", tel
        };
        String passParam[] = {
            "pass", password
        };
        String codeParam[] = {
            "yzm", verifyCode
        };
        String snParam[] = {
            "sn", sn
        };
        list.add(telParam);
        list.add(passParam);
        list.add(codeParam);
        list.add(snParam);
        request.params = list;
        parser = new ResponseParser();
        callback = handler;
        runner = new PostRequestSenderWithId(context, request);
    }

    public final void execute()
    {
        runner.start();
    }

    Handler callback;
    Context context;
    Handler listener;
    ResponseParser parser;
    RequestConfig request;
    PostRequestSenderWithId runner;
    String tag;
}
