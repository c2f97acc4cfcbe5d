package com.renravan.android.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renravan.android.R;
import com.renravan.android.notification.NotificationHelper;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataCollect;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category and its next page, article search, reading, sharing and collecting an article, the plan of article 11. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {
	Context context;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
	}

	@Test
	public void categoryPageThenNextPage() throws Exception {
		Intent intent = new Intent(context, BaMa_Classify_Two_.class).putExtra("index", 0)
				.putExtra("moth", 7).putExtra("day", 3);
		final BaMa_Classify_Two_ screen = Robolectric.buildActivity(BaMa_Classify_Two_.class, intent).setup().get();
		final TextView count = (TextView) screen.findViewById(R.id.class_backview_toptext);
		assertTrue(Launch.until(() -> "6篇".equals(count.getText().toString())));
		assertEquals("魔方妈妈秘籍", ((TextView) screen.findViewById(R.id.titleName)).getText().toString());
		assertEquals(5, screen.items.size());
		screen.onLoadMore();
		assertTrue(Launch.until(() -> screen.items.size() == 6));
		assertEquals(2, screen.pageNo);
		shadowOf(screen.listView).performItemClick(screen.listView.getHeaderViewsCount());
		Intent read = shadowOf(screen).getNextStartedActivity();
		assertEquals(screen.ids[read.getIntExtra("index", -1)], ((com.renravan.android.net.ArticleItem) screen.items.get(0)).id);
	}

	@Test
	public void searchFindsOrTellsNothing() throws Exception {
		final BaMa_Serch_ screen = Robolectric.buildActivity(BaMa_Serch_.class).setup().get();
		EditText keyword = (EditText) screen.findViewById(R.id.baba_searchRes);
		screen.findViewById(R.id.baby_back_too).performClick();
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());

		keyword.setText("纸板");
		screen.findViewById(R.id.baby_back_too).performClick();
		assertTrue(Launch.until(() -> screen.items.size() == 1));
		assertEquals("彩色纸板游戏", ((com.renravan.android.net.ArticleItem) screen.items.get(0)).title);

		keyword.setText("火星");
		screen.findViewById(R.id.baby_back_too).performClick();
		String none = context.getString(R.string.menu_no_months);
		assertTrue(Launch.until(() -> none.equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void readCollectThenFindInCollection() throws Exception {
		OnekeyShare.shown.clear(); // only this test's share counts
		Intent intent = new Intent(context, BabyPlanActivity_S_.class)
				.putExtra("arrayid", new long[] { 1001 }).putExtra("arrayname", new String[] { "适合家庭聚会的小游戏" })
				.putExtra("arrayclassid", new int[] { 1 }).putExtra("classid", 1).putExtra("index", 0);
		BabyPlanActivity_S_ reader = Robolectric.buildActivity(BabyPlanActivity_S_.class, intent).setup().get();
		assertFalse(reader.findViewById(R.id.honorname).isShown()); // baby_plan's plan views are BabyPlanActivity_'s
		assertTrue(DaoManage.GetDao(context).checkReadWworks(1001));
		reader.findViewById(R.id.topmenu_right).performClick();
		assertTrue(Launch.until(() -> !OnekeyShare.shown.isEmpty()));
		assertEquals("http://articles.example/client/article_share.php?id=1001",
				OnekeyShare.shown.get(OnekeyShare.shown.size() - 1).get("url"));
		ImageView love = (ImageView) reader.findViewById(R.id.topmenu_right_icon);
		assertNull(love.getDrawable()); // nothing covers the state its background shows
		assertEquals(R.drawable.topmenu_icon_under_down, shadowOf(love.getBackground()).getCreatedFromResId());
		love.performClick();
		assertTrue(Launch.until(() -> DaoManage.GetDao(context).checkloveReadWworks(1001)));
		assertEquals(R.drawable.topmenu_icon_under_up, shadowOf(love.getBackground()).getCreatedFromResId());

		MyArticleCollection_ mine = Robolectric.buildActivity(MyArticleCollection_.class).setup().get();
		ListView list = (ListView) mine.findViewById(R.id.wm_collection_listview_article);
		assertEquals(1, list.getAdapter().getCount());
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		shadowOf(list).performItemClick(0);
		Intent open = shadowOf(mine).getNextStartedActivity();
		assertEquals(BabyPlanActivity_S_.class.getName(), open.getComponent().getClassName());
		assertArrayEquals(new long[] { 1001 }, open.getLongArrayExtra("arrayid"));
	}

	@Test
	public void planShowsArticleElevenWithItsResourcesNotTheReaderAndItsSongRowOpensTheCloudPlayer() throws Exception {
		MediaMP3Server service = Robolectric.buildService(MediaMP3Server.class).create().get();
		BabyPlanActivity_ plan = Robolectric.buildActivity(BabyPlanActivity_.class).setup().get();
		LinearLayout products = (LinearLayout) plan.findViewById(R.id.productitem);
		assertTrue(Launch.until(() -> products.getChildCount() == 2));
		assertEquals("亲子游戏解决方案", ((TextView) plan.findViewById(R.id.honorname)).getText().toString());
		assertEquals("洗手歌视频", ((TextView) products.getChildAt(1).findViewById(R.id.resname)).getText().toString());
		assertTrue(plan.findViewById(R.id.close).isShown());
		assertFalse(plan.findViewById(R.id.comment_button).isShown());
		assertFalse(plan.findViewById(R.id.paper_view).isShown());

		DaoManage.GetDao(context).getDataCollectionMusic().insertlove(new MusicDataCollect(new MusicCollectionList(null, 1201L, 1L,
				"歌1201", "儿歌", "", "60", "", "http://app.example/music/1201.mp3", "", 0L, "")), 999999909L);
		products.getChildAt(0).performClick(); // 亲子儿歌, a song
		Intent open = Launch.nextStarted(plan);
		assertEquals(MediaPlayerMP3_.class.getName(), open.getComponent().getClassName());
		ActivityController<MediaPlayerMP3_> player = Robolectric.buildActivity(MediaPlayerMP3_.class, open).setup();
		assertTrue(DaoManage.GetDao(context).getDataCollectionMusic().checkMusicColl(1201L)); // the player keeps what the user stored
		Launch.serve(service);
		// a queue plays while the player is open: the service's status and progress reach it
		com.renravan.android.server.MediaMP3ServerTest.queueTwoSongs();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		service.onStartCommand(new Intent(context, MediaMP3Server.class).putExtra("state", "13576251")
				.putExtra("listid", 11L).putExtra("playid", 31L), 0, 1);
		TextView position = (TextView) player.get().findViewById(R.id.media_mp3_collect);
		assertTrue(Launch.until(() -> position.getText().length() > 0));
		assertEquals("10:00", ((TextView) player.get().findViewById(R.id.media_mp3_time)).getText().toString());
		// 关闭 in the player notification ends the playing, with the player still open
		NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Action[] actions = shadowOf(notifications).getNotification(NotificationHelper.NOTIFICATION_ID).actions;
		assertEquals("关闭", actions[2].title.toString());
		actions[2].actionIntent.send();
		ShadowLooper.idleMainLooper();
		assertTrue(shadowOf(service).isStoppedBySelf());
		player.pause().stop().destroy(); // left
		Launch.pause(service);
	}

	@Test
	public void commentGoesToTheServerWhenSignedInElseToLogin() throws Exception {
		Intent intent = new Intent(context, BabyPlanActivity_S_.class)
				.putExtra("arrayid", new long[] { 1001 }).putExtra("arrayname", new String[] { "适合家庭聚会的小游戏" })
				.putExtra("arrayclassid", new int[] { 1 }).putExtra("classid", 1).putExtra("index", 0);
		com.renravan.android.LoginAndShare.UserPreferences.instance = null;
		BabyPlanActivity_S_ reader = Robolectric.buildActivity(BabyPlanActivity_S_.class, intent).setup().get();
		reader.findViewById(R.id.comment_button).performClick();
		Intent login = shadowOf(reader).getNextStartedActivity();
		assertEquals(com.renravan.android.LoginAndShare.LoginPhoneNumberActivity_.class.getName(), login.getComponent().getClassName());

		cn.sharesdk.framework.ShareSDK.signIn(cn.sharesdk.wechat.friends.Wechat.NAME, "wx-7", "小红", "");
		try {
			reader.findViewById(R.id.comment_button).performClick();
			((EditText) reader.findViewById(R.id.commentEditText)).setText("很实用");
			reader.findViewById(R.id.sendCommentBtn).performClick();
			assertTrue(Launch.until(() -> server.Api.comments().stream().anyMatch(c -> "很实用".equals(c.get("content"))
					&& "wx-7".equals(c.get("uid")) && "1001".equals(c.get("articleid")))));
		} finally {
			cn.sharesdk.framework.ShareSDK.signIn(cn.sharesdk.wechat.friends.Wechat.NAME, null, null, null);
		}
	}
}
