package com.renravan.android.activity;

import com.renravan.android.tool.Logger;
import com.renravan.android.tool.ScanCallback;

import java.io.File;

/**
 * 找到的音乐目录加入 files；找完后由 handler 保存目录并扫描其中的歌曲。
 */
final class LocalFileStatusListener implements ScanCallback {
	final MusicLocalFile activity;

	LocalFileStatusListener(MusicLocalFile activity) {
		this.activity = activity;
	}

	@Override
	public void onText(String text) {
		activity.files.add(new File(text));
	}

	@Override
	public void onDone(boolean done) {
		activity.handler.sendEmptyMessage(9837626);
	}

	@Override
	public void onError(Exception exception) {
		Logger.error(activity.logTag, exception.getMessage());
	}
}
