/*
 * Sends the user's feedback text as one POST field and routes the reply through FeedbackHandler to
 * the caller's handler. The constructor builds the request and the sender, and nothing is sent
 * until execute starts it. The same callback receives code 15398277 whenever the handler sees a
 * failure.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class FeedbackTask {
	String TAG = "ThreadFeedback";

	Handler handler = new FeedbackHandler(this);

	Context context;
	RequestConfig params;
	ResponseParser parser;

	PostRequestSenderWithId requestTask;
	Handler callback;

	String remark = "";
	String version = "1.0.0";
	String placeary = "";
	String placeary_1 = "";
	String placeary_2 = "";
	String placeary_3 = "";
	String placeary_4 = "";

	/**
	 * The remark argument is sent under the key feedback; the class's own remark field stays
	 * empty.
	 */
	public FeedbackTask(Context context, Handler callback, String remark) {
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.songbox.example/client/feedback.php";
		params.handler = handler;
		List<String[]> paramslist = new ArrayList<String[]>();

		String[] task = { "feedback", remark };
		paramslist.add(task);
		params.params = paramslist;
		parser = new ResponseParser();
		this.callback = callback;
		requestTask = new PostRequestSenderWithId(this.context, params);
	}

	public final void execute() {
		requestTask.start();
	}

}
