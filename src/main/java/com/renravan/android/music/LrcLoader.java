package com.renravan.android.music;

import android.content.Context;
import android.os.Message;

import com.renravan.android.request.RequestConfig;
import com.renravan.android.tool.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载 config.url 的 .lrc 歌词，每行歌词在它的时间发给 config.handler（1762831，obj 为歌词）；
 * 没有歌词时发 1762832。
 */
public final class LrcLoader {
	static final Pattern LINE = Pattern.compile("\\[(\\d+):(\\d+)(?:\\.(\\d+))?\\](.*)");
	final Context context;
	final RequestConfig config;

	public LrcLoader(Context context, RequestConfig config) {
		this.context = context;
		this.config = config;
	}

	public void load() {
		new Thread() {
			@Override
			public void run() {
				int lines = 0;
				BufferedReader reader = null;
				try {
					if (config.url != null && !config.url.equals("")) {
						reader = new BufferedReader(new InputStreamReader(
								new URL(config.url).openStream(), "UTF-8"));
						String line;
						while ((line = reader.readLine()) != null) {
							Matcher m = LINE.matcher(line.trim());
							if (m.matches() && m.group(4).length() > 0) {
								long time = Long.parseLong(m.group(1)) * 60000 + Long.parseLong(m.group(2)) * 1000;
								Message msg = config.handler.obtainMessage(1762831, m.group(4));
								config.handler.sendMessageDelayed(msg, time);
								lines++;
							}
						}
						reader.close();
					}
				} catch (Exception e) {
					Logger.error("LrcLoader", e);
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (Exception ignored) {
						}
					}
				}
				if (lines == 0) {
					config.handler.sendEmptyMessage(1762832);
				}
			}
		}.start();
	}
}
