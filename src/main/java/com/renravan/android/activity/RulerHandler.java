package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.widgets.MyHorizontalScrollView;

/**
 * Shows the weight for each scroll position of the ruler; the title bar's save button closes the
 * ruler.
 */
final class RulerHandler extends Handler {
	final WeightRuler owner;

	RulerHandler(WeightRuler ruler) {
		this.owner = ruler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case MyHorizontalScrollView.SCROLLED:
			WeightRuler.rulerX = msg.arg1;
			owner.updateWeightText(0.0F, owner.weightText, owner.scrollView);
			break;
		case 129827639:
			owner.finish();
			break;
		default:
			break;
		}
	}
}
