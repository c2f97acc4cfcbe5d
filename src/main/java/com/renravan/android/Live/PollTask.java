package com.renravan.android.Live;

/**
 * Fetches the questions again every half minute while the live screen is open, so new questions
 * show up.
 */
final class PollTask implements Runnable {
	static final long INTERVAL = 30000;

	final LiveActivity activity;

	PollTask(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(INTERVAL);
			} catch (InterruptedException e) {
				return;
			}
			activity.liveHandler.sendEmptyMessage(LiveHandler.RELOAD_QUESTIONS);
		}
	}
}
