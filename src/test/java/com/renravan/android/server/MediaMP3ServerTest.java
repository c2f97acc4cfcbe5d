package com.renravan.android.server;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.telephony.TelephonyManager;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.activity.Launch;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataOnLine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Playback, the service side: MediaMP3Server plays the ActionPlayMusic queue. */
@RunWith(RobolectricTestRunner.class)
public class MediaMP3ServerTest {
	MediaMP3Server service;

	/** A fresh database with the queue 31, 32 (album 11), as a song tap stores it. */
	public static Context queueTwoSongs() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DaoManage dao = freshDatabase();
		// Robolectric plays the device: each data source is a one-second song.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		queue(dao, 11, 31, 32);
		return context;
	}

	/** Stores these songs as the queue of the list, as a song tap does. */
	static void queue(DaoManage dao, long listId, long... ids) {
		List songs = new ArrayList();
		for (long id : ids) {
			MusicCollectionList song = new MusicCollectionList();
			song.setDid(id);
			song.setName("song " + id);
			song.setClassify("album");
			song.setCover("1");
			song.setFilepath("http://app.example/music/" + id + ".mp3");
			songs.add(new MusicDataOnLine(song));
		}
		dao.updateActionPlaylist(songs, listId);
	}

	/** Launch.freshDatabase, and BaseApplication's instance is this test's application, not the first test's. */
	public static DaoManage freshDatabase() throws Exception {
		Context context = Launch.freshDatabase();
		Field field = BaseApplication.class.getDeclaredField("instance");
		field.setAccessible(true);
		field.set(null, context);
		return DaoManage.GetDao(context);
	}

	@Before
	public void setUp() throws Exception {
		queueTwoSongs();
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
	}

	@After
	public void stopProgress() {
		service.progressThread.release();
	}

	void command(String state, String key, Object value) {
		Intent intent = new Intent(service, MediaMP3Server.class).putExtra("state", state);
		if (value instanceof Long)
			intent.putExtra(key, (Long) value);
		else if (value instanceof Integer)
			intent.putExtra(key, (Integer) value);
		service.onStartCommand(intent, 0, 1);
		ShadowLooper.idleMainLooper();
	}

	/** The song the player holds, checked against the service's current entry. */
	long playing() {
		long cid = ((ActionPlayMusic) service.playList.get(service.currentIndex)).getCid();
		assertEquals(DataSource.toDataSource("http://app.example/music/" + cid + ".mp3"),
				shadowOf(service.mediaPlayer).getDataSource());
		assertTrue(service.mediaPlayer.isPlaying());
		return cid;
	}

	void songEnds() {
		shadowOf(service.mediaPlayer).invokeCompletionListener();
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void playsTheQueueWithNextPreviousAndModes() {
		command("13576251", "playid", 31L);
		assertEquals(31, playing());
		command("13576259", null, null);
		assertEquals(32, playing());
		command("13576258", null, null);
		assertEquals(31, playing());

		// repeat one: the end of a song plays it again
		command("13576257", "playmodel", 1);
		assertEquals("1", ((ActionPlayMusic) DaoManage.GetDao(service).getActionPlayList().get(0)).getPlaymodel());
		songEnds();
		assertEquals(31, playing());
		// list loop: on to the next, then round to the first
		command("13576257", "playmodel", 2);
		songEnds();
		assertEquals(32, playing());
		songEnds();
		assertEquals(31, playing());
		// previous after the wrap goes back to the song played last
		command("13576258", null, null);
		assertEquals(32, playing());

		command("13576252", null, null);
		assertFalse(service.mediaPlayer.isPlaying());
	}

	@Test
	public void nextSongChoicePerMode() {
		command("13576251", "playid", 32L);
		// the next button leaves a repeated song too
		command("13576257", "playmodel", 1);
		command("13576259", null, null);
		assertEquals(31, playing());
		// shuffle never plays the same song twice in a row
		command("13576257", "playmodel", 4);
		for (int i = 0; i < 4; i++) {
			long before = playing();
			songEnds();
			assertNotEquals(before, playing());
		}
	}

	/** Play all (no song) on a new, shorter queue plays its first song, wherever the last queue stood. */
	@Test
	public void aNewQueueStartsAtItsFirstSong() {
		command("13576251", "playid", 32L);
		queue(DaoManage.GetDao(service), 12, 41);
		service.onStartCommand(new Intent().putExtra("state", "13576251").putExtra("listid", 12L).putExtra("playid", -1L), 0, 2);
		ShadowLooper.idleMainLooper();
		assertEquals(41, playing());
	}

	@Test
	public void aPhoneCallPauses() {
		command("13576251", "playid", 31L);
		assertEquals(31, playing());
		shadowOf((TelephonyManager) service.getSystemService(Context.TELEPHONY_SERVICE))
				.setCallState(TelephonyManager.CALL_STATE_RINGING);
		service.sendBroadcast(new Intent("android.intent.action.PHONE_STATE"));
		ShadowLooper.idleMainLooper();
		assertFalse(service.mediaPlayer.isPlaying());
	}
}
