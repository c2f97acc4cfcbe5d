package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.widgets.VerticalScollView;

/**
 * Shows the height for each scroll position of the ruler; the title bar's save button closes the
 * ruler.
 */
final class HeightRulerHandler extends Handler {
	final HeightRuler owner;

	HeightRulerHandler(HeightRuler ruler) {
		this.owner = ruler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case VerticalScollView.SCROLLED:
			owner.scrollY = msg.arg1;
			owner.updateHeightText(0.0F, owner.rulerText, owner.scrollView, owner.scale);
			break;
		case 129827639:
			owner.finish();
			break;
		default:
			break;
		}
	}
}
