/*
 * A service that, when started with the int extra "yzm" equal to 6677, runs a `TimeRunnable` on a
 * new thread. Any other value does nothing beyond logging, and the service cannot be bound.
 */
package com.renravan.android.server;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.renravan.android.util.LogUtil;

public class TimeService extends Service {
	String tag = "TimeService";
	Handler handler = new TimeHandler(this);
	@Override
	public IBinder onBind(Intent intent) {

		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.E(tag, "onStartCommand 1111111111111111111");
		// A null intent reads as 0.
		int yzm = intent == null ? 0 : intent.getIntExtra("yzm", 0);
		switch (yzm) {
		case 6677:
			// Each matching start creates another thread.
			new Thread(new TimeRunnable(this)).start();
			break;
		}
	
		return super.onStartCommand(intent, flags, startId);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.E(tag, "timeservicr  destory");
	}
}
