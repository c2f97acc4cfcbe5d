/*
 * Sets up a version-check POST that carries the user key and the local version number. checkUpdate
 * starts the request, and VersionCheckHandler parses the reply and posts the outcome to the
 * caller's handler.
 */
package com.renravan.android.net;

import android.content.Context;
import android.os.Handler;

import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.request.RequestConfig;

import java.util.ArrayList;

public final class ApkUpdater {

	String tag = "ThreadAppVersion";

	Context context;
	Handler resultHandler;

	RequestConfig config;
	PostRequestSenderWithId request;
	ResponseParser parser;
	Handler handler = new VersionCheckHandler(this);

	String versionName = "";
	String appVersion = "1.0.0";
	String changelog = "";
	String downloadUrl = "";
	String md5 = "";
	String size = "";
	String extraInfo = "";

	public ApkUpdater(Context context, Handler handler, String userid,
			int localVersion) {
		this.context = context;
		this.config = new RequestConfig();
		this.config.url = "http://app.example/client/version.php";
		// Field initializers run before this body, so this.handler is already the
		// VersionCheckHandler. The caller's handler, kept in resultHandler, only ever receives the
		// translated result.
		this.config.handler = this.handler;

		ArrayList params = new ArrayList();
		params.add(new String[] { "key", userid });
		params.add(new String[] { "version", "" + localVersion });
		this.config.params = params;

		this.parser = new ResponseParser();
		this.resultHandler = handler;

		request = new PostRequestSenderWithId(this.context, config);

	}

	public final void checkUpdate() {
		request.start();
	}

}
