/*
 * Wires the six cells of the category grid, two rows of three, so that a tap opens the category
 * screen for that cell. The month starts from BabyAgeUtil and is replaced each time
 * BaMaFrontFragment forwards onMonthChanged, while the day stays as read at construction.
 * Instances come only from create, which the fragment's pager adapter calls for page 1.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.activity.BaMa_Classify_Two_;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.tool.Logger;
import com.renravan.android.tool.BabyAgeUtil;

public final class ClassifyView implements OnClickListener, IndexListener {
	String tag = "BuildBaMaClassifyView";
	LinearLayout layout = null;
	View view = null;
	int month = 0;
	int day = 0;
	Activity activity;

	Handler handler = new ClassifyHandler(this);

	private ClassifyView(Activity activity, View view) {

		this.activity = activity;
		// The page view must be a LinearLayout holding all six row/column cells. Otherwise the
		// cast throws, or a missing cell gives null and the matching setOnClickListener call
		// fails.
		this.layout = (LinearLayout) view;
		month = BabyAgeUtil.ageResult[0]*12+BabyAgeUtil.ageResult[1];
		day = BabyAgeUtil.ageResult[2];
		
		RelativeLayout ll01 = (RelativeLayout) this.layout
				.findViewById(R.id.row0_col0);
		RelativeLayout ll02 = (RelativeLayout) this.layout
				.findViewById(R.id.row0_col1);
		RelativeLayout ll0 = (RelativeLayout) this.layout
				.findViewById(R.id.row0_col2);
		RelativeLayout ll11 = (RelativeLayout) this.layout
				.findViewById(R.id.row1_col0);
		RelativeLayout ll12 = (RelativeLayout) this.layout
				.findViewById(R.id.row1_col1);
		RelativeLayout ll1 = (RelativeLayout) this.layout
				.findViewById(R.id.row1_col2);

		ll01.setOnClickListener(this);
		ll02.setOnClickListener(this);
		ll0.setOnClickListener(this);
		ll11.setOnClickListener(this);
		ll12.setOnClickListener(this);
		ll1.setOnClickListener(this);
	}

	public static ClassifyView create(Activity activity, View v) {
		ClassifyView v1 = new ClassifyView(activity, v);
		return v1;
	}

	@Override
	public final void onMonthChanged(int index, int month) {
		Logger.debug(tag, "startdata　moth = " + month);
		this.month = month;
	}

	@Override
	public final void onClick(View view) {
    // Cells map row by row to index row*3+col, so row1_col2 gives 5. An id outside the six leaves
    // -1, which only logs.
    int index = -1;
    switch (view.getId()) {
    case R.id.row0_col0:
      index = 0;
      break;
    case R.id.row0_col1:
      index = 1;
      break;
    case R.id.row0_col2:
      index = 2;
      break;
    case R.id.row1_col0:
      index = 3;
      break;
    case R.id.row1_col1:
      index = 4;
      break;
    case R.id.row1_col2:
      index = 5;
      break;
    }

    if (index < 0) {
      Logger.debug(tag, "BAMA CLASS GETID ERROR");
    } else {
      Intent intent = new Intent();
      intent.setClass(this.activity, BaMa_Classify_Two_.class);
      // month holds the latest value from onMonthChanged; day is the value read at construction.
      intent.putExtra("moth", this.month);
      intent.putExtra("day", this.day);
      intent.putExtra("index", index);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.activity.startActivity(intent);
    }
	}
	
	
}
