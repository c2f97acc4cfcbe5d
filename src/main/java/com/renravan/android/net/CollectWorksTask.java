/*
 * Builds one POST request that sends a batch of ReadWorks entries as a JSON array, and hands the
 * reply to CollectWorksHandler. All setup is done in the constructor: it wires the private handler
 * into the request config, serialises the entries and creates the sender. execute only starts the
 * sender. The caller's status is posted as a form field and is also copied back into arg1 of the
 * result message.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;
import com.renravan.android.sql.ReadWorks;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CollectWorksTask {
	String TAG = "ThreadCollectWorks";

	Handler handler = new CollectWorksHandler(this);

	Context context;
	RequestConfig params;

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
	 * Sent as the status field and later copied into arg1 by CollectWorksHandler.
	 */
	int status;

	public CollectWorksTask(Context context, Handler callback, int status,
			ReadWorks[] collectdata, long worksid, int countorid) {
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.songbox.example/client/addCollect.php";
		params.handler = handler;
		ArrayList<String[]> paramslist = new ArrayList<String[]>();
		Logger.info(TAG, "workdata " + collectdata.length);
		this.status = status;
		JSONArray array = new JSONArray();
		// Each entry becomes one object. uid and pid come from worksid and countorid and are the
		// same for every entry, while aid and title come from the entry. For two entries, the
		// array holds two objects that differ only in aid, title and possibly ctime.
		for (int i = 0; i < collectdata.length; i++) {
			JSONObject object = new JSONObject();
			ReadWorks entity = collectdata[i];
			// A failed put only prints the stack trace, and the object is still added to the
			// array, possibly with fields missing.
			try {
				object.put("uid", "" + worksid);
				object.put("aid", "" + entity.getListid());
				object.put("pid", "" + countorid);
				object.put("title", "" + entity.getName());
				object.put("ctime", "" + System.currentTimeMillis());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			array.put(object);
		}

		Logger.info(TAG, "mvlue = " + array.toString());

		String[] album = { "collect", array.toString() };
		String[] version = { "status", this.status + "" };
		paramslist.add(album);
		paramslist.add(version);
		params.params = paramslist;

		this.callback = callback;
		requestTask = new PostRequestSenderWithId(this.context, params);
	}

	/**
	 * Starts the sender built in the constructor; the reply arrives on handler, not on callback
	 * directly.
	 */
	public final void execute() {
		requestTask.start();
	}

}
