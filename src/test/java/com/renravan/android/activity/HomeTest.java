package com.renravan.android.activity;

import android.content.Context;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: home tab 0 shows the stored baby and the day's topics for its month (index.php). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	Context context;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
		android.os.Bundle channel = new android.os.Bundle();
		channel.putString("channel", "test");
		shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = channel;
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
}
