package com.renravan.android.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.BabySeeMusicActivity_;
import com.renravan.android.activity.FragmentAactivityM_;
import com.renravan.android.activity.Launch;
import com.renravan.android.activity.MusicAndClass_;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.server.MediaMP3ServerTest;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.PlayRecord;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.tool.BabyAgeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The songs home tab and the hub list the albums the backend recommends for the month; a queued album plays, and the mini players of the hub and of its "我的" screens follow it. */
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

	ServiceController<MediaMP3Server> player;

	@Before
	public void month12() {
		BabyAgeUtil.ageResult = new int[] { 1, 0, 1 };
	}

	/** Stopped (its onDestroy ends the process), or its progress thread would go on ticking into the next test. */
	@After
	public void stopPlayer() {
		if (player != null)
			player.withIntent(new Intent().putExtra("state", "13576253")).startCommand(0, 2);
	}

	@Test
	public void hubPagesRecommendationsWithLoadMore() throws Exception {
		DaoManage dao = DaoManage.GetDao(Launch.freshDatabase());
		// the album played last (see MusicAlbumTest) is on the "我的" page
		dao.insterHistory(new TableDataCollect(new PlayRecord(null, 11L, 0L, "经典摇篮曲", "", 0L, 0L, "", 0L, "")));
		BabySeeMusicActivity_ hub = Robolectric.buildActivity(BabySeeMusicActivity_.class).setup().get();
		ViewPager pager = (ViewPager) hub.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		HomeFragment home = (HomeFragment) hub.getSupportFragmentManager().getFragments().get(0);
		assertEquals("经典摇篮曲", title(home.listView, 0));
		// a category tile opens that category's albums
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
	public void homeTabFollowsThePlayerAfterItsPageComesBack() throws Exception {
		Launch.freshDatabase();
		FragmentAactivityM_ home = Robolectric.buildActivity(FragmentAactivityM_.class).setup().get();
		home.findViewById(R.id.tab_classify).performClick();
		final FrontFragment front = (FrontFragment) home.getSupportFragmentManager().getFragments().stream()
				.filter(f -> f instanceof FrontFragment).findFirst().get();
		assertTrue(Launch.until(() -> front.listView.getAdapter().getCount() == 5));
		// the last tab takes its page out, and going back builds it again
		home.findViewById(R.id.tab_setting).performClick();
		slide(home);
		assertEquals(null, front.getView());
		home.findViewById(R.id.tab_classify).performClick();
		slide(home);
		home.sendBroadcast(new Intent(MediaMP3Server.seekbarAction).putExtra("action", "2").putExtra("listid", 11L));
		shadowOf(Looper.getMainLooper()).idle();
		View row = front.listView.getAdapter().getView(0, null, front.listView);
		assertTrue(((CheckBox) row.findViewById(R.id.musictable_list_node_title_checkbox_title)).isChecked());
	}

	/** Draws the screen's frames for a second, as the device does while the pager slides to its page. */
	static void slide(Activity screen) {
		Canvas canvas = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
		for (int i = 0; i < 60; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			screen.getWindow().getDecorView().draw(canvas);
		}
	}

	/** The screen's mini player lists the three queued songs and has taken the length from the service's tick. */
	static boolean miniPlayerFollows(Activity screen) {
		ListView queue = (ListView) screen.findViewById(R.id.mediaplayerlistplay);
		if (queue == null)
			queue = (ListView) screen.findViewById(screen instanceof BabySeeMusicActivity_ ? R.id.listContainer : R.id.musicAdapter);
		return queue.getChildCount() == 3 && ((SeekBar) screen.findViewById(R.id.progressBar_81)).getMax() == 600000;
	}

	@Test
	public void homeTabQueuesAnAlbumThatTheMiniPlayersFollow() throws Exception {
		MediaMP3ServerTest.freshDatabase();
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

		// the service plays it and ticks; the hub and each screen of its "我的" rows show the queue
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		player = Robolectric.buildService(MediaMP3Server.class, play).create().startCommand(0, 1);
		Intent bind = new Intent(host, DownloadServer.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(),
				Robolectric.buildService(DownloadServer.class).create().get().onBind(bind));
		final BabySeeMusicActivity_ hub = Robolectric.buildActivity(BabySeeMusicActivity_.class).setup().get();
		assertTrue(Launch.until(() -> miniPlayerFollows(hub)));
		ViewGroup rows = (ViewGroup) hub.findViewById(R.id.ll_my_layout_menu_hd);
		assertEquals(4, rows.getChildCount());
		for (int i = 0; i < 4; i++) {
			assertTrue(rows.getChildAt(i).getWidth() > 0 && rows.getChildAt(i).getHeight() > 0);
			rows.getChildAt(i).performClick();
			Intent open = shadowOf(hub).getNextStartedActivity();
			final Activity screen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup().get();
			assertTrue(Launch.until(() -> miniPlayerFollows(screen)));
		}
	}
}
