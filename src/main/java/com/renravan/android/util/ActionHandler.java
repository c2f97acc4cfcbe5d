package com.renravan.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.ActivityWeb;

/**
 * Carries out a server "action": action_type "0" opens the article whose id is the parameter,
 * any other type whose parameter is a web address opens that page; the name is the page's title.
 */
public class ActionHandler {
	/** The article page of an action of type "0". */
	static final String ARTICLE_URL = "http://articles.example/client/article.php?id=";

	Context context;

	public ActionHandler(Context context) {
		this.context = context;
	}

	public void getActionType(String type, String param, String name, View anchor) {
		String url;
		if ("0".equals(type)) {
			url = ARTICLE_URL + param;
		} else if (param != null && param.startsWith("http")) {
			url = param;
		} else {
			return;
		}
		Intent intent = new Intent(context, ActivityWeb.class);
		intent.putExtra("url", url);
		intent.putExtra("activityTitle", name);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
