/*
 * Process-wide crash handler kept as one static instance. init stores the context and installs the
 * handler as the default uncaught-exception handler, keeping the previous handler. On a crash with
 * a throwable, it starts a ThreadExceptionReporter, waits three seconds, then kills the process.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.os.Process;

import com.renravan.android.tool.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements UncaughtExceptionHandler {

	private static CrashHandler instance = new CrashHandler();
	private UncaughtExceptionHandler defaultHandler;
	Context context;
	private Map infos = new HashMap();

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context ctx) {
		Logger.debug("AllString", "是否运行");
		this.context = ctx;
		// The previous handler must be read before it is replaced, so that it can still be called
		// below.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	public void uncaughtException(Thread t, Throwable ex) {
		boolean flag = false;
		if (ex != null) {
			flag = true;
			new ThreadExceptionReporter(this, ex).start();
		}

		// The previous handler only runs for a null throwable. Every other path ends the process
		// here.
		if (!flag && defaultHandler != null) {
			defaultHandler.uncaughtException(t, ex);
		} else {
			try {
				// The pause gives the reporter thread time to run before the process is killed.
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				Logger.info("CrashHandler", "error : " + e);
			}
			Process.killProcess(Process.myPid());
			System.exit(1);
		}
	}

	static String getStackTrace(Throwable throwable) {

		Writer writer = new StringWriter();

		PrintWriter printWriter = new PrintWriter(writer);

		// Only the top throwable is printed. Its printStackTrace output already includes the
		// "Caused by" chain. An empty string is returned if closing the writer throws.
		Throwable cause = throwable;
		String errorLogger = "";

		try {
			do {
				if (cause == throwable) {
					cause.printStackTrace(printWriter);
				}
				cause = cause.getCause();
			} while (cause != null);

			printWriter.close();
			errorLogger = writer.toString();
			writer.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return errorLogger;
	}
}
