/*
 * Full player screen for the play-action list stored through DaoManage, with a title, a favourite
 * icon, a progress bar and a song list. onCreate loads that list and reads the list id, position,
 * play id and category index from the launching intent before any view exists. A subclass then
 * binds the views, registers both receivers and calls refreshCurrentSong. startPlaying and
 * pausePlaying only send a state command to MediaMP3Server and switch the play button's
 * background. The receivers are unregistered in onDestroy, which pairs them with their
 * registration during onCreate.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.List;

/**
 * 播放音乐
 * 
 * @Bundle (@param isYijian : served-onCreat is false;
 *         @param listid : served-onCreat is -1;)
 */
public class MediaPlayerMP3_S extends Activity {
	String logTag = "MediaPlayerMP3_S";

	TextView titleText, durationText, artistText;
	public SeekBar progressBar = null;
	Button prevButton, playButton, nextButton, modeButton, listButton;
	ListView musicList;
	RelativeLayout headerLayout;

	ImageView cornerImage, albumCover, loveIcon, coverImage;

	int lastIndex = 0;
	boolean isPaused = false;
	boolean playing = false;

	int pendingMode = 0;

	int currentIndex = 0;
	int selectedIndex = -1;
	List actionList;

	/**
	 * Both start at placeholder values and are replaced in onCreate by intent extras that default
	 * to -1.
	 */
	long listId = -4, playId = -1;
	boolean isLoved = false;
	/**
	 * 12 is also the intent default, and the subclass hides the category header for it.
	 */
	int classifyIndex = 12;

	PlaylistAdapter listAdapter;
	int[] orderArray;

	Handler screenHandler = new PlayerMessageHandler(this);

	TopMenu listController;

	/**
	 * Registered in the subclass's onViewChanged rather than in onStart, so they stay active until
	 * onDestroy.
	 */
	BroadcastReceiver playbackReceiver = new PlayerIdleReceiver(this);

	BroadcastReceiver stateReceiver = new SeekbarActionReceiver(this);

	// 设置时间计
	public final void setDuration(int msec) {
		progressBar.setMax(msec);
		String[] time = AppUtils.formatTime(msec);
		durationText.setText(time[1] + ":" + time[2]);
	}

	// service start
	public final void startPlaying() {
		// Sends the list and play ids instead of a file address, so the service finds the track
		// from those ids.
		playButton.setBackgroundResource(2130837974);
		playing=true;
		Intent i = new Intent();
		i.setClass(this, MediaMP3Server.class);
		i.putExtra("state", "13576251");
		i.putExtra("listid", listId);
		i.putExtra("playid", playId);
		startService(i);
	}

	// 刷新当前歌曲的标题、收藏状态和列表
	public final void refreshCurrentSong() {
		// Any exception here, including a null listAdapter or view, is printed and ignored, so the
		// screen keeps running with stale text.
		try {
			if (actionList != null && actionList.size() > 0) {
				// Only an index at or beyond the size is reset to 0.
				if (currentIndex >= actionList.size()) {
					currentIndex = 0;
				}

				titleText.setText(((ActionPlayMusic) actionList
						.get(currentIndex)).getName());
				// The favourite state is looked up by the song's cid, so it follows whichever
				// entry currentIndex now points to.
				isLoved = DaoManage
						.GetDao(getApplicationContext())
						.getDataCollectionMusic()
						.checkMusicColl(
								((ActionPlayMusic) actionList.get(currentIndex))
										.getCid());
				updateLoveIcon(isLoved);
				Logger.log(logTag, "index_list 2 = " + currentIndex);
				if (albumCover != null) {
					albumCover.setVisibility(View.INVISIBLE);
				}
				listAdapter.notifyDataSetChanged();
				// Marks the player as playing only in the UI. No start command is sent to the
				// service here.
				if (!playing) {
					playing = true;
					playButton.setBackgroundResource(2130837974);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void updateLoveIcon(boolean isLove) {
		if (isLove) {
			loveIcon.setImageResource(2130837774);
		} else {
			loveIcon.setImageResource(2130837773);
		}
	}

	/**
	 * Sends a different state value than startPlaying, and MediaMP3Server reads it as the pause
	 * command.
	 */
	public final void pausePlaying() {
		playing = false;
		playButton.setBackgroundResource(2130837975);
		Intent i = new Intent();
		i.setClass(this, MediaMP3Server.class);
		i.putExtra("state", "13576252");
		startService(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityHelper.init(this);
		Intent i = getIntent();
		// Loaded before the layout is set, because the subclass's view binding reads actionList
		// right away.
		actionList = DaoManage.GetDao(getApplicationContext())
				.getActionPlayList();
		listId = i.getLongExtra("listid", -1);
		currentIndex = i.getIntExtra("position", 0);
		// The play id comes from the "palyid" extra and is used at once to check its favourite
		// state.
		playId = i.getLongExtra("palyid", -1);
		classifyIndex = i.getIntExtra("classifindex", 12);
		isLoved = DaoManage.GetDao(getApplicationContext())
				.getDataCollectionMusic().checkMusicColl(playId);
		Logger.log(logTag, "islove = " + isLoved);
	}

	/**
	 * 返回键关闭页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with a custom transition and consumes the key, so the default
		// back handling does not run as well.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			overridePendingTransition(2130968581, 2130968580);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration done during onCreate. Unregistering a receiver that was never
		// registered would throw IllegalArgumentException.
		unregisterReceiver(playbackReceiver);
		unregisterReceiver(stateReceiver);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
