package com.renravan.android.task;

import android.content.Intent;
import android.os.Handler;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.server.ShareServer;

/**
 * Share of ShareServer's state 12: posts to the service's handler the article share of the
 * intent's "url" and "tital" (extra "catid" picks the wording, 1 when absent).
 */
public final class ShareTask implements Runnable {

	final ShareServer service;
	final Intent intent;

	public ShareTask(ShareServer service, Handler handler, Intent intent) {
		this.service = service;
		this.intent = intent;
		handler.post(this);
	}

	@Override
	public final void run() {
		ShareUtil.shareArticle(service.getApplicationContext(), intent.getIntExtra("catid", 1),
				intent.getStringExtra("url"), intent.getStringExtra("tital"));
	}
}
