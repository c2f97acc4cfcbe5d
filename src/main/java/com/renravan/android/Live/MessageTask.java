package com.renravan.android.Live;

/**
 * Asks for a danmu every few seconds while the live screen is open.
 */
final class MessageTask implements Runnable {
	static final long INTERVAL = 3000;

	final LiveActivity activity;

	MessageTask(LiveActivity activity) {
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
			activity.liveHandler.sendEmptyMessage(LiveHandler.SHOW_DANMU);
		}
	}
}
