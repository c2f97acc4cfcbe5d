package com.renravan.android.server;

/**
 * 定时关闭：等待 keepTime 后通知 TimeService 的 handler。
 */
public class TimeRunnable implements Runnable {
	final TimeService service;
	// 默认 30 分钟
	static long keepTime = 30 * 60 * 1000;

	public TimeRunnable(TimeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(keepTime);
			service.handler.sendEmptyMessage(6677);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
