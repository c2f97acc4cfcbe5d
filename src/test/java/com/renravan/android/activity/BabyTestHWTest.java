package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.github.mikephil.charting.charts.LineChart;
import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.BabyTestData;
import com.renravan.android.sql.DaoManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A height and weight entered in BabyTestHW are stored in BABYTESTDATA and drawn on the history's height chart. */
@RunWith(RobolectricTestRunner.class)
public class BabyTestHWTest {

	private static void enter(BabyTestHW hw, String hBirth, String wBirth, String h, String w) {
		((EditText) hw.findViewById(R.id.baby_heightbirth)).setText(hBirth);
		((EditText) hw.findViewById(R.id.baby_weightbirth)).setText(wBirth);
		((EditText) hw.findViewById(R.id.baby_heightaction)).setText(h);
		((EditText) hw.findViewById(R.id.baby_weightaction)).setText(w);
		hw.findViewById(R.id.baby_refer).performClick();
	}

	@Test
	public void storesAndDrawsHeightAndWeight() throws Exception {
		Context context = Launch.freshDatabase();
		long birthday = System.currentTimeMillis() - 200L * 24 * 3600 * 1000;
		DaoManage.GetDao(context).insertBabyData(new BabyData(null, "b1", "小明", 1L, birthday, "", 1L, 0L, 0L));
		Intent start = new Intent().putExtra("babyid", "b1");
		BabyTestHW hw = Robolectric.buildActivity(BabyTestHW.class, start).setup().get();
		enter(hw, "80", "3.2", "75", "9.5"); // a birth height over 70 cm is refused
		assertEquals("请填写正确的身高体重", ShadowToast.getTextOfLatestToast());
		assertEquals(0, DaoManage.GetDao(context).checkOutBabyTestData("b1").size());
		enter(hw, "50", "3.2", "75", "9.5");
		assertTrue(hw.isFinishing());
		BabyTestData stored = DaoManage.GetDao(context).checkOutBabyTestData("b1").get(0);
		assertEquals(Long.valueOf(3200), stored.getWeightbirth());
		assertEquals(Long.valueOf(9500), stored.getWeightaction());

		start.putExtra("arrint", new int[] { 1, 0, 0, 0, 0, 0 });
		BabyTestHistory history = Robolectric.buildActivity(BabyTestHistory.class, start).setup().get();
		assertTrue(Launch.until(() -> history.findViewById(R.id.chart1) != null));
		LineChart chart = (LineChart) history.findViewById(R.id.chart1);
		Field lines = LineChart.class.getDeclaredField("lines");
		lines.setAccessible(true);
		float[][] line = ((List<float[][]>) lines.get(chart)).get(0);
		assertArrayEquals(new float[] { 0, 6 }, line[0], 0f); // months of age
		assertArrayEquals(new float[] { 50, 75 }, line[1], 0f);
	}
}
