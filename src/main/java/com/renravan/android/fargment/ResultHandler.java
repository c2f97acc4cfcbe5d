package com.renravan.android.fargment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renravan.android.net.PageResult;
import com.renravan.android.tool.AlarmHelper;

/**
 * The search tab's handler: the found articles (15533276) fill the list and its count; none
 * (1534278) or a failed request (1534277) shows the no-result view.
 */
final class ResultHandler extends Handler {
	final MonthSearchFragment fragment;

	ResultHandler(MonthSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 15533276:
			fragment.results.clear();
			fragment.results.addAll(((PageResult) msg.obj).items);
			fragment.init_arrayid();
			fragment.resultAdapter.setData(fragment.results);
			fragment.historyNumberText.setText("" + fragment.results.size());
			fragment.loadingBar.setVisibility(View.GONE);
			fragment.noResultLayout.setVisibility(View.GONE);
			break;
		case 1534277:
			AlarmHelper.showRequestFailed(fragment.activity.getApplicationContext());
		case 1534278:
			fragment.loadingBar.setVisibility(View.GONE);
			fragment.noResultLayout.setVisibility(View.VISIBLE);
			break;
		}
	}
}
