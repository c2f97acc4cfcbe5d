package com.renravan.android.Live;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;

/**
 * The live screen's handler: SHOW_DANMU (from MessageTask) sends one question across the video
 * once five questions are there; RELOAD_QUESTIONS (from PollTask) fetches the questions again;
 * the title bar's share button (129827638) shares the class's page.
 */
final class LiveHandler extends Handler {
	static final int SHOW_DANMU = 1;
	static final int RELOAD_QUESTIONS = 2;

	final LiveActivity activity;

	LiveHandler(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case SHOW_DANMU:
			// showDanmu picks among the first five questions.
			if (activity.questions.size() >= 5) {
				activity.showDanmu();
			}
			break;
		case RELOAD_QUESTIONS:
			activity.loadQuestions();
			break;
		case 129827638:
			ShareUtil.shareArticle(activity, 0, activity.shareUrl, activity.liveTitleView.getText().toString());
			break;
		}
	}
}
