package com.renravan.android.server;

import android.content.Context;
import android.media.AudioManager;

import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DataCustomTableDao;

/**
 * 一键发现播放：按播放列表的设置调整音量，播放 keeptime 后暂停。每次 start() 开一个新线程。
 */
public class VolumeThread implements Runnable {
	final MediaMP3Server service;
	private Thread thread;
	private volatile boolean running = false;
	long listId = -1;
	long keepTime = DataCustomTableDao.SETING_PLAY_KEEP;
	long sound = DataCustomTableDao.SETING_PLAY_SOUND;

	public VolumeThread(MediaMP3Server service) {
		this.service = service;
	}

	// 读取播放列表的设置
	public void prepare(long listId) {
		this.listId = listId;
		keepTime = DataCustomTableDao.SETING_PLAY_KEEP;
		sound = DataCustomTableDao.SETING_PLAY_SOUND;
		CustomizedTable table = DaoManage.GetDao(service.getApplicationContext()).getCustomTableData(listId);
		if (table != null) {
			if (table.getKeeptime() != null) {
				keepTime = table.getKeeptime();
			}
			if (table.getSound() != null) {
				sound = table.getSound();
			}
		}
	}

	public void start() {
		running = true;
		thread = new Thread(this, "yijianThread");
		thread.start();
	}

	public boolean isAlive() {
		return thread != null && thread.isAlive();
	}

	public void interrupt() {
		if (thread != null) {
			thread.interrupt();
		}
	}

	// 结束计时
	public void halt() {
		running = false;
		interrupt();
	}

	public void stop() {
		halt();
	}

	public void destroy() {
		halt();
	}

	@Override
	public void run() {
		AudioManager audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
		int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (max * sound / 100), 0);
		try {
			Thread.sleep(keepTime);
		} catch (InterruptedException e) {
			return;
		}
		if (running && service.playing) {
			service.pausePlayback();
			service.playing = false;
			service.playState = 13576252;
		}
	}
}
