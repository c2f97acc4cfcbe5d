package com.renravan.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** First-run baby setup from the launcher (ablepass): birthday, boy, save, then home. */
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
	public void photoFromAlbumBecomesTheCover() {
		AppUtils.init(context); // the launcher makes the app's folders
		setup.findViewById(R.id.cmaImg).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(com.renravan.android.app.R.id.message_dialog_button1).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		shadowOf(setup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ShadowActivity.IntentForResult crop = shadowOf(setup).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(setup).receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)));
		assertTrue(setup.hasPicture);

		setup.findViewById(R.id.cmaIcon2).performClick();
		setup.findViewById(R.id.cmaSex).performClick();
		ShadowLooper.idleMainLooper();
		BabyData stored = (BabyData) DaoManage.GetDao(context).getBabydata().get(0);
		assertEquals(2L, (long) stored.getSex());
		// Kept only with external storage (Robolectric's device has none unless a test mounts it).
		if (AppUtils.sdCardEnabled)
			assertTrue(new File(stored.getCover()).exists());
		else
			assertEquals("", stored.getCover());
	}

	@Test
	public void skipOpensHomeWithoutBaby() {
		setup.findViewById(R.id.cmaNumText).performClick();
		assertEquals(FragmentAactivityM_.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
		assertEquals(0, DaoManage.GetDao(context).getBabydata().size());
	}
}
