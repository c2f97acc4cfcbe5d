/*
 * Posts four form fields, type, uid, nickname and head, built from the caller's values, and hands
 * the reply to LoginUserDataHandler, which reports failures to the given callback. The constructor
 * only builds the request; nothing is sent until execute starts the sender.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;
import java.util.List;

public final class LoginUserDataTask {
	String TAG = "ThreadLoginUserData";
	Handler handler = new LoginUserDataHandler(this);
	Context context;
	RequestConfig params;
	
	PostRequestSenderWithId requestTask;
	Handler callback;
	
	String remark = "";
	String placeary = "";
	String placeary_1 = "";
	String placeary_2 = "";
	String placeary_3 = "";
	String placeary_4 = "";
 

	String version = "1.0.0";

	public LoginUserDataTask(Context context,Handler callback,int type,String uid,String nickname,String head) {
		this.context = context;
		params= new RequestConfig();
		params.url=  "http://api.songbox.example/client/bangding.php";
		params.handler = handler;
		List<String[]> paramslist = new ArrayList<String[]>();
		
		// Each value is joined to an empty string, so a null uid, nickname or head is sent as the
		// text null instead of failing.
		String[] Type= {"type",""+type};
		String[] UID= {"uid",""+uid}; 
		// This local array hides the TAG field only inside the constructor; the log tag itself is
		// unchanged.
		String[] TAG= {"nickname",""+nickname};
		String[] MAC= {"head",""+head};
		
		paramslist.add(Type);
		paramslist.add(UID);
		paramslist.add(TAG);
		paramslist.add(MAC);
		
		params.params =paramslist;
		this.callback = callback;
		requestTask = new PostRequestSenderWithId(this.context, params);
	}

	public final void execute() {
		requestTask.start();
	}
}
