package com.renravan.android.Live;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Reply of live.php, {"content":{"title","subtitle","description","teacher","teacher_icon",
 * "teacher_desc","time","status","audience","url","cover","share_url"}}: fills the class's
 * header and keeps the stream's address, then starts polling the questions.
 */
final class LiveInfoCallback implements Callback.CommonCallback<String> {
	final LiveActivity activity;

	LiveInfoCallback(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		JSONObject live;
		try {
			live = new JSONObject(result).getJSONObject("content");
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		activity.streamUrl = live.optString("url");
		activity.subtitle = live.optString("subtitle");
		activity.description = live.optString("description");
		activity.teacherIconUrl = live.optString("teacher_icon");
		activity.coverUrl = live.optString("cover");
		activity.shareUrl = live.optString("share_url");
		activity.liveTitleView.setText(live.optString("title"));
		activity.introView.setText(activity.description);
		activity.teacherNameView.setText(live.optString("teacher"));
		activity.teacherDetailView.setText(live.optString("teacher_desc"));
		activity.liveTimeView.setText(live.optString("time"));
		activity.liveStatusView.setText(live.optString("status"));
		activity.audienceView.setText(live.optString("audience"));
		activity.imageManager.bind(activity.teacherIconView, activity.teacherIconUrl);
		if (activity.pollThread.getState() == Thread.State.NEW) {
			activity.pollThread.start();
		}
	}

	@Override
	public void onError(Throwable ex, boolean isOnCallback) {
		ex.printStackTrace();
	}

	@Override
	public void onCancelled(CancelledException cex) {
	}

	@Override
	public void onFinished() {
	}
}
