package com.renravan.android.Live;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * A "danmu": a line of text that runs across its row from startX to endX, and then reports its
 * end.
 */
public class DanmuText extends TextView {
	/** How long a danmu takes to cross the screen. */
	static final long DURATION = 8000;

	public interface OnAnimationEndListener {
		void onAnimationEnd();
	}

	private int startX;
	private int endX;
	private int position;
	private OnAnimationEndListener endListener;

	public DanmuText(Context context, int startX, int endX) {
		super(context);
		this.startX = startX;
		this.endX = endX;
	}

	/** The row it runs in. */
	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}

	public void setOnAnimationEndListener(OnAnimationEndListener listener) {
		endListener = listener;
	}

	public void send() {
		TranslateAnimation animation = new TranslateAnimation(startX, endX, 0, 0);
		animation.setDuration(DURATION);
		animation.setInterpolator(new LinearInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (endListener != null) {
					endListener.onAnimationEnd();
				}
			}
		});
		startAnimation(animation);
	}
}
