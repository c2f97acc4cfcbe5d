package com.renravan.android.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.activity.Launch;
import com.renravan.android.activity.MediaPlayerMP3_S_;
import com.renravan.android.activity.MediaPlayerMP3_YiJian_;
import com.renravan.android.activity.Music_YiJianSeting_;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-key lists with their icons, their first tap, later taps, shortcuts, the one-key player and settings. */
@RunWith(RobolectricTestRunner.class)
public class MusicOneKeyTest {

	static int songs(DaoManage dao, long listId) {
		dao.getDataCollectionMusic().setListId(listId);
		return dao.getDataCollectionMusic().size();
	}

	static Intent lastBroadcast(Application app, String action) {
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		for (int i = sent.size() - 1; i >= 0; i--) {
			if (action.equals(sent.get(i).getAction()))
				return sent.get(i);
		}
		return null;
	}

	MediaMP3Server service;

	@After
	public void pausePlayer() {
		Launch.pause(service);
	}

	@Test
	public void firstTapKeepsTheListThenPlaysItInOneKeyMode() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		final DaoManage dao = DaoManage.GetDao(Launch.freshDatabase());
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		final CustomListFragment lists = new CustomListFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lists).commitNow();
		assertTrue(Launch.until(() -> lists.displayTables.size() == 6));
		assertEquals(7, lists.gridView.getChildCount());
		// each cell, the "+" one too, shows its icon once laid out
		for (int i = 0; i < 7; i++) {
			View icon = lists.gridView.getChildAt(i).findViewById(R.id.imageView);
			assertTrue(Launch.until(() -> icon.getWidth() > 0));
			assertTrue(((ImageView) icon).getDrawable() != null || icon.getBackground() != null);
		}

		lists.gridView.getChildAt(0).performClick();
		assertTrue(Launch.until(() -> dao.checkCustomBoolean(91)));
		assertTrue(app.getSharedPreferences("userdata", 0).getString("defaultdata", "").startsWith("true,false"));
		Intent shortcut = lastBroadcast(app, "com.android.launcher.action.INSTALL_SHORTCUT");
		assertEquals("晨起", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent open = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(MediaPlayerMP3_S_.class.getName(), open.getComponent().getClassName());
		assertEquals(91L, open.getLongExtra("listid", 0));
		Intent download = shadowOf(app).getNextStartedService();
		assertEquals(DownloadServer.class.getName(), download.getComponent().getClassName());
		assertEquals(2, download.getLongArrayExtra("didlist").length);

		lists.gridView.getChildAt(0).performClick();
		Intent play = shadowOf(host).getNextStartedActivity();
		assertEquals(MediaPlayerMP3_S_.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getBooleanExtra("isyijian", false));
		assertEquals(91L, play.getLongExtra("listid", 0));
		assertEquals(2, dao.getActionPlayList().size());
		// the player screen plays the list
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		service = Robolectric.buildService(MediaMP3Server.class).create().get();
		Robolectric.buildActivity(MediaPlayerMP3_S_.class, play).setup();
		Launch.serve(service);
		assertTrue(service.playing);
		// the other version's one-key player, on a list that is gone, says so and shows no rows
		MediaPlayerMP3_YiJian_ missing = Robolectric.buildActivity(MediaPlayerMP3_YiJian_.class, new Intent().putExtra("listid", 777L)).setup().get();
		Launch.serve(service);
		assertTrue(ShadowToast.showedToast("一件任务数据加载异常"));
		assertEquals(0, ((ListView) missing.findViewById(R.id.playlist)).getChildCount());
		// on the list, it shows 《name》 and its songs
		MediaPlayerMP3_YiJian_ player = Robolectric.buildActivity(MediaPlayerMP3_YiJian_.class, new Intent().putExtra("listid", 91L)).setup().get();
		Launch.serve(service);
		ListView songs = (ListView) player.findViewById(R.id.playlist);
		assertTrue(Launch.until(() -> songs.getChildCount() == 3));
		assertEquals("晨起", ((TextView) songs.getChildAt(0).findViewById(R.id.title)).getText().toString());
		String title = "";
		for (int id : new int[] { R.id.but_tital, R.id.topmenu_title, R.id.subtital })
			title += ((TextView) player.findViewById(id)).getText();
		assertEquals("《晨起》", title);

		// the player's help opens the settings of the list; a changed play mode is kept in its row, the volume as it was
		CustomizedTable row = dao.getCustomTableData(91);
		row.setSound(4L); // of the music stream's 15 steps
		dao.updataCustomTable(row);
		Music_YiJianSeting_ settings = Robolectric.buildActivity(Music_YiJianSeting_.class, new Intent().putExtra("id", 91L)).setup().get();
		settings.findViewById(R.id.yijian_play_mode_radio2).performClick();
		assertTrue(Launch.until(() -> dao.getCustomTableData(91).getPlaymodel() == 4));
		assertEquals(4L, (long) dao.getCustomTableData(91).getSound());
	}
}
