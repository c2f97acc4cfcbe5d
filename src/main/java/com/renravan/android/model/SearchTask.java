package com.renravan.android.model;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.net.SearchRequest;

/**
 * An article search (article_search.php) for a search tab: flag "1" searches the articles of the
 * baby's month, any other flag those of all ages. The handler gets what SearchRequest sends.
 */
public class SearchTask {
	SearchRequest request;

	public SearchTask(Context context, Handler handler, int month, String keyword, String flag) {
		request = new SearchRequest(context, handler, "1".equals(flag) ? month : -1, keyword);
	}

	public void start() {
		request.search();
	}
}
