/*
 * Receives the reply to an error report and only logs it: the reply text at debug level in one
 * branch and the error code at info level in the other. Nothing is passed on, since the report
 * task has no callback.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

final class ExceptionReportHandler extends Handler {

    final ExceptionReportTask ask;

    ExceptionReportHandler(ExceptionReportTask ask) {
        super();
        this.ask = ask;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 1762831:
            String json = (String) msg.obj;
            // 成功
            Logger.debug(ask.TAG, "SUCCESS " + json);
            break;
        case 1762832:
            String errorcode = (String) msg.obj;
            Logger.info(ask.TAG, " msg.obj ERROR " + errorcode);
            break;
        }
    }
}
