/*
 * Shows a horizontally scrolling weight ruler with a text readout computed from the static rulerX.
 * onCreate hands one RulerHandler to both the scroll view and the TopMenu title bar and writes an
 * initial readout. It then posts a RulerPostRunnable to the scroll view, so that step runs on the
 * UI thread after onCreate returns.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.widgets.MyHorizontalScrollView;

import java.text.DecimalFormat;

public class WeightRuler extends Activity {
	TextView weightText;
	MyHorizontalScrollView scrollView;
	/**
	 * Static, so the value outlives any single instance of this activity.
	 */
	static int rulerY;
	static int rulerX;

	private TopMenu titleBarHelper;
	private RelativeLayout topLayout;
	private Handler handler = new RulerHandler(this);

	/**
	 * The readout comes from rulerX, not from the weight argument: pixels are converted to
	 * density-independent units and divided by 80. Example: rulerX 1600 on a density-2.0 screen
	 * gives 1600 * 0.5 / 80 = 10.0, shown with one decimal by the ##0.0 pattern.
	 */
	final void updateWeightText(float weight, TextView weightText,
			final HorizontalScrollView scrollView) {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float s = 1 / dm.density;
		float m = s * rulerX / 80.0F + 0.0F;
		DecimalFormat df = new DecimalFormat("##0.0");
		weightText.setText(df.format(m));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight_ruler);
		topLayout = (RelativeLayout) findViewById(R.id.top_layout);
		weightText = (TextView) findViewById(R.id.bg_remal1);
		scrollView = (MyHorizontalScrollView) findViewById(R.id.weight_scroll);
		scrollView.setHandler(handler);
		titleBarHelper = new TopMenu(this, topLayout, handler);
		titleBarHelper.showBackButton();
		titleBarHelper.setRightButton("保存");
		// Writes the starting readout from whatever rulerX currently holds.
		updateWeightText(0.00F, weightText, scrollView);
		Log.e("nDensity", "x===" + rulerX);
		Log.e("nDensity", "y===" + rulerY);
		scrollView.post(new RulerPostRunnable(this));
	}
}
