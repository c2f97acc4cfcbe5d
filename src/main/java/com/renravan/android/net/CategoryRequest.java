/*
 * Builds a POST to article_list.php with mon and day both fixed at "0" and sends it when execute
 * is called. The reply goes to a ClassifyHandler, which reports to the caller's handler. The
 * constructor sets up the RequestConfig, the sender and callback, so they are all in place before
 * execute calls start on the sender.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class CategoryRequest {
	Context context;
	RequestConfig params;
	ResponseParser parser;
	String logTag = "ThreadBaMaClassify";
	Handler callback, handler = new ClassifyHandler(this);
	PostRequestSenderWithId task;

	String extraH = "",
	varion = "1.0.0", extraJ = "",
	extraK = "",
	extraL = "",
	extraM = "",
	extraN = "";

	public CategoryRequest(Context context, Handler handler){
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.babycare.example/client/article_list.php";
		// params.handler is the internal ClassifyHandler, not the caller's handler, so replies are
		// parsed before the caller sees them.
		params.handler = this.handler;
		ArrayList<String[]> li = new ArrayList<String[]>();

		String[] h = new String[] { "mon", "0" };

		String[] j = new String[] { "day", "0" };

		li.add(h);

		li.add(j);


		params.params = li;
		parser = new ResponseParser();
		callback = handler;
		task = new PostRequestSenderWithId(this.context, params);
	}
	
	public final void execute() {
		task.start();
	}
}
