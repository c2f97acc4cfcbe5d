/*
 * Drives the topics page by starting a PlanLoader for the baby's month and day. The loader's
 * results come back to a TopicsHandler that fills the page rows. BaMaFrontFragment's pager adapter
 * creates it, and it reloads each time the fragment forwards a new month.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.renravan.android.listener.IndexListener;
import com.renravan.android.net.PlanLoader;
import com.renravan.android.tool.BabyAgeUtil;

public final class ParentingTopicsView implements IndexListener {

	private final String tag = "HFragment_S";
	View view = null;
	String topics[] = new String[] { "适合家庭聚会撰乐章爱刺激的小游戏","过度教育道士孩子学习障碍",
			"讲道理的家长是问问题家长孩子往往越不听话", "彩色纸板游戏很容易做","爸爸一定要告诉儿子和女儿的44件事", };
	String subtitles[] = new String[] { "魔方妈妈.秘籍","宝的样子","焦点话题", "宝的天地.游戏","热点和视角.名人视点", "" };

	Activity activity;

	int month = 0;
	int day = 0;

	@Override
	public final void onMonthChanged(int index, int month) {
		this.month = month;
		loadArticles();
	}

	/**
	 * Field initializers run before the constructor body, so handler is already set when the
	 * constructor calls loadArticles.
	 */
	Handler handler= new TopicsHandler(this);
	BaMaFrontFragment fragment;

	public ParentingTopicsView(Activity activity, View view,
	    BaMaFrontFragment frag) {
		this.activity = activity;
		this.view = view;
		month = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
		day = BabyAgeUtil.ageResult[2];
		fragment = frag;
		loadArticles();
	}

	private void loadArticles() {
		PlanLoader pld = new PlanLoader(this.activity, handler, month,
				day);
		pld.execute();
	}

}
