package com.renravan.android.server;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 定时到了：暂停音频播放并结束 TimeService。
 */
public class TimeHandler extends Handler {
	final TimeService service;

	public TimeHandler(TimeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 6677) {
			Intent intent = new Intent(service, MediaMP3Server.class);
			intent.putExtra("state", "13576252");
			service.startService(intent);
			service.stopSelf();
		}
	}
}
