package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: first-run baby setup from the launcher (ablepass): birthday, boy, save, then home. */
@RunWith(RobolectricTestRunner.class)
public class ChoseMoonsAgeTest {
	Context context;
	ChoseMoonsAge_ setup;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
		setup = Robolectric.buildActivity(ChoseMoonsAge_.class,
				new Intent(context, ChoseMoonsAge_.class).putExtra("ablepass", true)).setup().get();
	}

	String ageText() {
		return ((TextView) setup.findViewById(R.id.cmaNum)).getText().toString();
	}

	@Test
	public void saveBabyThenHome() {
		assertEquals("宝宝已经0岁0个月0天", ageText());
		setup.findViewById(R.id.cmaSex).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("请选择宝宝的性别", ShadowToast.getTextOfLatestToast());

		Calendar today = Calendar.getInstance();
		setup.datePicker.setBirthDate(today.get(Calendar.YEAR) - 1, today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH) - 1);
		assertEquals("宝宝已经1岁0个月1天", ageText());
		setup.findViewById(R.id.cmaIcon1).performClick();
		setup.findViewById(R.id.cmaSex).performClick();
		ShadowLooper.idleMainLooper();

		List<BabyData> babies = DaoManage.GetDao(context).getBabydata();
		assertEquals(1, babies.size());
		assertEquals(1L, (long) babies.get(0).getSex());
		assertEquals(1L, (long) babies.get(0).getIslive());
		assertEquals(setup.datePicker.getTime(), (long) babies.get(0).getBirthday());
		assertEquals(FragmentAactivityM_.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
		assertTrue(setup.isFinishing());
	}

	@Test
	public void skipOpensHomeWithoutBaby() {
		setup.findViewById(R.id.cmaNumText).performClick();
		assertEquals(FragmentAactivityM_.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, DaoManage.GetDao(context).getBabydata().size());
	}
}
