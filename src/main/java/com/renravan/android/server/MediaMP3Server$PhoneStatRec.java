package com.renravan.android.server;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

public class MediaMP3Server$PhoneStatRec extends BroadcastReceiver {
	final MediaMP3Server service;

	public MediaMP3Server$PhoneStatRec(MediaMP3Server service) {

		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取电话服务
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Service.TELEPHONY_SERVICE);
		// Ringing and off-hook both pause. Idle does nothing, so playback is not resumed after a
		// call.
		switch (telephonyManager.getCallState()) {
		case TelephonyManager.CALL_STATE_RINGING:

			// Only the player is paused. The service's playState and playing fields stay as they
			// were.
			if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
				service.mediaPlayer.pause();
			}
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			// 一般是通话结束
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:

			if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
				service.mediaPlayer.pause();
			}
			break;
		}

	}

}
