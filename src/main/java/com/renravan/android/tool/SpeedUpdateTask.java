/*
 * Polls the monitor's speed. It first reposts itself 4000 ms later so polling continues. It then
 * sends the handler a message whose obj is the speed text, worked out with integer division: 5000
 * gives "4kb/s".
 */
package com.renravan.android.tool;

import android.os.Message;

final class SpeedUpdateTask implements Runnable {
	final NetSpeedMonitor monitor;

	SpeedUpdateTask(NetSpeedMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public final void run() {
		this.monitor.handler.postDelayed(this.monitor.pollTask, 4000);
		Message message = new Message();
		message.what = 3287172;
		int i = NetSpeedMonitor.takeSpeed(this.monitor);
		if (i > 1048576) {
			message.obj = (i / 1048576 + "mb/s");
		} else if (i > 1024) {
			message.obj = (i / 1024 + "kb/s");
		} else {
			message.obj = (i + "b/s");
		}
		this.monitor.handler.sendMessage(message);
	}

}
