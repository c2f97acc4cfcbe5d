/*
 * Requests the tracks of one album by id and hands the reply to MusicListHandler. The album id is
 * kept in a field as well as posted, because the handler copies it into arg1 of the success
 * message. The constructor builds everything, and execute starts the request.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class MusicListTask {
	String TAG = "ThreadMusicClassify";

	Handler handler = new MusicListHandler(this);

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
	 * Set before the request is built and read by MusicListHandler when the reply arrives.
	 */
	long albumId;

	public MusicListTask(Context context, Handler callback, long albumId) {
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.songbox.example/client/music_list.php";
		this.albumId = albumId;
		params.handler = handler;
		List<String[]> paramslist = new ArrayList<String[]>();

		String[] task = { "albumid", "" + this.albumId };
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
