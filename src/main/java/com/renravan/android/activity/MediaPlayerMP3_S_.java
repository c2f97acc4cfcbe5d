/*
 * Binds MediaPlayerMP3_S's views after the layout is set, then sets up the whole screen: title
 * bar, category header, song list, play mode and button listeners. onCreate runs the parent's
 * onCreate with this instance's notifier installed, so actionList, currentIndex and classifyIndex
 * are ready before setContentView triggers onViewChanged. onViewChanged assigns the widgets, fills
 * them from the first and current songs, calls refreshCurrentSong, registers the two service
 * receivers and posts a delayed message to screenHandler. Every listener receives this activity
 * and works on its shared fields.
 */
package com.renravan.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.tool.CategoryConfig;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaPlayerMP3_S_ extends MediaPlayerMP3_S implements
		HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The parent's onCreate must finish first, because the code after setContentView reads the
		// actionList and intent values it stored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		setContentView(2130903148);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		playButton = (Button) hasViews
				.findViewById(R.id.media_mp3_play);
		cornerImage = (ImageView) hasViews
				.findViewById(R.id.media_mp3_new_cornor);
		durationText = (TextView) hasViews
				.findViewById(R.id.media_mp3_time);
		modeButton = (Button) hasViews
				.findViewById(R.id.media_mp3_mode);
		progressBar = (SeekBar) hasViews
				.findViewById(R.id.media_mp3_seekBar);
		artistText = (TextView) hasViews
				.findViewById(R.id.media_mp3_collect);
		headerLayout = (RelativeLayout) hasViews
				.findViewById(R.id.action_player_top);
		nextButton = (Button) hasViews
				.findViewById(R.id.media_mp3_next);
		musicList = (ListView) hasViews
				.findViewById(R.id.media_mp3_listview);
		listButton = (Button) hasViews
				.findViewById(R.id.media_mp3_showlist);
		prevButton = (Button) hasViews
				.findViewById(R.id.media_mp3_prev);
		titleText = (TextView) hasViews
				.findViewById(R.id.media_mp3_title);
		loveIcon = (ImageView) hasViews
				.findViewById(R.id.media_mp3_love);

		/** set title */
		listController = TopMenu.create(this, headerLayout,
				screenHandler);
		listController.showBackButton();

		if (getIntent().getBooleanExtra("isyijian", false)) {
			listController.showHelpButton();
		} else {
			// Assumes actionList holds at least one entry, because get(0) runs without a size
			// check. A null or "--" category leaves the default title in place.
			if (((ActionPlayMusic) actionList.get(0))
							.getClassify() != null
					&& !((ActionPlayMusic) actionList.get(0))
							.getClassify().equals("--")) {
				listController
						.setTitle(((ActionPlayMusic) actionList.get(0))
								.getClassify());
				listController.setTitleTexts("《", "》");
			}
			listController.showCalendarButton();
		}

		updateLoveIcon(isLoved);
		listAdapter = new PlaylistAdapter(this);
		musicList.setAdapter(listAdapter);
		musicList.setAlwaysDrawnWithCacheEnabled(true);
		musicList
				.setOnItemClickListener(new PlaylistItemClickListener(
						this));
		// The corner icon and header texts are all looked up from classifyIndex. Value 12 hides
		// the header instead of filling it.
		cornerImage
				.setImageResource(CategoryConfig.getIconSelected(classifyIndex));
		RelativeLayout root = (RelativeLayout) findViewById(R.id.bg_noselected_main);
		if (classifyIndex == 12) {
			root.setVisibility(View.INVISIBLE);
		} else {
			root.setVisibility(View.VISIBLE);
			ImageView iconImage = (ImageView) root
					.findViewById(R.id.icon_header);
			iconImage.setImageResource(CategoryConfig.getIcon(classifyIndex));
			TextView nameText = (TextView) root.findViewById(R.id.tv_name);
			nameText.setText(CategoryConfig.getName(classifyIndex));
			nameText.setTextColor(CategoryConfig.getBackgroundColor(classifyIndex));
			TextView nameTextEn = (TextView) root
					.findViewById(R.id.tv_name_en);
			nameTextEn.setText(CategoryConfig.getNameEn(classifyIndex));
			nameTextEn.setTextColor(CategoryConfig.getBackgroundColor(classifyIndex));
		}

		// Runs before the play-mode block below, so currentIndex has already been clamped into
		// range when actionList.get(currentIndex) is read there.
		refreshCurrentSong();
		playButton.setBackgroundResource(2130837974);
		playing = true;

		progressBar
				.setOnSeekBarChangeListener(new ProgressSeekBarListener(
						this));
		// Progress starts at 0, and the seekbar listener gets its later updates from the service's
		// seekbar broadcasts.
		progressBar.setProgress(0);

		// 播放键
		playButton.setOnClickListener(new PlayPauseClickListener(this));
		/* 设置播放模式 */
		if (((ActionPlayMusic) actionList.get(currentIndex))
						.getPlaymodel() != null
				&& !(""
						.equals(((ActionPlayMusic) actionList.get(currentIndex))
								.getPlaymodel()))) {
			{
				// Maps modes 1, 2 and 4 to button backgrounds. Any other number keeps the current
				// background but is still stored as the tag, and text that is not a number throws
				// NumberFormatException.
				switch (Integer.valueOf(((ActionPlayMusic) actionList
						.get(currentIndex)).getPlaymodel())) {
				case 1:
					modeButton.setBackgroundResource(2130837767);
					break;
				case 2:
					modeButton.setBackgroundResource(2130837749);
					break;
				case 4:
					modeButton.setBackgroundResource(2130837775);
					break;
				}
			}
			// The tag is stored as the song's play-model String here but as the Integer 2 below,
			// so code reading it has to accept either type.
			modeButton.setTag(((ActionPlayMusic) actionList
					.get(currentIndex)).getPlaymodel());
		} else {
			modeButton.setTag(2);
		}

		modeButton
				.setOnClickListener(new PlayModeClickListener(this));
		/* 播放上一曲 */
		prevButton.setOnClickListener(new PlayPrevClickListener(this));
		/* 播放下一曲 */
		nextButton
				.setOnClickListener(new PlayNextClickListener(this));
		/* 显示播放列表 */
		listButton
				.setOnClickListener(new ToggleVisibilityClickListener(
						this));
		// Each receiver is registered under a single action from MediaMP3Server, and both
		// registrations last until onDestroy unregisters them.
		IntentFilter finishFilter = new IntentFilter();
		finishFilter.addAction(MediaMP3Server.finishAction);
		registerReceiver(playbackReceiver, finishFilter);
		IntentFilter progressFilter = new IntentFilter();
		progressFilter.addAction(MediaMP3Server.seekbarAction);
		registerReceiver(stateReceiver, progressFilter);
		/* 添加我的收藏，取消收藏 */
		loveIcon.setOnClickListener(new FavoriteClickListener(this));
		// Posts message 717 to screenHandler after 100 ms, so it is handled only after this setup
		// has finished.
		screenHandler.sendEmptyMessageDelayed(717,
				100);

	}
}
