package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class RegisterRequest
{

    public RegisterRequest(Context context1, Handler handler, String name, String tel, String password, String verifyCode, String sn)
    {
        tag = "ThreadRequestData";
        listener = new RegisterHandler(this);
        reserved1 = "";
        version = "1.0.0";
        reserved2 = "";
        reserved3 = "";
        reserved4 = "";
        reserved5 = "";
        reserved6 = "";
        context = context1;
        request = new RequestConfig();
        request.url = "http://api.example/client/reg.php";
        request.handler = listener;
        ArrayList list = new ArrayList();
        String nameParam[] = {
            "name", name
        };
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
        list.add(nameParam);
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
    String reserved1;
    String reserved2;
    String reserved3;
    String reserved4;
    String reserved5;
    String reserved6;
    String tag;
    String version;
}
