/*
 * Turns the raw reply messages for a ContentDetailRequest into result messages on that request's
 * callback Handler. Code 1762831 carries the reply string, which is parsed as JSON. When the
 * nested result.resultCode is 1, the content object is parsed into a ResourceItem, stored on the
 * owner and sent as 14398276. Any other result code, a null reply, a JSONException or code 1762832
 * ends in a 14398277 message with no payload.
 */
package com.renravan.android.request;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class ContentDetailHandler extends Handler{

	/**
	 * The request whose callback, parser and tag this handler reads and whose contentDetail it
	 * fills; being final, it is fixed for the handler's lifetime.
	 */
	final ContentDetailRequest owner;
	ContentDetailHandler(ContentDetailRequest owner) {
		// The no-argument Handler constructor binds to the Looper of the calling thread, so
		// handleMessage runs on the thread that built the request, and that thread must have a
		// Looper.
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
					// 解析结果
					JSONObject contentObj = resultStr.getObject("content");
					JsonWrapper contents = new JsonWrapper(contentObj);
					owner.contentDetail = owner.parser.parseResource(contents);
					
					Logger.info(owner.tag, "allcl = " + owner.contentDetail.fileUrl + "  NAME = " + owner.contentDetail.name);
					Message success = new Message();
					success.what = 14398276;
					success.obj = owner.contentDetail;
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
