/*
 * Music playback service driven by start intents whose numeric "state" extra selects play, one-key
 * play, next, previous, seek, pause, stop or play-mode change. Track changes here go through a
 * broadcast with action "com.renravan.android.server.music.parper": the service's own MusicParper
 * receiver accepts the path only if it is in playList and calls initMediaPlayer. On success
 * initMediaPlayer prepares the shared player, records the cid in playedIds and starts the progress
 * thread once. Progress to the UI goes out as seekbarAction broadcasts whose "action" extra is "1"
 * for status, "3" after start and "4" after pause. PhoneStatRec pauses the player during calls,
 * and onDestroy releases the player, interrupts the helper threads, unregisters all three
 * receivers and ends the process.
 */
package com.renravan.android.server;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.renravan.android.net.ActionNotifier;
import com.renravan.android.notification.NotificationHelper;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 音频播放服务
 */
public class MediaMP3Server extends Service {
	String tag = "MediaMP3Server";
	// 是否已经在播放
	public boolean playing = false;
	// 播放器对象
	MediaPlayer mediaPlayer = null;
	// 手机通话广播接收器
	PhoneStatRec phoneStateReceiver;
	// 播放模式
	int playMode = 2;
	// 当前播放歌曲在播放列表中的位置
	int currentIndex = 0;
	// 当前播放歌曲的ID
	long currentId = -2l;
	// 当前播放列表ID
	long listId = -1;
	// 播放状态
	int playState = 13576253;
	// 进度条更新线程
	ProgressThread progressThread;
	// 广播接收器
	ControlReceiver actionReceiver;
	// 一建发现线程
	VolumeThread yijianThread = null;
	// 连续加载失败的次数
	int failedLoads = 0;
	// 播放列表
	List playList;
	// 已经播放ID
	List playedIds;
	// 通知管理器
	public static NotificationManager notificationManager;
	public static String finishAction = "com.MediaMP3Server.finish";
	/**
	 * Each seekbar broadcast carries listid and actionid, the cid of playList[currentIndex], plus
	 * an "action" code.
	 */
	public static String seekbarAction = "com.MediaMP3Server.seekbar";
	// seekbarAction 的 state：我的歌单有变化
	public static final String BROAD_MY_TABLE = "BROAD_MY_TABLE";
	// 一键发现页面关闭时设置
	public static boolean canAudioManger = false;
	// 音频播放广播
	MusicParper musicPlayReceiver;

	/**
	 * Created lazily in onCreate and onStart; a play-mode change sends it code 22 with
	 * "currentId|playMode", for example "42|4".
	 */
	ActionNotifier actionNotifier = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.debug(tag, "onCreate");
		// A single player is reused for every track: initMediaPlayer resets it for each load, and
		// the progress thread is given this same instance.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnCompletionListener(new CompletionListener(this));
		playList = new ArrayList();
		progressThread = new ProgressThread(this, mediaPlayer);
		playedIds = new ArrayList();
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		actionReceiver = new ControlReceiver(this);
		phoneStateReceiver = new PhoneStatRec(this);
		musicPlayReceiver = new MusicParper(this);
		if (actionNotifier == null) {
			actionNotifier = new ActionNotifier(getApplicationContext());
		}

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.renravan.android.server.PLAY");
		intentFilter.addAction("com.renravan.android.server.PAUSE");
		intentFilter.addAction("com.renravan.android.server.NEXT");
		intentFilter.addAction("com.renravan.android.server.FINISH");
		intentFilter.addAction("com.renravan.android.server.OPEN");
		registerReceiver(actionReceiver, intentFilter);
		IntentFilter phoneFilter = new IntentFilter();
		phoneFilter.addAction("android.intent.action.PHONE_STATE");
		registerReceiver(phoneStateReceiver, phoneFilter);

		IntentFilter musicFilter = new IntentFilter();
		musicFilter.addAction("com.renravan.android.server.music.parper");
		registerReceiver(musicPlayReceiver, musicFilter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug(tag, "onDestroy");
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		if (progressThread != null) {
			progressThread.interrupt();
			progressThread.release();
			progressThread = null;

		}
		if (yijianThread != null) {
			yijianThread.interrupt();
			yijianThread.halt();
			yijianThread = null;

		}

		unregisterReceiver(phoneStateReceiver);
		unregisterReceiver(actionReceiver);
		unregisterReceiver(musicPlayReceiver);
		notificationManager.cancelAll();
		// System.exit ends the whole process, so static fields such as notificationManager and
		// canAudioManger are reinitialised on the next start.
		System.exit(0);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		if (actionNotifier == null) {
			actionNotifier = new ActionNotifier(getApplicationContext());
		}

	}

	// 传递进来的参数<br/>
	/*
	 * state 动作指令 playid 播放ID listid 播放列表ID lengh 跳转播放位置 playmodel
	 * 播放模式
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {

			Logger.error(tag, "intent = " + intent.getStringExtra("state"));
			String state = intent.getStringExtra("state");
			if (intent.getStringExtra("state") == null || state.equals("")) {
				return super.onStartCommand(intent, flags, startId);
			}
			boolean is_yijian = false;
			switch (Integer.valueOf(state)) {
			case 13576259:// 下一首
				// In single-repeat mode playNext keeps the index, so a manual skip advances it
				// here first; with 5 tracks, index 4 wraps to 0.
				if (playMode == 1) {// 单曲循环时手动切到下一首
					currentIndex = (currentIndex + 1) % playList.size();
				}
				playNext();
				break;

			case 13576258:// 上一首
				// The last entry of playedIds is the current track, so removing it leaves the
				// previous track at the end; if none remains, the command falls back to playNext.
				playedIds.remove(playedIds.size() - 1);
				Logger.debug(tag, "size = " + playedIds.size());
				if (playedIds.size() != 0) {
					long id = (Long) playedIds.get(playedIds.size() - 1);
					for (int i = 0; i < playList.size(); i++) {
						// If the previous cid is not in the current list, currentIndex stays
						// unchanged and the current track is reloaded.
						if (id == ((ActionPlayMusic) playList.get(i)).getCid()) {
							currentIndex = i;
						}
					}
					Intent i = new Intent();
					i.setAction("com.renravan.android.server.music.parper");
					i.putExtra("uriString", ((ActionPlayMusic) playList.get(currentIndex)).getFilepath());
					sendBroadcast(i);
				} else {
					playNext();
				}
				break;

			case 13576254:// 音频跳跃播放
				// lengh is a string extra parsed into the position passed to seekTo, which takes
				// milliseconds.
				int progress = Integer.valueOf(intent.getStringExtra("lengh"));
				mediaPlayer.seekTo(progress);
				// A paused player is resumed after the seek, while a playing one just continues
				// from the new position.
				if (!mediaPlayer.isPlaying()) {
					sendPlayBroadcast();
				}
				break;

			case 13576257:// 修改播放模式
				playMode = intent.getIntExtra("playmodel", 2);
				DaoManage.GetDao(getApplicationContext()).updataActionPlayModel("" + playMode);
				Logger.debug(tag, "play_model = " + playMode);
				actionNotifier.notifyAction(22, currentId + "|" + playMode);
				break;

			case 13576260:// 一键发现播放音频
				if (yijianThread == null) {
					yijianThread = new VolumeThread(this);
				}
				is_yijian = true;
			// One-key play falls through into normal play with is_yijian set, which starts the
			// VolumeThread below instead of stopping it.
			case 13576251:// 播放音频

				long list_id = intent.getLongExtra("listid", -2);
				// 如果传入的播放列表与自己的播放列表不是同一个，重新填充播放列表
				if (listId != list_id) {
					playList.clear();
					playList = DaoManage.GetDao(getApplicationContext()).getActionPlayList();
					listId = list_id;
					// A new queue starts at its first song unless the song asked for is found below.
					currentIndex = 0;
					if (yijianThread != null) {
						yijianThread.prepare(listId);
						yijianThread.destroy();
					}
				}

				long play_id = intent.getLongExtra("playid", -1);
				// 如果播放歌曲不是播放列表中正在播放的，重新播放
				if (play_id != currentId) {

					// If play_id is not in the list, currentIndex keeps its value (0 for a new list).
					for (int i = 0; i < playList.size(); i++) {
						if (((ActionPlayMusic) playList.get(i)).getCid() == play_id) {
							currentIndex = i;
							break;
						}
					}
					Logger.debug(tag, "index = " + currentIndex + "   size = " + playList.size());
					// A different track is sent for loading through the broadcast, while the same
					// track is only resumed if paused and has its status resent. For a new list
					// where play_id is absent, index 0 is played unless it is already current.
					if (currentId != ((ActionPlayMusic) playList.get(currentIndex)).getCid()) {

						currentId = ((ActionPlayMusic) playList.get(currentIndex)).getCid();
						Intent i = new Intent();
						i.setAction("com.renravan.android.server.music.parper");
						i.putExtra("uriString", ((ActionPlayMusic) playList.get(currentIndex)).getFilepath());
						sendBroadcast(i);
					} else {
						if (!mediaPlayer.isPlaying()) {
							sendPlayBroadcast();
						}
						sendStatusBroadcast();
					}

				} else {
					if (!mediaPlayer.isPlaying()) {
						sendPlayBroadcast();
					}
					sendStatusBroadcast();
				}

				// These flags are set as soon as the command is handled, before the
				// broadcast-driven load has finished.
				playState = 13576251;
				playing = true;

				Logger.error(tag, "is_yijian = " + is_yijian);
				if (is_yijian) {
					if (yijianThread != null) {
						Logger.debug(tag, "mJianThread = " + yijianThread.isAlive());
						// The one-key thread is prepared with the requested list and started only
						// when it is not already running.
						if (!yijianThread.isAlive()) {
							yijianThread.prepare(list_id);
							yijianThread.start();
						}
					}
				} else {
					// A normal play calls destroy and then stop on an existing one-key thread.
					if (yijianThread != null) {
						yijianThread.destroy();
						yijianThread.stop();
					}
				}

				break;

			case 13576262:// 初始化已经添加音频ID
				if (yijianThread != null) {
					long createid = intent.getLongExtra("listid", -2);
					yijianThread.prepare(createid);
				}
				break;

			case 13576252:// 暂停播放

				// Pause and stop both only pause the player; they differ in the playState they
				// record.
				pausePlayback();
				playState = 13576252;
				playing = false;
				break;

			case 13576253:// 停止播放

				pausePlayback();
				playState = 13576253;
				playing = false;
				break;
			}

			// Next, previous, seek, play, one-key play and mode change show the notification as
			// playing. Every other state shows it as paused.
			if (Integer.valueOf(state) == 13576259 || Integer.valueOf(state) == 13576258
					|| Integer.valueOf(state) == 13576254 || Integer.valueOf(state) == 13576251
					|| Integer.valueOf(state) == 13576257 || Integer.valueOf(state) == 13576260) {
				NotificationHelper.show(MediaMP3Server.this, (ActionPlayMusic) playList.get(currentIndex),
						notificationManager, 13576251);
			} else {
				NotificationHelper.show(MediaMP3Server.this, (ActionPlayMusic) playList.get(currentIndex),
						notificationManager, 13576252);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	private void sendPlayBroadcast() {
		// The player is started before action "3" is announced, so receivers see it already
		// playing.
		mediaPlayer.start();
		Intent intent = new Intent();
		intent.setAction(seekbarAction);
		intent.putExtra("action", "3");
		intent.putExtra("listid", listId);
		intent.putExtra("actionid", ((ActionPlayMusic) playList.get(currentIndex)).getCid());
		getApplicationContext().sendBroadcast(intent);
	}

	final void pausePlayback() {
		mediaPlayer.pause();
		Intent intent = new Intent();
		intent.setAction(seekbarAction);
		intent.putExtra("action", "4");
		intent.putExtra("listid", listId);
		intent.putExtra("actionid", ((ActionPlayMusic) playList.get(currentIndex)).getCid());
		getApplicationContext().sendBroadcast(intent);
	}

	private void sendStatusBroadcast() {
		Intent intent = new Intent();
		intent.setAction(seekbarAction);
		intent.putExtra("action", "1");
		// alllengh is the duration from getDuration as a string, in milliseconds, and isplay
		// reports whether the player is running at send time.
		intent.putExtra("alllengh", "" + mediaPlayer.getDuration());
		intent.putExtra("actionid", ((ActionPlayMusic) playList.get(currentIndex)).getCid());
		intent.putExtra("listid", listId);
		intent.putExtra("isplay", mediaPlayer.isPlaying());
		getApplicationContext().sendBroadcast(intent);
	}

	public final void playNext() {
		switch (playMode) {
		case 2:// 列表顺序循环
			if (playList.size() != 0) {
				// With 3 tracks, index 2 moves to (2 + 1) % 3 = 0, so the list wraps to its start.
				currentIndex = (currentIndex + 1) % playList.size();
			} else {
				currentIndex = 0;
			}

			break;
		case 4:// 随机播放
			// 只有一首时无法选出不同的歌曲
			if (playList.size() > 1) {
				Random random = new Random();
				int index;
				do {
					// Draws are repeated until one differs from the current index; with 2 tracks
					// this always alternates between them.
					index = random.nextInt(playList.size());
				} while (index == currentIndex);
				currentIndex = index;
			} else {
				currentIndex = 0;
			}
			Logger.debug(tag, "onReceive  " + currentIndex);
			break;
		default:
			break;
		}
		// currentId is updated at once, before the track is loaded, so commands arriving meanwhile
		// compare against the new track.
		currentId = ((ActionPlayMusic) playList.get(currentIndex)).getCid();
		Intent i = new Intent();
		i.setAction("com.renravan.android.server.music.parper");
		i.putExtra("uriString", ((ActionPlayMusic) playList.get(currentIndex)).getFilepath());
		sendBroadcast(i);

	}

	public final void initMediaPlayer(String mpath) {
		Logger.error(
				tag,
				((ActionPlayMusic) playList.get(currentIndex)).getName() + "   initMediaPlayer = " + mpath);
		Uri myUri = Uri.parse(mpath);
		if (mediaPlayer == null)
			mediaPlayer = new MediaPlayer();
		try {
			// reset returns the player to its idle state, which setDataSource needs when the
			// player has held a previous track.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(getApplicationContext(), myUri);
			// prepare blocks until the source is ready, so a source that cannot be loaded throws
			// here or in setDataSource and lands in the catch below.
			mediaPlayer.prepare();
			failedLoads = 0;
			sendPlayBroadcast();
			// playedIds holds each cid once, ordered by most recent play. Replaying a track
			// moves it to the end.
			for (int i = 0; i < playedIds.size(); i++) {
				if (((ActionPlayMusic) playList.get(currentIndex)).getCid().equals(playedIds.get(i))) {
					playedIds.remove(i);
					break;
				}
			}
			playedIds.add(((ActionPlayMusic) playList.get(currentIndex)).getCid());
			sendStatusBroadcast();
			playState = 13576251;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					((ActionPlayMusic) playList.get(currentIndex)).getName() + " 播放异常", 1000).show();
			// A track that fails to load is skipped according to the play mode, until as many
			// loads as there are tracks have failed in a row. Modes that keep the index do not retry.
			failedLoads++;
			// With 3 tracks all failing, failures 1 and 2 move on through playNext, and the third
			// sets failedLoads back to 0 and stops.
			if (failedLoads < playList.size() && (playMode == 2 || playMode == 4)) {
				playNext();
			} else {
				failedLoads = 0;
			}
		}
		// A false paused flag is read as not yet started, and setting it true before start keeps
		// later loads from starting the thread again.
		if (!progressThread.paused) {
			progressThread.paused = true;
			progressThread.start();
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Logger.debug(tag, "onUnbind");
		if (yijianThread != null) {
			yijianThread.stop();
		}
		return super.onUnbind(intent);
	}

	public static class MusicParper extends BroadcastReceiver {

		final MediaMP3Server service;

		public MusicParper(MediaMP3Server service) {
			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String uri_path = intent.getStringExtra("uriString");
			// Only a path equal to some entry's filepath in the current playList is loaded, so
			// broadcasts naming tracks outside it are ignored.
			if (uri_path != null && !"".equals(uri_path) && isInPlayList(uri_path))
				service.initMediaPlayer(uri_path);
		}

		private boolean isInPlayList(String path) {
			if (service.playList == null) {
				return false;
			}
			for (int i = 0; i < service.playList.size(); i++) {
				if (path.equals(((ActionPlayMusic) service.playList.get(i)).getFilepath())) {
					return true;
				}
			}
			return false;
		}

	}

	public static class PhoneStatRec extends BroadcastReceiver {
		final MediaMP3Server service;

		public PhoneStatRec(MediaMP3Server service) {

			this.service = service;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// 获取电话服务
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Service.TELEPHONY_SERVICE);
			switch (telephonyManager.getCallState()) {
			case TelephonyManager.CALL_STATE_RINGING:

				// Ringing and off-hook pause only a running player, without a seekbar broadcast or
				// a playState change; idle does nothing, so playback stays paused after the call.
				if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
					service.mediaPlayer.pause();
				}
				break;
			case TelephonyManager.CALL_STATE_IDLE:
				// 一般是通话结束
				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:

				if (service.mediaPlayer != null && service.mediaPlayer.isPlaying()) {
					service.mediaPlayer.pause();
				}
				break;
			}

		}

	}
}
