package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.tool.BabyAgeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Album detail lists the album's songs, collects it, and plays it (the history keeps it). */
@RunWith(RobolectricTestRunner.class)
public class MusicAlbumTest {

	static MusicTableDetail_ open(long albumId) {
		Intent intent = new Intent().putExtra("did", albumId).putExtra("classify", "");
		return Robolectric.buildActivity(MusicTableDetail_.class, intent).setup().get();
	}

	static String song(MusicTableDetail detail, int i) {
		View row = detail.songListView.getAdapter().getView(i, null, detail.songListView);
		return ((TextView) row.findViewById(R.id.announcertitle)).getText().toString();
	}

	/** The row on screen that shows the text. */
	static View row(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++)
			if (HomeTest.withText(list.getChildAt(i), text, false) != null)
				return list.getChildAt(i);
		return null;
	}

	/** Taps the hub's recommended album and opens the screen it starts. */
	static MusicTableDetail_ openFromHub(BabySeeMusicActivity_ hub, final String album) throws Exception {
		final ListView albums = (ListView) hub.findViewById(R.id.list_musictable);
		assertTrue(Launch.until(() -> row(albums, "经典摇篮曲") != null || albums.getFirstVisiblePosition() > 0));
		for (int i = 0; row(albums, album) == null && i < albums.getCount(); i++) {
			albums.setSelection(i);
			ShadowLooper.idleMainLooper();
		}
		row(albums, album).performClick();
		return Robolectric.buildActivity(MusicTableDetail_.class, Launch.nextStarted(hub)).setup().get();
	}

	MediaMP3Server service;

	@After
	public void pausePlayer() {
		Launch.pause(service);
	}

	@Test
	public void songsListedCollectedAndPlayed() throws Exception {
		DaoManage dao = MediaMP3ServerTest.freshDatabase();
		BabyAgeUtil.ageResult = new int[] { 1, 0, 1 };
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
		BabySeeMusicActivity_ hub = Robolectric.buildActivity(BabySeeMusicActivity_.class).setup().get();
		final MusicTableDetail_ detail = openFromHub(hub, "经典摇篮曲");
		// the three songs are on screen, under the cover
		assertTrue(Launch.until(() -> detail.songListView.getChildCount() == 3));
		final ImageView cover = (ImageView) detail.findViewById(R.id.album_cover_img);
		assertTrue(Launch.until(() -> cover.getDrawable() != null));
		assertEquals("经典摇篮曲", ((TextView) detail.findViewById(R.id.album_name)).getText().toString());

		detail.findViewById(R.id.album_collect).performClick();
		assertTrue(dao.checkCollectTableBoolean(11));
		// a collected album opens from the songs stored under its id
		MusicTableDetail_ local = open(11);
		assertEquals(3, local.musicList.size());
		assertEquals("月亮船", song(local, 2));

		// a tapped song plays in the player, and two nexts later the row of the third is marked
		detail.songListView.performItemClick(row(detail.songListView, "摇篮曲"), 0, 0);
		MediaPlayerMP3_S player = Robolectric.buildActivity(MediaPlayerMP3_S_.class, Launch.nextStarted(detail)).setup().get();
		Launch.serve(service);
		player.nextButton.performClick();
		Launch.serve(service);
		player.nextButton.performClick();
		Launch.serve(service);
		assertEquals(1103, detail.currentActionId);
		assertEquals(row(detail.songListView, "月亮船").findViewById(R.id.playingIndicator), detail.playingIndicator);
		assertEquals(3, dao.getActionPlayList().size());
		assertEquals("经典摇篮曲", ((PlayRecord) dao.getHistory().get(0)).getName());

		// play all on a shorter album plays its first song
		player.finish();
		final MusicTableDetail_ shorter = openFromHub(hub, "世界童谣");
		assertTrue(Launch.until(() -> shorter.songListView.getChildCount() == 2));
		shorter.findViewById(R.id.txt_album_collect).performClick();
		Launch.serve(service);
		assertEquals(1301, shorter.currentActionId);
		assertEquals(13, dao.getActionPlayListId());
	}

	/** A category tile's albums for the month, page by page. */
	@Test
	public void categoryPagesAlbumsOfTheMonth() throws Exception {
		Launch.freshDatabase();
		Intent intent = new Intent().putExtra("cid", 26).putExtra("moth", 60).putExtra("tital", "音乐耳朵");
		final MusicAndClass_ list = Robolectric.buildActivity(MusicAndClass_.class, intent).setup().get();
		assertTrue(Launch.until(() -> list.presenter.itemCount() == 5));
		list.onLoadMore();
		assertTrue(Launch.until(() -> list.presenter.itemCount() == 6));
		PlayRecord last = (PlayRecord) list.presenter.items.get(5);
		assertEquals("乐器王国", last.getName());
		assertEquals("音乐耳朵", last.getKeyword());
	}

	/** Recommendations first, then the albums found; an empty name and a name nothing matches. */
	@Test
	public void searchShowsRecommendationsThenMatches() throws Exception {
		Launch.freshDatabase();
		BabyAgeUtil.ageResult = new int[] { 1, 0, 1 };
		final MusicAndSrech_ search = Robolectric.buildActivity(MusicAndSrech_.class, new Intent()).setup().get();
		assertTrue(Launch.until(() -> search.adapter.items.size() == 5));
		search.findViewById(R.id.go_btn).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		assertEquals(0, search.adapter.items.size());

		search.searchInput.setText("没有这首歌");
		search.findViewById(R.id.go_btn).performClick();
		assertTrue(Launch.until(() -> !"请输入内容".equals(ShadowToast.getTextOfLatestToast())));
		assertEquals(0, search.adapter.items.size());

		search.searchInput.setText("摇篮");
		search.findViewById(R.id.go_btn).performClick();
		assertTrue(Launch.until(() -> search.adapter.items.size() == 1));
		assertEquals("经典摇篮曲", ((PlayRecord) search.adapter.items.get(0)).getName());
	}
}
