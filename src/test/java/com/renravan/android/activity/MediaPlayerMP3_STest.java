package com.renravan.android.activity;

import android.app.Application;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.server.MediaMP3ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The player screen drives MediaMP3Server; the mini player reopens it. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerMP3_STest {
	Application app;
	MediaMP3Server service;

	@Before
	public void setUp() throws Exception {
		app = (Application) MediaMP3ServerTest.queueTwoSongs();
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
	}

	/** Hands the service what the screen started, as Android would, and lets both run. */
	void run() {
		Launch.serve(service);
	}

	String text(MediaPlayerMP3_S player, int id) {
		return ((TextView) player.findViewById(id)).getText().toString();
	}

	@Test
	public void opensOnTheQueueAndDrivesTheService() {
		Intent open = new Intent(app, MediaPlayerMP3_S_.class).putExtra("listid", 11L).putExtra("palyid", 31L)
				.putExtra("position", 0);
		MediaPlayerMP3_S player = Robolectric.buildActivity(MediaPlayerMP3_S_.class, open).setup().get();
		run();
		assertTrue(service.playing);
		assertEquals("song 31", text(player, R.id.media_mp3_title));
		assertEquals(1000, player.progressBar.getMax());
		assertEquals(3, player.musicList.getAdapter().getCount());

		player.nextButton.performClick();
		run();
		assertEquals("song 32", text(player, R.id.media_mp3_title));
		player.prevButton.performClick();
		run();
		assertEquals("song 31", text(player, R.id.media_mp3_title));

		// the mode button goes list loop -> shuffle
		player.modeButton.performClick();
		run();
		assertEquals("4", "" + player.modeButton.getTag());

		player.playButton.performClick();
		run();
		assertFalse(player.playing);
		assertFalse(service.playing);
	}

	@Test
	public void miniPlayerReopensThePlayer() {
		RelativeLayout bar = (RelativeLayout) LayoutInflater.from(app).inflate(R.layout.music_player_bar, null);
		ListView queue = new ListView(app);
		queue.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
		MusicPlayerPanel.create(app, bar, queue);
		bar.performClick();
		// the service is started, then OPEN goes to broadcasts.MyReceiver, which opens the player on the queue
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertEquals("13576251", shadowOf(app).getNextStartedService().getStringExtra("state"));
		Intent next = shadowOf(app).getNextStartedActivity();
		assertEquals(MediaPlayerMP3_S_.class.getName(), next.getComponent().getClassName());
		assertEquals(31L, next.getLongExtra("palyid", -1));
		assertEquals(0, next.getIntExtra("position", -1));
	}
}
