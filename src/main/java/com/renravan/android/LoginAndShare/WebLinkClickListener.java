/*
 * Opens MyAboutWeb_ with the URL and title given at construction, passed as the "url" and "tital"
 * extras. A reader of the title has to use the key spelled "tital".
 */
package com.renravan.android.LoginAndShare;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.MyAboutWeb_;

public final class WebLinkClickListener implements View.OnClickListener {
	final LoginRegisterActivity activity;
	String url = "";
	String title;

	public WebLinkClickListener(LoginRegisterActivity activity, String url, String title) {
		this.activity = activity;
		this.url = url;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, MyAboutWeb_.class);
		intent.putExtra("url", url);
		intent.putExtra("tital", title);
		activity.startActivity(intent);
	}

}
