package com.renravan.android.activity;

/**
 * Once laid out, scrolls the ruler back to the last position read (rulerX is kept across
 * instances).
 */
final class RulerPostRunnable implements Runnable {
	final WeightRuler owner;

	RulerPostRunnable(WeightRuler ruler) {
		this.owner = ruler;
	}

	@Override
	public void run() {
		owner.scrollView.scrollTo(WeightRuler.rulerX, 0);
	}
}
