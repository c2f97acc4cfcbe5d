/*
 * Posts a single error string as the error form field and lets ExceptionReportHandler log whatever
 * comes back. All setup happens in the constructor and execute starts the sender. The caller gets
 * no result because the reply is only logged.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class ExceptionReportTask {
    String TAG = "ThreadException";

    Handler handler = new ExceptionReportHandler(this);

    Context context;
    RequestConfig params;
    ResponseParser parser;

    PostRequestSenderWithId requestTask;

    public ExceptionReportTask(Context context, String error) {
        this.context = context;
        params = new RequestConfig();
        params.url = "http://api.songbox.example/client/error.php";
        params.handler = handler;
        List<String[]> paramslist = new ArrayList<String[]>();

        // The error text is sent as given, with no wrapping or encoding step here.
        String[] task = { "error", error };
        paramslist.add(task);
        params.params = paramslist;
        parser = new ResponseParser();

        requestTask = new PostRequestSenderWithId(this.context, params);
    }

    public final void execute() {
        requestTask.start();
    }

}
