package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older article-category screens (article_list, article_board, article_baby), started as Android would. */
@RunWith(RobolectricTestRunner.class)
public class OlderClassifyTest {
	Context context;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
	}

	@Test
	public void groupsOfAllBoardsThenChildOpensItsGroup() throws Exception {
		final BaMa_Classify_ screen = Robolectric.buildActivity(BaMa_Classify_.class).setup().get();
		assertTrue(Launch.until(() -> screen.adapter != null));
		assertEquals(6, screen.adapter.getGroupCount());
		assertEquals("魔方妈妈秘籍", ((ClassifyItem) screen.groupItems.get(0)).title);
		assertEquals(2, screen.adapter.getChildrenCount(0));
		assertEquals(1, screen.adapter.getChildrenCount(2));
		// the pinned header over the first group shows its title
		screen.listView.draw(new Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888)));
		TextView headerTitle = (TextView) screen.headerView.findViewById(R.id.app_name);
		assertEquals("魔方妈妈秘籍", headerTitle.getText().toString());
		assertTrue(headerTitle.getWidth() > 0);
		assertEquals("6条", ((TextView) screen.headerView.findViewById(R.id.count_text)).getText().toString());
		screen.listView.performItemClick(null, 2, 0);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(BabyPlanActivity_S_.class.getName(), open.getComponent().getClassName());
		assertArrayEquals(new long[] { 1951, 1001, 1002, 1003, 1004, 1005 }, open.getLongArrayExtra("arrayid"));
		assertEquals(1, open.getIntExtra("index", -1));
	}

	@Test
	public void boardPageThenItemOpensReader() throws Exception {
		Intent intent = new Intent(context, BaMa_Classify_S_.class).putExtra("cid", 2).putExtra("moth", 0)
				.putExtra("day", 0).putExtra("titalname", "宝的样子");
		final BaMa_Classify_S_ screen = Robolectric.buildActivity(BaMa_Classify_S_.class, intent).setup().get();
		assertTrue(Launch.until(() -> screen.items.size() == 2));
		assertEquals(1, screen.pageNo);
		shadowOf(getMainLooper()).idle();
		long t = SystemClock.uptimeMillis(); // a tap at the list's top: its first row, as the pull header takes no room
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 10, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertArrayEquals(new long[] { 2001, 2002 }, open.getLongArrayExtra("arrayid"));
		assertEquals(0, open.getIntExtra("index", -1));
		assertEquals(2, open.getIntExtra("classid", -1));
		assertEquals("宝的样子", open.getStringExtra("titalname"));

		// a pull from the same row is a pull: the list lets go of the row and nothing opens
		t = SystemClock.uptimeMillis();
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 40; y <= 400; y += 30)
			screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		screen.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertTrue(screen.listView.getChildAt(0).getHeight() > 0); // the pull header holds open while it refreshes
	}

	@Test
	public void dayListWithNoteRowThenArticleOpensReader() throws Exception {
		Intent intent = new Intent(context, BaByFaceClassify_.class).putExtra("moth", 3).putExtra("day", 0);
		final BaByFaceClassify_ screen = Robolectric.buildActivity(BaByFaceClassify_.class, intent).setup().get();
		assertTrue(Launch.until(() -> screen.dayIds != null));
		assertEquals(1, screen.index);
		ListView list = (ListView) screen.findViewById(R.id.listView);
		assertEquals(screen.dayIds.length + 1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		assertEquals(null, shadowOf(screen).getNextStartedActivity());
		shadowOf(list).performItemClick(2);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertArrayEquals(screen.dayIds, open.getLongArrayExtra("arrayid"));
		assertEquals(1, open.getIntExtra("index", -1));
	}
}
