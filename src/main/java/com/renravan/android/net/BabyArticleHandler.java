/*
 * Turns the response string delivered to this handler into result codes for the owning
 * SearchRequest's resultHandler. On message 1762831 it parses the string as JSON and checks
 * result.resultCode, then passes content to ResponseParser.parseArticlesWithBoard. A non-empty
 * PageResult is sent as 15533276 with the list in obj, and an empty list or a resultCode other
 * than 1 is sent as 1534278. A missing body, a JSON parse error and message 1762832 all send
 * 1534277.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class BabyArticleHandler extends Handler {
	final SearchRequest owner;
	
	BabyArticleHandler(SearchRequest owner){
		super();
		this.owner=owner;
	}

	@Override
	public final void handleMessage(Message msg){
		switch(msg.what){
		case 1762831:
			try {

				// Under 1762831, obj is read as the response body; under 1762832 it is error text
				// that is only logged.
				String ReturnString=(String)msg.obj;
				Logger.debug(this.owner.tag, "SUCCESS " + ReturnString);

				if(ReturnString!=null&&ReturnString!=""){


					JSONObject jo=new JSONObject(ReturnString);
					JsonWrapper job=new JsonWrapper(jo);

					JSONObject res=job.getObject("result");
					int dd=res.getInt("resultCode");
					Logger.debug(this.owner.tag, "dd = " + dd);
					// Only resultCode 1 reads content; any other code logs resultDesc and reports
					// 1534278, the same value an empty list gets.
					if(dd==1){
						String content=job.getString("content");
						PageResult result=ResponseParser.parseArticlesWithBoard(content);
						Logger.info(this.owner.tag,""+" "+(result==null)+"   "+result.size());
						if(result!=null&&result.size()!=0){
							
							Message m=new Message();
							m.what=15533276;
							m.obj=result;
							this.owner.resultHandler.sendMessage(m);

						}else{
							this.owner.resultHandler.sendEmptyMessage(1534278);
						}
					}else{
						String resultDesc=job.getString("resultDesc");
						Logger.info(this.owner.tag, "resultDesc"+resultDesc);
						this.owner.resultHandler.sendEmptyMessage(1534278);

					}

				}else{
					Logger.info(this.owner.tag, "ReturnString ERROR");
					this.owner.resultHandler.sendEmptyMessage(1534277);

				}

			} catch (JSONException e) {
				e.printStackTrace();
				this.owner.resultHandler.sendEmptyMessage(1534277);

			}
			break;
		case 1762832:
			Logger.info(this.owner.tag, " msg.obj ERROR " + (String) msg.obj);
			this.owner.resultHandler.sendEmptyMessage(1534277);

			break;
		}
	}
}
