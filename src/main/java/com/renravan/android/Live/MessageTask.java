package com.renravan.android.Live;

/**
 * Sends the live screen's handler one message each interval while the screen is open: here a
 * danmu every few seconds; PollTask reloads the questions the same way.
 */
class MessageTask implements Runnable {
	final LiveActivity activity;
	final long interval;
	final int what;

	MessageTask(LiveActivity activity) {
		this(activity, 3000, LiveHandler.SHOW_DANMU);
	}

	MessageTask(LiveActivity activity, long interval, int what) {
		this.activity = activity;
		this.interval = interval;
		this.what = what;
	}

	@Override
	public void run() {
		while (!activity.isFinishing()) {
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
				return;
			}
			activity.liveHandler.sendEmptyMessage(what);
		}
	}
}
