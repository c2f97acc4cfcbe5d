package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.http.DataLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Receives the chart data of DataLoader and only then gives the pager its pages.
 */
final class BabyTestHistoryHandler extends Handler {
	final BabyTestHistory owner;

	BabyTestHistoryHandler(BabyTestHistory history) {
		this.owner = history;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == DataLoader.LOADED) {
			owner.chartdata.putAll((HashMap<String, ArrayList<String[]>>) msg.obj);
			owner.viewpager.setAdapter(owner.new ChartPagerAdapter());
			owner.viewpager.setOnPageChangeListener(owner.new PageChangeListener());
		}
	}
}
