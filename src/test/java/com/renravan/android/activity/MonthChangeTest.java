package com.renravan.android.activity;

import android.content.Context;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renravan.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The age in the title is changed from its popup, and the home tabs reload for that month. */
@RunWith(RobolectricTestRunner.class)
public class MonthChangeTest {

	@Test
	public void pickAnotherMonth() throws Exception {
		Context context = Launch.freshDatabase();
		HomeTest.storeBaby(context, 7);
		FragmentAactivityM_ home = Robolectric.buildActivity(FragmentAactivityM_.class).setup().get();
		TextView title = (TextView) home.findViewById(R.id.topmenu_nametext);
		final TextView note = (TextView) home.findViewById(R.id.header_title);
		assertEquals("7个月", title.getText().toString());
		assertTrue(Launch.until(() -> "宝宝会坐会爬了".equals(note.getText().toString())));

		title.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		shadowOf((ListView) popup.getContentView().findViewById(R.id.arry_list_1)).performItemClick(3);
		assertEquals("3个月", title.getText().toString());
		assertTrue(Launch.until(() -> "小宝宝的第一个半年".equals(note.getText().toString())));
	}
}
