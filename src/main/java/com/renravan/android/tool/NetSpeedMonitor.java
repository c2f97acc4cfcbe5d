/*
 * Measures download speed from the device-wide received-byte counter. The constructor sets the
 * baseline, and each takeSpeed call returns bytes per second since the previous call and moves the
 * baseline forward. Example: 20480 bytes gives 5120.
 */
package com.renravan.android.tool;

import android.net.TrafficStats;
import android.os.Handler;

public final class NetSpeedMonitor {
	long lastRxBytes;
	Runnable pollTask;
	Handler handler;
	private final int sampleInterval = 4;

	public NetSpeedMonitor(Handler handler) {
		this.pollTask = new SpeedUpdateTask(this);
		this.handler = handler;
		this.lastRxBytes = TrafficStats.getTotalRxBytes();
	}

	// 返回自上次采样以来每秒接收的字节数(采样间隔4秒)
	static int takeSpeed(NetSpeedMonitor monitor) {
		long now = TrafficStats.getTotalRxBytes();
		long l = now - monitor.lastRxBytes;
		monitor.lastRxBytes = now;
		return (int) l / 4;
	}
}
