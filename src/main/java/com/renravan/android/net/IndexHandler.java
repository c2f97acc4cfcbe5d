/*
 * Parses the index.php reply for a PlanLoader and forwards a LoadResult to the loader's callback.
 * With resultCode 1, the content object is wrapped in a JsonWrapper and passed to
 * ResponseParser.parseArticleNote. The result is sent as 155398276 in obj. A non-1 resultCode, an
 * empty body, a JSON error or message 1762832 sends 15398277.
 */
package com.renravan.android.net;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.request.JsonWrapper;
import com.renravan.android.tool.Logger;

import org.json.JSONException;
import org.json.JSONObject;

final class IndexHandler extends Handler {
	final PlanLoader owner;
	
	IndexHandler(PlanLoader owner){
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
						// content is read as a JSON object here, whereas the other handlers pass a
						// content string to ResponseParser.
						JSONObject content=job.getObject("content");
						JsonWrapper conent = new JsonWrapper(content);
						LoadResult lr = ResponseParser.parseArticleNote(conent);
						
						// No null or size check is made, so whatever parseArticleNote returns
						// reaches the receiver as obj.
						Message n=new Message();
						n.what=155398276;
						n.obj=lr;
						this.owner.callback.sendMessage(n);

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
