/*
 * Builds a POST to article_baby.php for the given month and day and sends it when execute is
 * called. A RecommendHandler parses the reply and forwards the result to the caller's handler. The
 * constructor assigns callback, so it is set before execute can run and before RecommendHandler
 * reads it on reply.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

/**
 * load the article in the specific day
 */
public final class DayDataRequest {
	Context context;
	RequestConfig params;
	ResponseParser parser;
	String logTag = "ThreadBaMaRecommend";
	Handler callback, handler = new RecommendHandler(this);
	PostRequestSenderWithId task;

	String extraH = "",
	varion = "1.0.0", extraJ = "",
	extraK = "",
	extraL = "",
	extraM = "",
	extraN = "";
	
	public DayDataRequest(Context context, Handler handler, int mon, int day){
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.babycare.example/client/article_baby.php";
		params.handler = this.handler;
		ArrayList<String[]> li = new ArrayList<String[]>();

		// mon and day go out as decimal strings unchanged, e.g. mon 3 and day 0 become "3" and
		// "0"; day 0 is not raised to 1 as in PlanLoader.
		String[] h = new String[] { "mon", mon + "" };

		String[] j = new String[] { "day", day + "" };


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
