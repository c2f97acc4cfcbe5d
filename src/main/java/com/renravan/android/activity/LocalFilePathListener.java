package com.renravan.android.activity;

import com.renravan.android.tool.Logger;
import com.renravan.android.tool.ScanCallback;

import java.io.File;

/**
 * 扫描到的歌曲加入 songs；扫描完后由 handler 存为本地音乐并刷新列表。
 */
final class LocalFilePathListener implements ScanCallback {
	final MusicLocalFile activity;

	LocalFilePathListener(MusicLocalFile activity) {
		this.activity = activity;
	}

	@Override
	public void onText(String text) {
		activity.songs.add(new File(text));
	}

	@Override
	public void onDone(boolean done) {
		activity.handler.sendEmptyMessage(9837627);
	}

	@Override
	public void onError(Exception exception) {
		Logger.error(activity.logTag, exception.getMessage());
	}
}
