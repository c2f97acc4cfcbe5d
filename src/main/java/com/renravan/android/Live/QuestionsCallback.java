package com.renravan.android.Live;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Reply of live_question.php, {"content":[{"id","title"}]}: the questions replace the listed
 * ones, and their count is shown.
 */
final class QuestionsCallback implements Callback.CommonCallback<String> {
	final LiveActivity activity;

	QuestionsCallback(LiveActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONArray content = new JSONObject(result).getJSONArray("content");
			activity.questions.clear();
			for (int i = 0; i < content.length(); i++) {
				JSONObject item = content.getJSONObject(i);
				activity.questions.add(new QuestionItem(item.optString("id"), item.optString("title")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		activity.questionAdapter.notifyDataSetChanged();
		activity.questionCountView.setText("" + activity.questions.size());
		activity.tiwenCountView.setText("" + activity.questions.size());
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
