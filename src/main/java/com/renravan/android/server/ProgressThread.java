package com.renravan.android.server;

import android.content.Intent;
import android.media.MediaPlayer;

/**
 * 进度条更新线程：播放时每秒发送一次 seekbarAction 广播（action 为 "2"，lengh 为当前位置，alllengh 为总长，isplay 为 true）。
 */
public class ProgressThread extends Thread {
	final MediaMP3Server service;
	final MediaPlayer mediaPlayer;
	// 已经启动
	public boolean paused = false;
	private volatile boolean released = false;

	public ProgressThread(MediaMP3Server service, MediaPlayer mediaPlayer) {
		this.service = service;
		this.mediaPlayer = mediaPlayer;
	}

	@Override
	public void run() {
		while (!released) {
			try {
				if (mediaPlayer.isPlaying()) {
					Intent intent = new Intent();
					intent.setAction(MediaMP3Server.seekbarAction);
					intent.putExtra("action", "2");
					intent.putExtra("lengh", "" + mediaPlayer.getCurrentPosition());
					intent.putExtra("alllengh", "" + mediaPlayer.getDuration());
					intent.putExtra("isplay", true);
					intent.putExtra("listid", service.listId);
					intent.putExtra("actionid", service.currentId);
					service.getApplicationContext().sendBroadcast(intent);
				}
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				return;
			} catch (IllegalStateException e) {
				// 播放器已经释放
				return;
			}
		}
	}

	public void release() {
		released = true;
	}
}
