package com.renravan.android.activity;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.renravan.android.R;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.ActionPlayMusic;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataOnLine;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.Md5Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** DownloadServer fetches queued songs from the backend, checks their MD5, and MusicDownload_ shows them. */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloadTest {
	static {
		server.Backend.start();
	}

	Application app;
	DaoManage dao;
	DownloadServer service;

	@Before
	public void setUp() throws Exception {
		dao = MediaMP3ServerTest.freshDatabase();
		app = RuntimeEnvironment.getApplication();
		// two songs of album 11, stored for download as the download buttons do
		for (long id = 1101; id <= 1102; id++) {
			MusicCollectionList song = new MusicCollectionList();
			song.setDid(id);
			song.setName("song " + id);
			song.setClassify("album");
			song.setCover("95");
			song.setBelong("");
			song.setFilepath("http://app.example/music/" + id + ".mp3");
			AppUtils.saveMusicRecord(app, AppUtils.DOWNLOAD_RECORD, new MusicDataOnLine(song));
			// AppUtils.rootDir is fixed once per run, so an earlier test's file may be there
			fileOf(id).delete();
		}
		service = Robolectric.buildService(DownloadServer.class).create().get();
	}

	void command(String state, String key, Object value) {
		Intent intent = new Intent(app, DownloadServer.class).putExtra("state", state);
		if (value instanceof long[])
			intent.putExtra(key, (long[]) value);
		else
			intent.putExtra(key, (Long) value);
		service.onStartCommand(intent, 0, 1);
	}

	boolean queueDone() throws InterruptedException {
		return Launch.until(() -> DownloadServer.status == 198238);
	}

	File fileOf(long id) {
		return new File(dao.getallDownloadLoaclOfID(id).getFilepath());
	}

	@Test
	public void downloadsTwoSongsAndShowsThemPlayable() throws Exception {
		command("110102983", "didlist", new long[] { 1101, 1102 });
		assertTrue(queueDone());
		List finished = dao.getDownloadLoacl(true);
		assertEquals(2, finished.size());
		for (long id = 1101; id <= 1102; id++)
			assertEquals(Md5Util.md5(server.Backend.file("/music/" + id + ".mp3")), Md5Util.getFileMd5(fileOf(id)));

		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadServer.class),
				service.onBind(new Intent(app, DownloadServer.class)));
		MusicDownload_ screen = Robolectric.buildActivity(MusicDownload_.class).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.downloadfragment_id_7e);
		assertEquals(2, list.getAdapter().getCount());
		// a finished song plays from its file
		View row = list.getAdapter().getView(1, null, list);
		list.performItemClick(row, 1, 1);
		Intent player = shadowOf(app).getNextStartedActivity();
		assertEquals(MediaPlayerMP3_S_.class.getName(), player.getComponent().getClassName());
		assertEquals(1102L, player.getLongExtra("palyid", -1));
		assertEquals(fileOf(1102).getPath(), ((ActionPlayMusic) dao.getActionPlayList().get(1)).getFilepath());
	}

	@Test
	public void aFileWithAnotherMd5IsNotKept() throws Exception {
		DownloadLoacl other = dao.getallDownloadLoaclOfID(1102);
		other.setFileMD5("0123456789abcdef0123456789abcdef");
		dao.updataDownloadLoacl(other);
		command("110102983", "didlist", new long[] { 1101, 1102 });
		assertTrue(queueDone());
		assertEquals(1, dao.getDownloadLoacl(true).size());
		assertTrue(fileOf(1101).exists());
		assertFalse(fileOf(1102).exists());
		assertFalse(new File(fileOf(1102).getPath() + "dll").exists());
	}

	@Test
	public void aCancelledSongIsNotFetched() throws Exception {
		command("110102983", "didlist", new long[] { 1101, 1102 });
		command("110102986", "did", 1102L);
		assertTrue(queueDone());
		assertEquals(1, dao.getDownloadLoacl(true).size());
		assertTrue(fileOf(1101).exists());
		assertFalse(fileOf(1102).exists());
	}
}
