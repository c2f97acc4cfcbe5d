/*
 * Uploads form fields and image files as a multipart request on a background thread. The
 * constructor turns the field pairs into a map and wraps each image path in a JPEG FormFile named
 * avatar[i], then starts SyncThread. SyncThread reports to SyncHandler, which forwards the outcome
 * to the caller's handler.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.RequestConfig;
import com.renravan.android.tool.Logger;
import com.renravan.net.FormFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class HttpUploadTask {
	
	Context context;
	String tag = "ThreadSynchUserData";
	
	Handler resultHandler;
	Handler workerHandler;
	/**
	 * The thread is created here but started only at the end of the constructor, after formFields
	 * and avatarFiles are set; starting it earlier would let run read null fields.
	 */
	Thread syncThread = new SyncThread(this);
	
	Map formFields;
	ArrayList avatarPaths;
	FormFile[] avatarFiles;
	RequestConfig params;
	
	public HttpUploadTask(Context context, String url, Handler resultHandler, ArrayList fields, ArrayList imagePaths) {
		// The no-argument Handler binds to the constructing thread's Looper, so the upload result
		// is handled on that thread.
		this.workerHandler = new SyncHandler(this);
		this.context = context;
		
		this.resultHandler = resultHandler;
		
		this.params = new RequestConfig();
		this.params.url = url;
		
		this.avatarPaths = imagePaths;
		
		//组合表单数据
		formFields = new HashMap();
		for(int i=0; i<fields.size(); i++){
			// If a key is repeated, the last pair's value wins.
			formFields.put(((String[])fields.get(i))[0], ((String[])fields.get(i))[1]);
		}
		
		//用于携带头像
		avatarFiles = new FormFile[imagePaths.size()];
		
		for(int i=0; i<imagePaths.size();i++){
			File file = new File((String)imagePaths.get(i));
			FormFile avatarFile = new FormFile(file.getName(), file, "avatar[" + i + "]", "image/jpeg");
			avatarFiles[i] = avatarFile;
		}
		Logger.error(tag,  "files = " + avatarFiles.length);
		syncThread.start();
	}
}
