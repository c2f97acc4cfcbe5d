/*
 * Reports a crash on a new thread: logs the stack trace, starts an upload task with it and shows a
 * notice.
 */
package com.renravan.android.activity;

import android.os.Looper;
import android.widget.Toast;

import com.renravan.android.net.ExceptionReportTask;
import com.renravan.android.tool.Logger;

final class ThreadExceptionReporter extends Thread {
	final CrashHandler activity;
	private final Throwable error;

    ThreadExceptionReporter(CrashHandler a, Throwable e) {
    	activity = a;
    	error = e;
    }

    public final void run() {
        // Toast needs a Looper on this thread; loop() then keeps the thread alive so the notice
        // can show, and run does not return while it runs.
        Looper.prepare();
        String elog = CrashHandler.getStackTrace(error);
        Logger.log("ThreadException", elog);
        new ExceptionReportTask(activity.context, elog).execute();
        Toast.makeText(activity.context, "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
