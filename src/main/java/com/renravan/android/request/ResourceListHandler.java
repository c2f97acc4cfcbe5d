/*
 * Handles replies for a ResourceListRequest and reports them to its callback Handler. Every
 * outgoing message carries the requested type in arg1, so the callback can tell which type a
 * result belongs to. On code 1762831 the reply JSON is checked for result.resultCode 1. On
 * success, records goes into owner.recordCount and the content array is parsed into a
 * ResourceList, stored on the owner and sent as 16398276. A null reply, any other result code, a
 * JSON error and code 1762832 each send 16398277.
 */
package com.renravan.android.request;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ResourceListHandler extends Handler {

	final ResourceListRequest owner;
	ResourceListHandler(ResourceListRequest owner) {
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
				Logger.debug(owner.TAG, "SUCCESS " + ReturnString);

				if (ReturnString == null || ReturnString == "") {
					Logger.info(owner.TAG, "ReturnString ERROR");
					Message fail = new Message();
					fail.what = 16398277;
					// arg1 comes from owner.params.value, the type passed to the request, so
					// failure messages also say which type they concern.
					fail.arg1 = owner.params.value;
					owner.callback.sendMessage(fail);
					return;
				}
				// 总体json
				JSONObject jsonObj = new JSONObject(ReturnString);
				// 封装后的JSONObject
				JsonWrapper resultStr = new JsonWrapper(jsonObj);

				int dd = resultStr.getObject("result").getInt("resultCode");
				Logger.debug(owner.TAG, "dd = " + dd);
				if (dd == 1) {
					// recordCount is kept on the owner only; it is not placed in the outgoing
					// message.
					owner.recordCount = resultStr.getInt("records");
					// 解析结果组
					JSONArray detailListtemp = resultStr.getArray("content");
					owner.resourceList = owner.parser.parseResources(detailListtemp);
					 
					Message result = new Message();
					result.what = 16398276;
					result.arg1 = owner.params.value;
					result.obj = owner.resourceList;

					owner.callback.sendMessage(result);

				} else {
					// 解析出错的话，获得result描述
					String resultDesc = resultStr.getString("resultDesc");
					Logger.info(owner.TAG, "resultDesc" + resultDesc);
					Message fail = new Message();
					fail.what = 16398277;
					fail.arg1 = owner.params.value;
					owner.callback.sendMessage(fail);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Message fail = new Message();
				fail.what = 16398277;
				fail.arg1 = owner.params.value;
				owner.callback.sendMessage(fail);
			}
			break;
		}
		// 请求失败
		case 1762832:
		{
			String ReturnString = (String) msg.obj;
			Logger.info(owner.TAG, " msg.obj ERROR " + ReturnString);
			Message fail = new Message();
			fail.what = 16398277;
			fail.arg1 = owner.params.value;
			owner.callback.sendMessage(fail);
			break;
		}
		default:
			break;
		}
	}
}
