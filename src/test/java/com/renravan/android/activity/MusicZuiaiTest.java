package com.renravan.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.TableDataCollect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The other version's favourites screen: collected albums on page 0, loved songs on page 1, from the same database. */
@RunWith(RobolectricTestRunner.class)
public class MusicZuiaiTest {

	@Test
	public void showsCollectedAlbumAndLovedSong() throws Exception {
		Context context = Launch.freshDatabase();
		DaoManage dao = DaoManage.GetDao(context);
		dao.getDataCollectionMusic().insertlove(new MusicDataCollect(new MusicCollectionList(null, 1101L, 1L,
				"小星星", "儿歌", "", DaoManage.TABLE_ITEM_NULL, "", "", "", 0L, "")), 999999909L);
		dao.insterCollect(new TableDataCollect(new PlayRecord(null, 11L, 1L, "宝宝儿歌", "儿歌", 0L, 1L,
				DaoManage.TABLE_ITEM_NULL, 1L, "")));

		final MusicZuiai zuiai = Robolectric.buildActivity(MusicZuiai.class).setup().get();
		ListView tables = zuiai.tableFragment.resultList;
		assertEquals(1, tables.getAdapter().getCount());
		TextView album = (TextView) tables.getAdapter().getView(0, null, tables).findViewById(R.id.musictable_list_node_title_title);
		assertEquals("宝宝儿歌", album.getText().toString());

		((RadioButton) zuiai.tabGroup.getChildAt(1)).setChecked(true);
		assertEquals(1, zuiai.viewPager.getCurrentItem());
		final ListView songs = (ListView) zuiai.loveFragment.getView().findViewById(R.id.wode_gequ);
		assertTrue(Launch.until(() -> songs.getAdapter().getCount() == 1));
		TextView song = (TextView) songs.getAdapter().getView(0, null, songs).findViewById(R.id.item_name);
		assertEquals("小星星", song.getText().toString());
	}

	@Test
	public void deselectingAllAfterOneRowWasUncheckedDeletesNothing() throws Exception {
		DaoManage dao = DaoManage.GetDao(Launch.freshDatabase());
		for (long did = 1101L; did <= 1102L; did++) {
			dao.getDataCollectionMusic().insertlove(new MusicDataCollect(new MusicCollectionList(null, did, 1L,
					"小星星" + did, "儿歌", "", DaoManage.TABLE_ITEM_NULL, "", "", "", 0L, "")), 999999909L);
		}
		MusicZuiai zuiai = Robolectric.buildActivity(MusicZuiai.class).setup().get();
		((RadioButton) zuiai.tabGroup.getChildAt(1)).setChecked(true);
		View page = zuiai.loveFragment.getView();
		final ListView songs = (ListView) page.findViewById(R.id.wode_gequ);
		assertTrue(Launch.until(() -> songs.getChildCount() == 2));
		zuiai.loveFragment.showEdit();
		page.findViewById(R.id.but_choseall).performClick();
		((CheckBox) songs.getChildAt(0).findViewById(R.id.item_check)).setChecked(false);
		page.findViewById(R.id.but_choseall).performClick();
		page.findViewById(R.id.but_del).performClick();
		assertEquals(2, dao.getDataCollectionMusic().getMusicCollectionList().size());
	}
}
