package com.renravan.android.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides SelectPictureActivity's folder list once it has slid out.
 */
final class HideAnimationListener implements Animation.AnimationListener {
	final SelectPictureActivity activity;

	HideAnimationListener(SelectPictureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.listView.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
