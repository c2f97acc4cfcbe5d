package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import com.renravan.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 1: the launcher shows its splash, asks version.php, then opens the age setup when no baby is stored. */
@RunWith(RobolectricTestRunner.class)
public class MainAndroidTest {

	@Before
	public void setUp() throws Exception {
		Launch.freshDatabase();
	}

	@Test
	public void splashThenAgeSetupWithoutBaby() throws Exception {
		MainAndroid main = Robolectric.buildActivity(MainAndroid.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());

		Intent next = Launch.nextStarted(main);
		assertNotNull("left the splash", next);
		assertEquals(ChoseMoonsAge_.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("ablepass", false));
		assertTrue(main.isFinishing());
	}
}
