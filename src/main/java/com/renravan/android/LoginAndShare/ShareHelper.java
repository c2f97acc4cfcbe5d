package com.renravan.android.LoginAndShare;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renravan.android.R;

/**
 * OnekeyShare helpers of ShareServer: a test result (测评) page, and an activity (活动) page with
 * its own image and description.
 */
public final class ShareHelper {

	public static void showCePing(Context context, String url, String title) {
		show(context, "http://cdn.appsite.example/app/img/logo.png", url, title, title + ":" + url);
	}

	public static void showHuoDong(Context context, String imgUrl, String url, String title, String desc) {
		show(context, imgUrl, url, title, desc + ":" + url);
	}

	private static void show(Context context, String imgUrl, String url, String title, String text) {
		OnekeyShare oks = new OnekeyShare();
		oks.setImageUrl(imgUrl);
		oks.setNotification(0x7f020087, context.getString(R.string.app_name));
		oks.setTitle(title);
		oks.setTitleUrl(url);
		oks.setText(text);
		oks.setUrl(url);
		oks.setSite(context.getString(R.string.app_name));
		oks.show(context);
	}
}
