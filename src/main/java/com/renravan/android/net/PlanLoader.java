/*
 * Builds a POST to index.php for one month and day and sends it when execute is called.
 * IndexHandler parses the reply and forwards a LoadResult to callback, which the constructor sets
 * before execute can run.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

/**
 * loads the index content for the given month and day
 */
public final class PlanLoader {
	Context context;
	RequestConfig params;
	ResponseParser parser;
	String logTag = "ThreadBaMaRecommend";
	Handler callback, handler = new IndexHandler(this);
	PostRequestSenderWithId task;

	String extraH = "",
	varion = "1.0.0", extraJ = "",
	extraK = "",
	extraL = "",
	extraM = "",
	extraN = "";
	
	public PlanLoader(Context context, Handler handler, int mon, int day){
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.babycare.example/client/index.php";
		// params.handler is IndexHandler, so callback only receives the codes IndexHandler sends.
		params.handler = this.handler;
		ArrayList<String[]> li = new ArrayList<String[]>();

		// day 0 is requested as day 1
		if(day == 0){
			day = 1;
		}
		String[] h = new String[] { "mon", mon + "" };

		// For example, mon 2 and day 0 send "2" and "1"; any other day, negative ones included,
		// passes through unchanged.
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
