/*
 * Converts reply messages for a TestBabyRequest into messages on its callback Handler. On code
 * 1762831 the reply is parsed as JSON. When result.resultCode is 1, the records count and the
 * content array parsed by parseQuestions are stored on the owner. They are then sent as 12398276,
 * with the list in obj and the count in arg1. Every failure path sends a bare 12398277 through
 * sendEmptyMessage.
 */
package com.renravan.android.request;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TestBabyHandler extends Handler{

	final TestBabyRequest owner;
	TestBabyHandler(TestBabyRequest owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		int _id = msg.what;
		switch (_id) {
		// 请求成功
		case 1762831:
		{
			String ReturnString;
			try {
				ReturnString = (String) msg.obj;
				Logger.debug(owner.tag, "SUCCESS " + ReturnString);

				if (ReturnString == null || ReturnString == "") {
					Logger.info(owner.tag, "ReturnString ERROR");
					// sendEmptyMessage carries only the what code, so failure messages give the
					// callback no arg1 or obj to read.
					owner.callback.sendEmptyMessage(12398277);
					return;
				}
				// 总体json
				JSONObject jsonObj = new JSONObject(ReturnString);
				// 封装后的JSONObject
				JsonWrapper resultStr = new JsonWrapper(jsonObj);

				int dd = resultStr.getObject("result").getInt("resultCode");
				Logger.debug(owner.tag, "dd = " + dd);
				if (dd == 1) {
					
					owner.recordCount = resultStr.getInt("records");
					// 解析结果组
					JSONArray detailListtemp = resultStr.getArray("content");
					owner.items = owner.parser.parseQuestions(detailListtemp);
					 
					Message result = new Message();
					result.what = 12398276;
					result.obj = owner.items;
					// The callback receives the total from records in arg1, not the size of items.
					result.arg1 = owner.recordCount;
					owner.callback.sendMessage(result);

				} else {
					// 解析出错的话，获得result描述
					String resultDesc = resultStr.getString("resultDesc");
					Logger.info(owner.tag, "resultDesc" + resultDesc);
					owner.callback.sendEmptyMessage(12398277);
				}	
			} catch (JSONException e) {
				e.printStackTrace();
				owner.callback.sendEmptyMessage(12398277);
			}
			break;
		}
		// 请求失败
		case 1762832:
		{
			String ReturnString = (String) msg.obj;
			Logger.info(owner.tag, " msg.obj ERROR " + ReturnString);
			owner.callback.sendEmptyMessage(12398277);
			break;
		}
		default:
			break;
		}
	}
}
