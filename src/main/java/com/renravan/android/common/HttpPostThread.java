package com.renravan.android.common;

import android.os.Handler;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Posts the given request and hands the reply text to the handler as message 100; the text is
 * null when the request failed.
 */
public class HttpPostThread extends Thread {
	RequestParams params;
	Handler handler;
	String url;

	public HttpPostThread(RequestParams params, Handler handler, String url) {
		this.params = params;
		this.handler = handler;
		this.url = url;
	}

	@Override
	public void run() {
		String reply = null;
		try {
			reply = x.http().postSync(params, String.class);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		handler.obtainMessage(100, reply).sendToTarget();
	}
}
