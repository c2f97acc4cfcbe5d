/*
 * Converts raw reply messages for a PlanRequest into result messages on the plan's callback
 * Handler. A 1762831 reply string is parsed as JSON. When result.resultCode equals 1, the content
 * object is turned into an ArticleInfo by parseArticle, stored in owner.plan and sent as 14398276.
 * A null reply, any other result code, a JSON error and code 1762832 each yield a 14398277 message
 * with no payload.
 */
package com.renravan.android.request;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class PlanHandler extends Handler{

	final PlanRequest owner;
	PlanHandler(PlanRequest owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		int _id = msg.what;
		switch(_id)
		{
		// 请求成功
		case 1762831:
		{
			String ReturnString = (String) msg.obj;
			Logger.debug(owner.tag, "SUCCESS " + ReturnString);
			try
			{
				// A null reply skips parsing and is reported to callback as 14398277; the return
				// leaves handleMessage without reaching the break.
				if (ReturnString == null || ReturnString == "") {
					Logger.info(owner.tag, "ReturnString ERROR");
					Message fail = new Message();
					fail.what = 14398277;
					owner.callback.sendMessage(fail);
					return;
				}
		
				// 总体json
				JSONObject jsonObj = new JSONObject(ReturnString);

				// 封装后的JSONObject
				JsonWrapper resultStr = new JsonWrapper(jsonObj);
				int dd = resultStr.getObject("result").getInt("resultCode");
				Logger.debug(owner.tag, "dd = " + dd);
				if (dd == 1) {
					JSONObject contentObj = resultStr.getObject("content");
					JsonWrapper contents = new JsonWrapper(contentObj);
					// owner.plan is written before the message is sent, so the stored value and
					// success.obj are the same ArticleInfo.
					owner.plan = owner.parser.parseArticle(contents);
					
					Message success = new Message();
					success.what = 14398276;
					success.obj = owner.plan;
					owner.callback.sendMessage(success);
				} else {
					// 解析出错的话，获得result描述
					String resultDesc = resultStr.getString("resultDesc");
					Logger.info(owner.tag, "resultDesc" + resultDesc);
					Message fail = new Message();
					fail.what = 14398277;
					owner.callback.sendMessage(fail);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				Message fail = new Message();
				fail.what = 14398277;
				owner.callback.sendMessage(fail);
			}
			break;
		}
		// 请求失败
		case 1762832:
		{
			String ReturnString = (String) msg.obj;
			Logger.info(owner.tag, " msg.obj ERROR " + ReturnString);
			Message fail = new Message();
			fail.what = 14398277;
			owner.callback.sendMessage(fail);
			break;
		}
		default:
			break;
		}	
	}
}
