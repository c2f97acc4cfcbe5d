package com.renravan.android.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.BabySeeMusicActivity_;
import com.renravan.android.activity.Launch;
import com.renravan.android.activity.MusicAndClass_;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.tool.BabyAgeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 10, 11, 14: the songs home tab and the hub list the albums the backend recommends for the month. */
@RunWith(RobolectricTestRunner.class)
public class MusicHubTest {
	static {
		server.Backend.start();
	}

	/** The album name shown in row i of a list of albums. */
	static String title(ListView list, int i) {
		View row = list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
		return ((TextView) row.findViewById(R.id.musictable_list_node_title_title)).getText().toString();
	}

	@Before
	public void month12() {
		BabyAgeUtil.ageResult = new int[] { 1, 0, 1 };
	}

	@Test
	public void hubPagesRecommendationsWithLoadMore() throws Exception {
		DaoManage dao = DaoManage.GetDao(Launch.freshDatabase());
		// job 21: the album played last (see MusicAlbumTest) is on the "我的" page
		dao.insterHistory(new TableDataCollect(new PlayRecord(null, 11L, 0L, "经典摇篮曲", "", 0L, 0L, "", 0L, "")));
		BabySeeMusicActivity_ hub = Robolectric.buildActivity(BabySeeMusicActivity_.class).setup().get();
		ViewPager pager = (ViewPager) hub.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		HomeFragment home = (HomeFragment) hub.getSupportFragmentManager().getFragments().get(0);
		assertEquals("经典摇篮曲", title(home.listView, 0));
		// job 13: a category tile opens that category's albums
		ViewGroup rows = (ViewGroup) hub.findViewById(R.id.linearlayout_layout);
		((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick();
		Intent category = shadowOf(hub).getNextStartedActivity();
		assertEquals(MusicAndClass_.class.getName(), category.getComponent().getClassName());
		assertEquals(26, category.getIntExtra("cid", 0));
		final RecommendFragment recommend = (RecommendFragment) hub.getSupportFragmentManager().getFragments().get(1);
		// six albums fit month 12: a page of five, then load more brings the last one
		assertTrue(Launch.until(() -> recommend.adapter.itemCount() == 5));
		recommend.onLoadMore();
		assertTrue(Launch.until(() -> recommend.adapter.itemCount() == 6));
		assertEquals("八音盒", title(recommend.listView, 5));
	}

	@Test
	public void homeTabListsTheMonthsAlbums() throws Exception {
		Launch.freshDatabase();
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final FrontFragment front = new FrontFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, front).commitNow();
		assertTrue(Launch.until(() -> front.listView.getAdapter().getCount() == 5));
		assertEquals("经典摇篮曲", title(front.listView, 0));
		// the row's bar collects the album with its songs; its check box plays it
		final DaoManage dao = DaoManage.GetDao(host);
		View row = front.listView.getAdapter().getView(0, null, front.listView);
		row.findViewById(R.id.musictable_list_node_collect).performClick();
		assertTrue(Launch.until(() -> MusicOneKeyTest.songs(dao, 11) == 3));
		assertTrue(dao.checkCollectTableBoolean(11));
		((CheckBox) row.findViewById(R.id.musictable_list_node_title_checkbox_title)).setChecked(true);
		assertTrue(Launch.until(() -> dao.getActionPlayListId() == 11));
		Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals("13576251", play.getStringExtra("state"));
	}
}
