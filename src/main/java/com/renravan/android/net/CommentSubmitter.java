package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;
import com.renravan.android.tool.StringUtil;

import java.util.ArrayList;

public final class CommentSubmitter
{

    public CommentSubmitter(Context context1, Handler handler, long articleId, String uid, String content, int type)
    {
        tag = "ThreadReferComment";
        listener = new CommentHandler(this);
        reserved1 = "";
        version = "1.0.0";
        reserved2 = "";
        reserved3 = "";
        reserved4 = "";
        reserved5 = "";
        reserved6 = "";
        context = context1;
        request = new RequestConfig();
        request.url = "http://api.example/client/comment.php";
        request.handler = listener;
        ArrayList list = new ArrayList();
        String articleParam[] = {
            "articleid", "" + articleId
        };
        String uidParam[] = {
            "uid", "" + uid
        };
        String typeParam[] = {
            "type", "" + type
        };
        String contentParam[] = {
            "content", StringUtil.encode(content)
        };
        list.add(articleParam);
        list.add(uidParam);
        list.add(typeParam);
        list.add(contentParam);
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
