/*
 * Sets up an article-search POST carrying a version number under the key "age" and the search
 * name. search starts the request, and its reply goes to BabyArticleHandler.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;

public final class SearchRequest {

	String tag = "ThreadArticleSerch";

	Context context;
	Handler resultHandler;
	RequestConfig config;
	PostRequestSenderWithId request;
	ResponseParser parser;
	Handler handler = new BabyArticleHandler(this);

	String keyword = "";
	String appVersion = "1.0.0";
	String changelog = "";
	String downloadUrl = "";
	String md5 = "";
	String size = "";
	String extraInfo = "";

	public SearchRequest(Context context, Handler handler, int version,
			String searchName) {
		this.context = context;
		this.config = new RequestConfig();
		this.config.url = "http://app.example/client/article_search.php";
		// Field initializers run first, so this is the BabyArticleHandler; the caller's handler is
		// kept separately in resultHandler.
		this.config.handler = this.handler;

		ArrayList params = new ArrayList();

		Logger.error(tag, "serchname = " + searchName);
		params.add(new String[] { "age", "" + version });
		// Because of the string concatenation, a null searchName is sent as the text "null".
		params.add(new String[] { "name", "" + searchName });
		this.config.params = params;

		this.parser = new ResponseParser();
		this.resultHandler = handler;

		request = new PostRequestSenderWithId(this.context, config);

	}

	public final void search() {
		request.start();
	}

}
