/*
 * Screen that plays a list of songs through MediaMP3Server, which is started with an intent
 * carrying the current song's address and name and stopped again when the screen pauses.
 * playNextMusic reads the mode from modeButton's tag, picks the next position in playIds, and
 * playSelected either asks ContentDetailRequest for that song's details through handler or, for a
 * one-entry list, resets the shared currentMusic. The two receivers listen for the service's
 * finish and seekbar broadcasts only between onStart and onStop. The views are assigned by a
 * subclass, so all of these methods must run after the layout is bound.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.request.ContentDetailRequest;
import com.renravan.android.request.ResourceItem;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.Random;

/**
 * 播放音乐
 * 
 */
public class MediaPlayerMP3 extends Activity {
	String logTag = "MediaPlayerMP3";

	TextView titleText;
	TextView statusText;
	ImageView coverImage;
	public SeekBar progressBar = null;
	TextView durationText;
	Button prevButton;
	Button playButton;
	Button nextButton;
	TextView albumText;
	Button modeButton;

	int savedPosition = 0;
	boolean isPrepared = false;
	boolean serviceStarted = false;
	int previousIndex = 0;
	int currentIndex = 0;
	ArrayList playList = null;

	/**
	 * Static, so every instance of this screen and anything else in the program share one current
	 * song, which startPlayback reads its address and name from.
	 */
	public static ResourceItem currentMusic = new ResourceItem();
	public static int savedIndex = 0;

	public int[] playIds;

	int pendingId = -1;
	int[] indexOrder;

	Handler handler = new MediaPlayerHandler(this);

	BroadcastReceiver controlReceiver = new PlayerStateReceiver(this);

	BroadcastReceiver playbackReceiver = new PlayerProgressReceiver(this);

	/**
	 * 播放歌曲 当歌曲列表大于1时请求播放当前序号的歌曲
	 */
	private void playSelected() {
		playButton.setBackgroundResource(2130837974);
		// A list with several ids fetches details for the entry at currentIndex, and handler
		// receives the reply. With one or zero ids, both skip buttons are disabled and
		// currentMusic is replaced by an empty item.
		if (playIds.length > 1) {
			nextButton.setEnabled(false);
			prevButton.setEnabled(false);
			statusText.setText(2131099835);
			Toast.makeText(getApplicationContext(), "开始播放下一曲", 1000).show();
			new ContentDetailRequest(getApplicationContext(), handler,
					playIds[currentIndex]).start();
		} else {
			prevButton.setEnabled(false);
			nextButton.setEnabled(false);
			currentMusic = null;
			currentMusic = new ResourceItem();
		}

	}

	// service start
	public final void startPlayback() {
		Logger.log(logTag, "palymusic_play = " + System.currentTimeMillis());
		playButton.setBackgroundResource(2130837974);
		Intent i = new Intent();
		i.setClass(MediaPlayerMP3.this, MediaMP3Server.class);
		i.putExtra("playuri", currentMusic.fileUrl);
		// The same state value is sent by every start intent in these screens, and MediaMP3Server
		// tells the commands apart by it.
		i.putExtra("state", "13576251");
		i.putExtra("name", currentMusic.name);
		startService(i);
		serviceStarted = true;
	}

	// 设置时间计
	public final void setDuration(int msec) {
		progressBar.setMax(msec);
		// Only the second and third entries of the array formatTime returns are shown, joined by a
		// colon.
		String[] time = AppUtils.formatTime(msec);
		durationText.setText(time[1] + ":" + time[2]);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.log(logTag, "onCreate = " + System.currentTimeMillis());

	}

	// 播放下一曲方法 根据模式选择方式 1 单曲循环 2 列表循环 4 随机播放
	public final void playNextMusic() {
		Logger.log(logTag, "play_nextmusic  = " + modeButton.getTag());
		nextButton.setEnabled(false);
		prevButton.setEnabled(false);

		// Appending "" turns either an Integer or a String tag into text that Integer.valueOf can
		// parse. A null tag becomes "null" and throws NumberFormatException, and any value other
		// than 1, 2 or 4 leaves both buttons disabled and starts nothing.
		switch (Integer.valueOf(modeButton.getTag() + "")) {
		case 1:
			startPlayback();
			break;
		case 2:
			// Wraps to the start. With 3 ids, index 2 gives (2 + 1) % 3 = 0.
			currentIndex = (currentIndex + 1) % playIds.length;
			playSelected();
			break;
		case 4:
			Random rand = new Random();
			// Draws again while the pick equals previousIndex. A single-entry list stops after one
			// draw, which keeps the loop from running forever.
			do {
				currentIndex = rand.nextInt(playIds.length);
			} while (playIds.length > 1 && currentIndex == previousIndex);
			Logger.log(logTag, "onReceive  " + currentIndex);
			playSelected();
			break;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.log(logTag, "onPause");
		Intent i = new Intent();
		i.setClass(MediaPlayerMP3.this, MediaMP3Server.class);
		// Leaving the screen stops the service, so playback does not continue in the background.
		stopService(i);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each registration here is paired with an unregister in onStop, so the two calls stay
		// balanced across repeated start/stop cycles.
		registerReceiver(controlReceiver, new IntentFilter(MediaMP3Server.finishAction));
		registerReceiver(playbackReceiver, new IntentFilter(MediaMP3Server.seekbarAction));
	}

	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(controlReceiver);
		unregisterReceiver(playbackReceiver);
	}

}
