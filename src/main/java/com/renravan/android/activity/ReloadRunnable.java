/*
 * Runnable that, when run, calls the static BabyPlanActivity_.reload on the held activity.
 */
package com.renravan.android.activity;

final class ReloadRunnable implements Runnable {

	final BabyPlanActivity_ activity;
	
	ReloadRunnable(BabyPlanActivity_ BabyPlanActivity_) {
		activity = BabyPlanActivity_;
	}

	public final void run() {
		BabyPlanActivity_.reload(activity);
	}
}
