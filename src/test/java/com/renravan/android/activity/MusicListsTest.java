package com.renravan.android.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.customview.CustomDialog;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DataCollectionMusicDao;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loved songs (one played from the scrolled list), own lists made from them, a download and a local song, songs added to lists from the favourites and an album's edit mode, and the belong tokens. */
@RunWith(RobolectricTestRunner.class)
public class MusicListsTest {

	/** Loves the first two songs of album 11 from its detail screen. */
	static DaoManage loveTwo() throws Exception {
		MediaMP3ServerTest.freshDatabase();
		final MusicTableDetail_ detail = MusicAlbumTest.open(11);
		assertTrue(Launch.until(() -> detail.musicList.size() == 3));
		for (int i = 0; i < 2; i++) {
			detail.songListView.getAdapter().getView(i, null, detail.songListView).findViewById(R.id.action_like).performClick();
		}
		return DaoManage.GetDao(detail);
	}

	static List songsOf(DaoManage dao, long listId) {
		dao.getDataCollectionMusic().setListId(listId);
		return dao.getDataCollectionMusic().getMusicCollectionList();
	}

	static long listNamed(DaoManage dao, String name) {
		for (Object table : dao.getAllCollectTable()) {
			if (name.equals(((CollectionTable) table).getName()))
				return ((CollectionTable) table).getListid();
		}
		return -1;
	}

	MediaMP3Server service;

	@After
	public void pausePlayer() {
		Launch.pause(service);
	}

	@Test
	public void favouritesListLovedSongsAndRemoveOne() throws Exception {
		DaoManage dao = loveTwo();
		// eight more, so the list scrolls
		for (long id = 1201; id <= 1208; id++)
			dao.getDataCollectionMusic().insertlove(new MusicDataCollect(new MusicCollectionList(null, id, 1L, "歌" + id,
					"儿歌", "", "60", "", "http://app.example/music/" + id + ".mp3", "", 0L, "")), 999999909L);
		final MusicLove_ love = Robolectric.buildActivity(MusicLove_.class).setup().get();
		assertEquals(10, love.musicList.size());

		// the first song plays and its row is marked; the next starts while its row is scrolled off
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
		love.listView.performItemClick(love.listView.getChildAt(0), 0, 0);
		MediaPlayerMP3_S player = Robolectric.buildActivity(MediaPlayerMP3_S_.class, Launch.nextStarted(love)).setup().get();
		Launch.serve(service);
		assertEquals(MusicAlbumTest.row(love.listView, "摇篮曲").findViewById(R.id.play_icon), love.playingIcon);
		assertEquals(View.VISIBLE, love.playingIcon.getVisibility());
		love.listView.setSelection(9);
		ShadowLooper.idleMainLooper();
		assertTrue(love.listView.getFirstVisiblePosition() > 1);
		player.nextButton.performClick();
		Launch.serve(service);
		assertEquals(1102, love.lastActionId);
		assertNull(love.playingIcon);
		// the last row is ticked in edit mode, and edit mode is left before the removal
		love.findViewById(R.id.topmenu_share).performClick();
		ShadowLooper.idleMainLooper();
		love.listView.performItemClick(love.listView.getChildAt(9 - love.listView.getFirstVisiblePosition()), 9, 9);
		love.findViewById(R.id.topmenu_share).performClick();
		ShadowLooper.idleMainLooper();

		love.listView.getAdapter().getView(0, null, love.listView).findViewById(R.id.favoriteBox).performClick();
		assertTrue(Launch.until(() -> love.musicList.size() == 9));
		assertEquals("小星星", ((MusicDataInterface) love.musicList.get(0)).getName());
		// the rows follow the new list: the removed song's row is gone and the first row shows the song it plays
		love.listView.setSelection(0);
		ShadowLooper.idleMainLooper();
		assertNull(MusicAlbumTest.row(love.listView, "摇篮曲"));
		assertEquals("小星星", ((TextView) love.listView.getChildAt(0).findViewById(R.id.titleView)).getText().toString());
		// 添加 then sends only the row ticked in the list on screen
		love.findViewById(R.id.topmenu_share).performClick();
		ShadowLooper.idleMainLooper();
		love.listView.performItemClick(love.listView.getChildAt(0), 0, 0);
		love.findViewById(R.id.addto).performClick();
		assertArrayEquals(new long[] { 1102 }, Launch.nextStarted(love).getLongArrayExtra("arreyid"));
	}

	@Test
	public void newListMadeOfSongsPickedOnEachPage() throws Exception {
		DaoManage dao = loveTwo();
		MyMusicTableLove_ mine = Robolectric.buildActivity(MyMusicTableLove_.class).setup().get();
		EditText name = new EditText(mine);
		name.setText("睡前");
		new MusicNewNameClickListener(mine, name, new CustomDialog(mine, new View(mine), 1, 1)).onClick(null);
		Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
		assertEquals(2, pick.getIntExtra("newtype", 0));

		// the second and third pages offer a finished download and the songs of a scanned folder
		dao.insterDownFile(new DownloadLoacl(null, 1103L, 0L, "月亮船", "95", "", "/sdcard/1103.mp3", "", "", 0L, "", "", 100));
		MusicLocalFileTest.scanKids(dao);

		final MusicNewYiJian_ picker = Robolectric.buildActivity(MusicNewYiJian_.class, pick).setup().get();
		ListView favourites = (ListView) ((Fragment) picker.fragmentList.get(0)).getView();
		for (int i = 0; i < 2; i++) {
			favourites.performItemClick(favourites.getAdapter().getView(i, null, favourites), i, i);
		}
		picker.tabGroup.check(R.id.tabchecklistener_id_6d);
		assertTrue(Launch.until(() -> ((Fragment) picker.fragmentList.get(2)).getView() != null));
		ListView downloads = (ListView) ((Fragment) picker.fragmentList.get(1)).getView();
		downloads.performItemClick(downloads.getAdapter().getView(0, null, downloads), 0, 0);
		picker.tabGroup.check(R.id.tabchecklistener_id_6e);
		// the folder opens, then its first song is ticked
		ListView local = (ListView) ((Fragment) picker.fragmentList.get(2)).getView().findViewById(R.id.localmusic_ListView);
		for (int i = 0; i < 2; i++) {
			local.performItemClick(local.getAdapter().getView(0, null, local), 0, 0);
		}
		assertTrue(Launch.until(() -> picker.selectedList.size() == 4));
		picker.doneButton.performClick();
		assertTrue(picker.isFinishing());

		long listId = listNamed(dao, "睡前");
		assertEquals(4, songsOf(dao, listId).size());
		mine = Robolectric.buildActivity(MyMusicTableLove_.class).setup().get();
		assertEquals("睡前", ((CollectionTable) mine.collectAdapter.items.get(0)).getName());
	}

	@Test
	public void songsAddedToListsKeepEachToken() throws Exception {
		DaoManage dao = loveTwo();
		// from the favourites, with the queue playing: both ticked and added, then the second unticked and added again
		MusicLove_ love = Robolectric.buildActivity(MusicLove_.class).setup().get();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
		love.listView.performItemClick(love.listView.getChildAt(0), 0, 0);
		Robolectric.buildActivity(MediaPlayerMP3_S_.class, Launch.nextStarted(love)).setup();
		Launch.serve(service);
		love.findViewById(R.id.topmenu_share).performClick();
		ShadowLooper.idleMainLooper();
		for (int i = 0; i < 2; i++)
			love.listView.performItemClick(love.listView.getChildAt(i), i, i);
		love.findViewById(R.id.addto).performClick();
		assertEquals(2, Launch.nextStarted(love).getLongArrayExtra("arreyid").length);
		love.listView.performItemClick(love.listView.getChildAt(1), 1, 1);
		love.findViewById(R.id.addto).performClick();
		Intent one = Launch.nextStarted(love);
		assertArrayEquals(new long[] { 1101 }, one.getLongArrayExtra("arreyid"));
		MusicNewTable_ add = Robolectric.buildActivity(MusicNewTable_.class, one).setup().get();
		add.nameInput.setText("晨起歌");
		add.confirmButton.performClick();
		long first = listNamed(dao, "晨起歌");

		// from the album's edit mode: all ticked, the third unticked, added to that list
		final MusicTableDetail_ album = MusicAlbumTest.open(11);
		assertTrue(Launch.until(() -> album.songListView.getChildCount() == 3));
		album.findViewById(R.id.topmenu_share).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(View.VISIBLE, album.editBar.getVisibility());
		album.findViewById(R.id.txt_all).performClick();
		album.songListView.performItemClick(MusicAlbumTest.row(album.songListView, "月亮船"), 2, 2);
		album.findViewById(R.id.txt_collect).performClick();
		add = Robolectric.buildActivity(MusicNewTable_.class, Launch.nextStarted(album)).setup().get();
		add.tableList.performItemClick(add.tableList.getAdapter().getView(0, null, add.tableList), 0, 0);
		// leaving edit mode unticked the songs
		assertFalse(((CheckBox) MusicAlbumTest.row(album.songListView, "摇篮曲").findViewById(R.id.listmore)).isChecked());
		assertTrue(add.isFinishing());
		assertEquals(2, songsOf(dao, first).size());

		// 1101 is in the favourites and the list: leaving the list keeps it loved, unloving keeps nothing else
		DataCollectionMusicDao songs = dao.getDataCollectionMusic();
		songs.delBelong(Long.valueOf(1101), Long.valueOf(first));
		assertEquals(1, songsOf(dao, first).size());
		assertEquals(2, songsOf(dao, 999999909L).size());
		songs.dellove(1102);
		assertEquals(1, songsOf(dao, 999999909L).size());
		assertEquals(1, songsOf(dao, first).size());
		assertFalse(songs.checkMusicColl(1102));
	}
}
