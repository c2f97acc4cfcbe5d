package com.renravan.android.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.tool.MediaFileScanner;
import com.renravan.android.tool.ScanCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** MusicLocalFile_ finds the music folders, scans them and stores the songs as local records. */
@RunWith(RobolectricTestRunner.class)
public class MusicLocalFileTest {

	/** Three songs and a note in Music/kids; no folder is saved yet, so opening the screen starts the scan. */
	static MusicLocalFile scanKids(DaoManage dao) throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "Music/kids");
		folder.mkdirs();
		for (String name : new String[] { "a.mp3", "b.WMA", "c.mp3", "notes.txt" }) {
			FileOutputStream out = new FileOutputStream(new File(folder, name));
			out.write(name.getBytes());
			out.close();
		}
		MusicLocalFile screen = Robolectric.buildActivity(MusicLocalFile_.class).setup().get();
		assertTrue(Launch.until(() -> dao.getLoaclMusicFile().size() == 3));
		return screen;
	}

	@Test
	public void scansAFolderAndKeepsOnlyItsMusic() throws Exception {
		DaoManage dao = MediaMP3ServerTest.freshDatabase();
		MusicLocalFile screen = scanKids(dao);
		File folder = new File(Environment.getExternalStorageDirectory(), "Music/kids");
		List names = new ArrayList();
		List dids = new ArrayList();
		for (Object song : dao.getLoaclMusicFile()) {
			names.add(((DownloadLoacl) song).getName());
			dids.add(((DownloadLoacl) song).getCid());
		}
		Collections.sort(names);
		assertEquals("[a.mp3, b.WMA, c.mp3]", names.toString());
		// each song of the scan has its own did, "2000" and the scan's time, one after another
		Collections.sort(dids);
		assertEquals((Long) dids.get(0) + 1, dids.get(1));
		assertEquals((Long) dids.get(0) + 2, dids.get(2));
		assertEquals(folder.getPath(), screen.prefs.getString("localpath", null));

		ListAdapter folders = ((ListView) screen.findViewById(R.id.mylist)).getAdapter();
		assertEquals(1, folders.getCount());
		TextView where = (TextView) folders.getView(0, null, null).findViewById(R.id.localmusi_whereisfolder);
		assertEquals("3首," + folder.getPath(), where.getText().toString());

		// the folder opens, and its second song is the one that plays
		ListView list = (ListView) screen.findViewById(R.id.mylist);
		list.performItemClick(folders.getView(0, null, list), 0, 0);
		View second = list.getAdapter().getView(1, null, list);
		String name = ((TextView) second.findViewById(R.id.musictitle)).getText().toString();
		// its heart keeps what the scan stored of the song
		second.findViewById(R.id.locallove).performClick();
		for (Object song : dao.getLoaclMusicFile())
			if (name.equals(((DownloadLoacl) song).getName()))
				assertEquals("-1 --", ((DownloadLoacl) song).getFilesize() + " " + ((DownloadLoacl) song).getDownpath());
		list.performItemClick(second, 1, 1);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
		MediaPlayerMP3_S player = Robolectric.buildActivity(MediaPlayerMP3_S_.class, Launch.nextStarted(screen)).setup().get();
		Launch.serve(service);
		assertEquals(name, ((TextView) player.findViewById(R.id.media_mp3_title)).getText().toString());
	}

	@Test
	public void aFolderThatIsGoneIsSkipped() throws Exception {
		File kids = new File(Environment.getExternalStorageDirectory(), "Music/kids");
		kids.mkdirs();
		new File(kids, "a.mp3").createNewFile();
		List found = new ArrayList();
		boolean[] done = { false };
		MediaFileScanner.getInstance(RuntimeEnvironment.getApplication()).scanMusicFiles(
				Arrays.asList(new File(kids.getParentFile(), "gone"), kids), 0, new ScanCallback() {
					public void onText(String text) {
						found.add(text);
					}

					public void onDone(boolean finished) {
						done[0] = finished;
					}

					public void onError(Exception exception) {
					}
				});
		assertTrue(Launch.until(() -> done[0]));
		assertEquals("[" + new File(kids, "a.mp3").getPath() + "]", found.toString());
	}

	MediaMP3Server service;

	@After
	public void pausePlayer() {
		Launch.pause(service);
	}
}
