/*
 * Parses the reply to a PageRequest board-page query and forwards the outcome to the request's
 * callback. With resultCode 1, a records count of 0 sends 15398278. Otherwise content goes through
 * ResponseParser.parseArticles, and a non-empty PageResult is sent as 155398276 with the list in
 * obj and totalRecords in arg1. An empty parse, a non-1 resultCode, an empty body, a JSON error
 * and message 1762832 all send 15398277.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class BoardHandler extends Handler {
	final PageRequest owner;
	
	BoardHandler(PageRequest owner){
		super();
		this.owner=owner;
	}

	@Override
	public final void handleMessage(Message msg){
		switch(msg.what){

		case 1762831:
			try {

				String ReturnString=(String)msg.obj;
				Logger.debug(this.owner.logTag, "SUCCESS " + ReturnString);

				if(ReturnString!=null&&ReturnString!=""){


					JSONObject jo=new JSONObject(ReturnString);
					JsonWrapper job=new JsonWrapper(jo);

					JSONObject res=job.getObject("result");
					int dd=res.getInt("resultCode");
					Logger.debug(this.owner.logTag, "dd = " + dd);
					if(dd==1){
						int records=job.getInt("records");
						// A records value of 0 is reported before content is read, so an empty
						// page never reaches the parser and gets its own code.
						if(records==0){

							Message msg2 = new Message();
							msg2.what = 15398278;
							this.owner.callback.sendMessage(msg2);
						}else{
							String content=job.getString("content");
							PageResult result=ResponseParser.parseArticles(content);
							if(result!=null&&result.size()!=0){

								Message m=new Message();
								m.what=155398276;
								m.obj=result;
								// arg1 carries the top-level totalRecords, distinct from this
								// page's records, so the receiver gets both the page list and the
								// overall count.
								m.arg1 = job.getInt("totalRecords");
								this.owner.callback.sendMessage(m);

							}else{
								this.owner.callback.sendEmptyMessage(15398277);
							}
						}
					}else{
						String resultDesc=job.getString("resultDesc");
						Logger.info(this.owner.logTag, "resultDesc"+resultDesc);
						this.owner.callback.sendEmptyMessage(15398277);

					}

				}else{
					Logger.info(this.owner.logTag, "ReturnString ERROR");
					this.owner.callback.sendEmptyMessage(15398277);

				}

			} catch (JSONException e) {
				e.printStackTrace();
				this.owner.callback.sendEmptyMessage(15398277);

			}
			break;
		case 1762832:
			Logger.info(this.owner.logTag, " msg.obj ERROR " + (String) msg.obj);
			this.owner.callback.sendEmptyMessage(15398277);

			break;
		}
	}
}
