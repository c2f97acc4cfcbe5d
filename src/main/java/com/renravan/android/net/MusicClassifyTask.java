/*
 * Requests one page of albums for a board and a month, and routes the reply through
 * MusicClassifyHandler. The constructor posts mon, boardid and pageIndex as strings and creates
 * the sender; execute starts it. Results arrive on the caller's handler under the codes that
 * handler sends.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class MusicClassifyTask {
	String TAG = "ThreadMusicClassify";

	Handler handler = new MusicClassifyHandler(this);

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

	public MusicClassifyTask(Context context, Handler callback, int month,
			int boardid, int pageIndex) {
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.songbox.example/client/album_board.php";
		params.handler = handler;
		List<String[]> paramslist = new ArrayList<String[]>();

		// The local names differ from the keys: board holds mon, count holds boardid and num holds
		// pageIndex. For month 3, board 7 and page 2, the fields sent are mon=3, boardid=7 and
		// pageIndex=2.
		String[] board = { "mon", "" + month };
		String[] count = { "boardid", "" + boardid };
		String[] num = { "pageIndex", "" + pageIndex };

		paramslist.add(board);
		paramslist.add(count);
		paramslist.add(num);
		params.params = paramslist;
		parser = new ResponseParser();
		this.callback = callback;
		requestTask = new PostRequestSenderWithId(this.context, params);
	}

	public final void execute() {
		requestTask.start();
	}

}
