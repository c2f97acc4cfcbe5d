package com.renravan.android.Live;

/**
 * A danmu that has crossed the screen leaves it, and its row is free again.
 */
final class DanmuEndCallback implements DanmuText.OnAnimationEndListener {
	final LiveActivity activity;
	final DanmuText danmuText;

	DanmuEndCallback(LiveActivity activity, DanmuText danmuText) {
		this.activity = activity;
		this.danmuText = danmuText;
	}

	@Override
	public void onAnimationEnd() {
		activity.danmuContainer.removeView(danmuText);
		activity.rowOccupied.put(danmuText.getPosition(), false);
	}
}
