/*
 * Binds MediaPlayerMP3's views once the layout is set and prepares playback data before starting
 * MediaMP3Server. onCreate installs this instance's view notifier around the parent's onCreate,
 * then sets the layout, and that triggers onViewChanged through the notifier. onViewChanged looks
 * up each widget by id, and optionally wipes five database tables and refills them with fixed
 * rows. It then clears the play-action table, queries the collection list for one Belong value,
 * logs the names it finds and starts the service.
 */
package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.CollectionTableDao;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicCollectionListDao;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.PlayRecordDao;
import com.renravan.android.tool.Logger;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that binds the views after the layout is set.
 */
public final class MediaPlayerMP3_ extends MediaPlayerMP3 implements
		HasViews, OnViewChangedListener {

	/**
	 * Per-instance notifier, and every setContentView overload forwards to it so that
	 * onViewChanged runs after any of them.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private static final boolean SEED_FIXED_ROWS = false;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Swaps this notifier in only while the parent's onCreate runs, so the registration
		// reaches this instance's notifier. The previous one is put back afterwards, which keeps
		// other screens' notifiers unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting the layout fires notifyViewChanged, so the widget fields are assigned only from
		// this point on.
		setContentView(2130903147);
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
		// Each field the parent class uses is filled here. Calling a parent method that touches a
		// widget before this runs would hit null.
		modeButton = (Button) hasViews.findViewById(R.id.media_mp3_mode);
		durationText = (TextView) hasViews.findViewById(R.id.media_mp3_time);
		playButton = (Button) hasViews.findViewById(R.id.media_mp3_play);
		titleText = (TextView) hasViews.findViewById(R.id.media_mp3_title);
		statusText = (TextView) hasViews.findViewById(R.id.media_mp3_label);
		prevButton = (Button) hasViews.findViewById(R.id.media_mp3_prev);
		coverImage = (ImageView) hasViews.findViewById(R.id.media_mp3_image);
		progressBar = (SeekBar) hasViews.findViewById(R.id.media_mp3_seekBar);
		albumText = (TextView) hasViews.findViewById(R.id.media_mp3_collect);
		nextButton = (Button) hasViews.findViewById(R.id.media_mp3_next);
		Context context = getApplicationContext();
		// These five tables are emptied and filled with fixed rows only when seeding is enabled.
		if (SEED_FIXED_ROWS) {
		// Clears each table before seeding, so repeated runs do not pile up duplicate rows.
		BaseApplication.getDaoSession(context).getCollectionTableDao()
				.deleteAll();
		BaseApplication.getDaoSession(context).getActionPlayMusicDao()
				.deleteAll();
		BaseApplication.getDaoSession(context).getMusicCollectionListDao()
				.deleteAll();
		BaseApplication.getDaoSession(context).getCustomizedTableDao()
				.deleteAll();
		BaseApplication.getDaoSession(context).getPlayRecordDao().deleteAll();

		MusicCollectionListDao mDao = BaseApplication
				.getDaoSession(context).getMusicCollectionListDao();

		MusicCollectionList music503 = new MusicCollectionList(null, (long) 503,
				(long) System.currentTimeMillis(), "蓝色多瑙河", "10",
				"《蓝色多瑙河》。",
				"http://203.0.113.10/app/res/board/47615168ef6584572665c10221d6537d.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/69485927dbb6961c2738ed11f9d15a5c.mp3", "2",
				(long) 0, "(love)");

		MusicCollectionList music40 = new MusicCollectionList(null, (long) 40,
				(long) System.currentTimeMillis(), "点点笑", "7", "亲子依恋,情感",
				"http://203.0.113.10/app/res/board/24c46ba20a68c56d9b4fcc72d0c8d0c2.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/048c5f17833d0291ebf1d96f796aed22.mp3", "2",
				(long) 0, "(love)");
		MusicCollectionList music41 = new MusicCollectionList(null, (long) 41,
				(long) System.currentTimeMillis(), "万花筒", "10", "亲子依恋,情感",
				"http://203.0.113.10/app/res/board/24c46ba20a68c56d9b4fcc72d0c8d0c2.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/b41c6f87a7ca17454cb15dd45188d67d.mp3", "2",
				(long) 0, "(love)");
		MusicCollectionList music42 = new MusicCollectionList(null, (long) 42,
				(long) System.currentTimeMillis(), "咏鹅", "10", "古诗",
				"http://203.0.113.10/app/res/board/bb2d172c01f20849605ca5aad0b0d477.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/d5403afc56a8883726ae2d992b876404.mp3", "2",
				(long) 0, "(love)");

		MusicCollectionList music47 = new MusicCollectionList(null, (long) 47,
				(long) System.currentTimeMillis(), "莫扎特： G大调长笛协奏曲第一号，K.60-回旋曲",
				"10", "经典名曲",
				"http://203.0.113.10/app/res/board/47615168ef6584572665c10221d6537d.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/d36bc9f2989dc4d0ad3185e0f44cb366.mp3", "2",
				(long) 0, "(love)");

		// These rows carry the same data as the five built above except for the last argument,
		// which holds a longer bracketed tag string.
		MusicCollectionList musicList503 = new MusicCollectionList(null,
				(long) 503, (long) System.currentTimeMillis(), "蓝色多瑙河", "10",
				"《蓝色多瑙河》。",
				"http://203.0.113.10/app/res/board/47615168ef6584572665c10221d6537d.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/69485927dbb6961c2738ed11f9d15a5c.mp3", "2",
				(long) 0, "(love)(1297)(60)");

		MusicCollectionList musicList40 = new MusicCollectionList(null,
				(long) 40, (long) System.currentTimeMillis(), "点点笑", "7",
				"亲子依恋,情感",
				"http://203.0.113.10/app/res/board/24c46ba20a68c56d9b4fcc72d0c8d0c2.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/048c5f17833d0291ebf1d96f796aed22.mp3", "2",
				(long) 0, "(love)(1297)(60)");
		MusicCollectionList musicList41 = new MusicCollectionList(null,
				(long) 41, (long) System.currentTimeMillis(), "万花筒", "10",
				"亲子依恋,情感",
				"http://203.0.113.10/app/res/board/24c46ba20a68c56d9b4fcc72d0c8d0c2.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/b41c6f87a7ca17454cb15dd45188d67d.mp3", "2",
				(long) 0, "(love)(1297)(60)");
		MusicCollectionList musicList42 = new MusicCollectionList(null,
				(long) 42, (long) System.currentTimeMillis(), "咏鹅", "10", "古诗",
				"http://203.0.113.10/app/res/board/bb2d172c01f20849605ca5aad0b0d477.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/d5403afc56a8883726ae2d992b876404.mp3", "2",
				(long) 0, "(love)(1297)(60)");

		MusicCollectionList musicList47 = new MusicCollectionList(null,
				(long) 47, (long) System.currentTimeMillis(), "莫扎特： G大调长笛协奏曲第一号，K.60-回旋曲",
				"10", "经典名曲",
				"http://203.0.113.10/app/res/board/47615168ef6584572665c10221d6537d.png",
				"/app/res/thumb/",
				"http://203.0.113.10/app/res/resource/d36bc9f2989dc4d0ad3185e0f44cb366.mp3", "2",
				(long) 0, "(love)(1297)(60)");

		// Only the musicList rows are inserted, in the order 47, 503, 40, 41, 42, with the row id
		// left null.
		mDao.insert(musicList47);

		mDao.insert(musicList503);
		mDao.insert(musicList40);
		mDao.insert(musicList41);
		mDao.insert(musicList42);
		CollectionTableDao mCollectionTableDao = BaseApplication
				.getDaoSession(context).getCollectionTableDao();
		// Inserts ten placeholder albums with ids 0, 10, …, 90, for example i = 3 gives id 30 and
		// name "测试专辑 3".
		for (int i = 0; i < 10; i++) {
			mCollectionTableDao.insert(new CollectionTable(null, (long) i * 10,
					(long) System.currentTimeMillis(), "测试专辑 " + i, "", "", "",
					(long) 0));
		}
		PlayRecordDao mPlayRecordDao = BaseApplication
				.getDaoSession(context).getPlayRecordDao();

		// Inserts seven play records with ids 0 to 60 in steps of 10, and a later numeric field
		// running from 20 to 26.
		for (int i = 0; i < 7; i++) {
			mPlayRecordDao.insert(new PlayRecord(null, (long) i * 10,
					(long) System.currentTimeMillis(), "播放记录 " + i, "", (long) 0,
					(long) 0, "", (long) i + 20, ""));
		}
		}
		// Runs on every creation, whether or not seeding is on, so the play-action table always
		// starts empty here.
		BaseApplication.getDaoSession(getApplicationContext())
				.getActionPlayMusicDao().deleteAll();
		de.greenrobot.dao.query.QueryBuilder tableQueryBuilder;
		tableQueryBuilder = BaseApplication
				.getDaoSession(getApplicationContext())
				.getMusicCollectionListDao().queryBuilder();
		// Exact string match, so only rows whose Belong is exactly "(313)" are returned, not rows
		// whose tag string merely contains it.
		tableQueryBuilder.where(MusicCollectionListDao.Properties.Belong.eq("(313)"));
		List list;
		list = tableQueryBuilder.list();

		// Logs the list size on every line next to each row's name, and only to the log.
		for (int i = 0; i < list.size(); i++) {
			Logger.log(logTag, "List  " + list.size() + "  = "
					+ ((MusicCollectionList) list.get(i)).getName());
		}
		// Unlike startPlayback, this intent carries no playuri or name, only the state value.
		Intent i = new Intent();
		i.setClass(MediaPlayerMP3_.this, MediaMP3Server.class);
		i.putExtra("state", "13576251");
		startService(i);

	}
}
