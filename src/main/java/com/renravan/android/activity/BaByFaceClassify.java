/*
 * Holds the state of a screen that lists one day's articles. onCreate reads month and day from the
 * launching intent. requestData sends a DayDataRequest for that month and day, and its result goes
 * to handler. loadDayIds copies the ids out of dataModel. The views, dataModel and adapter are set
 * by a subclass, which also starts the first request.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.DayDataRequest;
import com.renravan.android.net.PageResult;
import com.renravan.android.ui.TopMenu;

public class BaByFaceClassify extends Activity {
	int month = 0;
	ListView listView;
	RelativeLayout layout;
	long dayIds[];
	LayoutInflater inflater;
	PageResult dataModel;
	ClassifyListAdapter adapter;
	TopMenu presenter;
	int index = 0;

	int day = 0;

	/**
	 * Rebuilds dayIds in dataModel order, one id per item. dataModel must be non-null and every
	 * item must be an ArticleItem. An empty item list gives an empty array.
	 */
	public final void loadDayIds() {
		dayIds = new long[dataModel.items.size()];
		for (int i = 0; i < dataModel.items.size(); i++) {
			dayIds[i] = ((ArticleItem) dataModel.items.get(i)).id;
		}
	}

	public final void requestData() {
		DayDataRequest request = new DayDataRequest(getApplicationContext(),
				handler, month, day);
		request.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflater = this.getLayoutInflater();
		// A missing extra leaves month or day at -1, and that value is passed unchanged to
		// DayDataRequest.
		month = getIntent().getIntExtra("moth", -1);
		day = getIntent().getIntExtra("day", -1);
	}

	/**
	 * A field initializer runs at construction, so the handler exists before onCreate and before
	 * any request is built.
	 */
	Handler handler = new ClassifyHandler(this);

}
