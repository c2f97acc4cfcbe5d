package com.renravan.android.activity;

import android.content.Context;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.server.MediaMP3Server;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab 0 shows the baby and its month's topics; tabs 2 and 3; the exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	Context context;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
	}

	static void storeBaby(Context context, int monthsOld) {
		Calendar birthday = Calendar.getInstance();
		birthday.add(Calendar.MONTH, -monthsOld);
		birthday.add(Calendar.DAY_OF_MONTH, -3);
		DaoManage.GetDao(context).insertBabyData(new BabyData(null, "b1", "小米", 1L,
				birthday.getTimeInMillis(), "", 1L, System.currentTimeMillis(), 0L));
	}

	@Test
	public void topicsForTheBabysMonth() throws Exception {
		storeBaby(context, 7);
		FragmentAactivityM_ home = Robolectric.buildActivity(FragmentAactivityM_.class).setup().get();
		final TextView note = (TextView) home.findViewById(R.id.header_title);
		assertTrue(Launch.until(() -> "宝宝会坐会爬了".equals(note.getText().toString())));
		assertEquals("小米", ((TextView) home.findViewById(R.id.name)).getText().toString());
		TextView first = (TextView) home.findViewById(R.id.row0).findViewById(R.id.title);
		TextView last = (TextView) home.findViewById(R.id.row4).findViewById(R.id.title);
		assertTrue(first.getText().length() > 0 && last.getText().length() > 0);
	}

	static View withText(View view, String text, boolean clickable) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())
				&& (!clickable || view.hasOnClickListeners()))
			return view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = withText(((ViewGroup) view).getChildAt(i), text, clickable);
				if (found != null)
					return found;
			}
		return null;
	}

	@Test
	public void tabsTwoAndThree() throws Exception {
		storeBaby(context, 7);
		FragmentAactivityM_ home = Robolectric.buildActivity(FragmentAactivityM_.class).setup().get();
		home.findViewById(R.id.tab_mytab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		home.findViewById(R.id.rl_mainmenu_04).performClick();
		assertEquals(context.getString(R.string.menu_no_months), ShadowToast.getTextOfLatestToast());

		home.findViewById(R.id.tab_setting).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("未登录", ((TextView) home.findViewById(R.id.name_d3)).getText().toString());
		home.findViewById(R.id.myfragment_id_c0).performClick();
		assertEquals("开发中", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.myfragment_id_bf).performClick();
		assertEquals(MyArticleCollection_.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backAsksThenStopsPlayerAndDownloads() throws Exception {
		storeBaby(context, 7);
		FragmentAactivityM_ home = Robolectric.buildActivity(FragmentAactivityM_.class).setup().get();
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(home.isFinishing()); // the key only asks
		View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertTrue(withText(dialog, "是否要退出客户端", false) != null);
		withText(dialog, "退出", true).performClick();
		assertEquals(DownloadServer.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
		assertEquals(MediaMP3Server.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
		assertTrue(home.isFinishing());
	}
}
