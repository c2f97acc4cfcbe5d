/*
 * Builds a POST to article_board.php for one page of a board's articles, chosen by month, day,
 * board id and page index, and sends it when execute is called. The reply goes to a BoardHandler,
 * which reads callback to report the parsed page and the total record count.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class PageRequest {
	Context context;
	RequestConfig params;
	ResponseParser parser;
	String logTag = "ThreadBaMaClassifySecond";
	Handler callback, handler = new BoardHandler(this);
	PostRequestSenderWithId task;

	String extraH = "",
	varion = "1.0.0", extraJ = "",
	extraK = "",
	extraL = "",
	extraM = "",
	extraN = "";
	
	public PageRequest(Context context, Handler handler, int mon, int day, int boardid, int pindex){
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.babycare.example/client/article_board.php";
		// params.handler is the internal BoardHandler, so the caller only receives the codes
		// BoardHandler sends.
		params.handler = this.handler;
		ArrayList<String[]> li = new ArrayList<String[]>();

		String[] h = new String[] { "mon", mon + "" };

		String[] j = new String[] { "day", day + "" };

		String[] k = new String[] { "boardid", boardid + "" };

		// Only the page index is sent, with no page size, so the number of items per page is set
		// by the server.
		String[] l = new String[] { "pageIndex", pindex + "" };

		li.add(h);

		li.add(j);

		li.add(k);

		li.add(l);

		params.params = li;
		parser = new ResponseParser();
		callback = handler;
		task = new PostRequestSenderWithId(this.context, params);
	}
	
	public final void execute() {
		task.start();
	}
}
