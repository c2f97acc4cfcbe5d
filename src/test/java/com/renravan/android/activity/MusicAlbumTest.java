package com.renravan.android.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.tool.BabyAgeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: album detail lists the album's songs, collects it, and plays it (job 21 keeps it in the history). */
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

	@Test
	public void songsListedCollectedAndPlayed() throws Exception {
		Launch.freshDatabase();
		final MusicTableDetail_ detail = open(11);
		assertTrue(Launch.until(() -> detail.musicList.size() == 3));
		assertEquals("摇篮曲", song(detail, 0));
		assertEquals("经典摇篮曲", ((TextView) detail.findViewById(R.id.album_name)).getText().toString());

		detail.findViewById(R.id.album_collect).performClick();
		DaoManage dao = DaoManage.GetDao(detail);
		assertTrue(dao.checkCollectTableBoolean(11));
		// a collected album opens from the songs stored under its id
		MusicTableDetail_ local = open(11);
		assertEquals(3, local.musicList.size());
		assertEquals("月亮船", song(local, 2));

		local.findViewById(R.id.txt_album_collect).performClick();
		Application app = RuntimeEnvironment.getApplication();
		Intent play = shadowOf(app).getNextStartedService();
		assertEquals(MediaMP3Server.class.getName(), play.getComponent().getClassName());
		assertEquals("13576251", play.getStringExtra("state"));
		assertEquals(11L, play.getLongExtra("listid", 0));
		assertEquals(3, dao.getActionPlayList().size());
		assertEquals("经典摇篮曲", ((PlayRecord) dao.getHistory().get(0)).getName());
	}

	/** Job 13: a category tile's albums for the month, page by page. */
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

	/** Job 15: recommendations first, then the albums found; an empty name and a name nothing matches. */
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
