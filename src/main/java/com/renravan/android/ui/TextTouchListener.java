/*
 * Gives a TextView a pressed look: on touch down it switches to the pressed text color and
 * background, and on up or cancel it restores the normal ones. It returns false so the touch is
 * not consumed and the view still handles it, clicks included.
 */
package com.renravan.android.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;

/**
 * 文本框顶点击
 * 
 */
final class TextTouchListener implements View.OnTouchListener {
	final LocalMusicView owner;// 主程

	TextTouchListener(LocalMusicView localmusicview) {
		this.owner = localmusicview;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		switch (motionevent.getAction()) {
		default:
			break;

		case 0: // 按下
			((TextView) view).setTextColor(this.owner.activity.getResources().getColor(R.color.download_font_p));
			view.setBackgroundResource(R.drawable.local_button_p);
			break;

		case 1: // 弹起
		case 3: // MotionEvent.ACTION_CANCEL
			((TextView) view).setTextColor(this.owner.activity.getResources().getColor(R.color.font_orange));
			view.setBackgroundResource(R.drawable.local_buttom_n);
			break;

		}
		return false;
	}
}
