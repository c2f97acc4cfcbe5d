package com.renravan.android.Live;

/**
 * Fetches the questions again every half minute while the live screen is open, so new questions
 * show up.
 */
final class PollTask extends MessageTask {
	PollTask(LiveActivity activity) {
		super(activity, 30000, LiveHandler.RELOAD_QUESTIONS);
	}
}
