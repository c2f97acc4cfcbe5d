/*
 * Sends a list of baby records, with an optional image file, to the baby2.php endpoint, and routes
 * the reply through a BabySyncHandler to the caller's handler. The constructor turns each BabyData
 * into a JSON object and packs the array into one "babyarray" form field. It passes that field and
 * the file list to HttpUploadTask. BabySyncHandler later reads callback, which is assigned before
 * the upload object is created.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.RequestConfig;
import com.renravan.android.sql.BabyData;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * upload the baby information
 */
public final class BabyDataUploadTask {
	Context context;
	RequestConfig params;
	String logTag = "ThreadBabyLogin";
	/**
	 * callback is the caller's handler; handler is the BabySyncHandler that receives the raw reply
	 * and forwards a code to callback.
	 */
	Handler callback, handler = new BabySyncHandler(this);

	public BabyDataUploadTask(Context context, Handler handler, int type, List<BabyData> baby, String mac, String path){
		
		this.context = context;
		params = new RequestConfig();
		params.url = "http://api.babycare.example/client/baby2.php";
		params.handler = this.handler;
		ArrayList<String[]> li = new ArrayList<String[]>();

		Logger.info(logTag, "ma .size = " + baby.size());
		JSONArray arr = new JSONArray();
		String[] mact = AppUtils.getDeviceInfo(this.context);
		for (int i = 0; i < baby.size(); i++) {
			JSONObject json = new JSONObject();
			BabyData ba = baby.get(i);
			try {
				json.put("babyid", (ba.getBagbyid() + ""));
				// mact[1] from getDeviceInfo is sent as "mac", while the mac argument is sent as
				// "uid".
				json.put("mac", mact[1]);
				json.put("name", ba.getName());
				json.put("sex", (ba.getSex() + ""));
				json.put("birthday", (ba.getBirthday() + ""));
				json.put("lasttime", (ba.getTimestamp() + ""));
				json.put("status", (type + ""));
				json.put("uid", (mac + ""));
				// Only the last path segment of the cover is sent, e.g. "/sdcard/baby/a.jpg" gives
				// "a.jpg".
				String[] st = ba.getCover().split("/");
				json.put("img", (st[st.length-1] + ""));
			} catch (JSONException e) {
				// A failing put leaves that record's object partly filled, and the record is still
				// added to the array.
				e.printStackTrace();
			}
			arr.put(json);
		}
		Logger.info(logTag, "mvlue = " + arr.toString());
		String[] h = new String[] { "babyarray", arr.toString() };

		li.add(h);


		ArrayList<String> lj = new ArrayList<String>();

		// A null or empty path adds no file, so only the form field is uploaded.
		if(path!=null&&!path.equals("")){

			lj.add(path);

		}

		callback = handler;
		new HttpUploadTask(this.context,"http://api.babycare.example/client/baby2.php", this.handler, li, lj);
	}
}
