package com.renravan.android.server;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 通知栏按钮发来的 PLAY、PAUSE、NEXT、FINISH 指令，转成服务的 state 指令。
 */
public class ControlReceiver extends BroadcastReceiver {
	final MediaMP3Server service;

	public ControlReceiver(MediaMP3Server service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Intent command = new Intent(service, MediaMP3Server.class);
		if ("com.renravan.android.server.PLAY".equals(action)) {
			command.putExtra("state", "13576251");
			command.putExtra("listid", service.listId);
			command.putExtra("playid", service.currentId);
		} else if ("com.renravan.android.server.PAUSE".equals(action)) {
			command.putExtra("state", "13576252");
		} else if ("com.renravan.android.server.NEXT".equals(action)) {
			command.putExtra("state", "13576259");
		} else if ("com.renravan.android.server.FINISH".equals(action)) {
			// 结束服务
			service.stopSelf();
			return;
		} else {
			// OPEN 由 broadcasts.MyReceiver 打开播放页面
			return;
		}
		service.startService(command);
	}
}
