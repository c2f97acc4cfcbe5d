package com.renravan.android.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The current baby on top; tapping another makes it current; delete asks first; the last row adds one. */
@RunWith(RobolectricTestRunner.class)
public class MyMoreBabyTest {

	static BabyData baby(String key, String name, long sex, long live) {
		return new BabyData(null, key, name, sex, System.currentTimeMillis() - 40L * 86400000L, "", live,
				System.currentTimeMillis(), 0L);
	}

	String header(MyMoreBaby_ screen) {
		return ((TextView) screen.findViewById(R.id.name_d3)).getText().toString();
	}

	@Test
	public void switchDeleteAndAdd() throws Exception {
		Context context = Launch.freshDatabase();
		DaoManage dao = DaoManage.GetDao(context);
		dao.insertBabyData(baby("a", "大宝", 1, 1));
		dao.insertBabyData(baby("b", "二宝", 2, 0));
		MyMoreBaby_ screen = Robolectric.buildActivity(MyMoreBaby_.class).setup().get();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("大宝", header(screen));
		ListView list = (ListView) screen.findViewById(R.id.my_morebaby_listview);
		assertEquals(3, list.getAdapter().getCount());

		shadowOf(list).performItemClick(1);
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertEquals("二宝", header(screen));
		assertEquals("二宝", screen.babies.get(0).getName());

		list.getAdapter().getView(1, null, list).findViewById(R.id.btn_morebaby_delete).performClick();
		android.widget.PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		confirm.getContentView().findViewById(com.renravan.android.app.R.id.message_dialog_button1).performClick();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		assertFalse(confirm.isShowing());
		List<BabyData> left = dao.getBabydata();
		assertEquals(1, left.size());
		assertEquals("二宝", left.get(0).getName());

		screen.findViewById(R.id.my_babys).performClick();
		Intent edit = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChoseMoonsEdit_.class.getName(), edit.getComponent().getClassName());
		Robolectric.buildActivity(ChoseMoonsEdit_.class, edit).setup();

		shadowOf(list).performItemClick(list.getAdapter().getCount() - 1);
		Intent add = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChoseMoonsAge_.class.getName(), add.getComponent().getClassName());
		assertFalse(add.getBooleanExtra("ablepass", true));
	}

	@Test
	public void loggedInAddAndDeleteGoToTheServer() throws Exception {
		server.Backend.start();
		Context context = Launch.freshDatabase();
		String tel = "13900000023";
		String sn = new org.json.JSONObject(MycollectTest.post("/client/send.php", "tel=" + tel)).getJSONObject("content").getString("sn");
		long id = new org.json.JSONObject(MycollectTest.post("/client/reg.php", "tel=" + tel + "&name=m&pass=x&sn=" + sn + "&yzm="
				+ server.Api.lastCode(tel))).getJSONObject("content").getLong("id");
		com.renravan.android.LoginAndShare.UserPreferences.instance = null;
		com.renravan.android.LoginAndShare.UserPreferences.getInstance(context).setUserId(id);
		DaoManage.GetDao(context).insertBabyData(baby("a", "大宝", 1, 1));

		ChoseMoonsAge_ add = Robolectric.buildActivity(ChoseMoonsAge_.class,
				new Intent(context, ChoseMoonsAge_.class).putExtra("ablepass", false)).setup().get();
		add.findViewById(R.id.cmaIcon1).performClick();
		add.findViewById(R.id.cmaSex).performClick();
		java.util.Map<?, ?> onServer = (java.util.Map<?, ?>) server.Api.user(tel).get("babies");
		assertTrue(Launch.until(() -> onServer.size() == 1));

		MyMoreBaby_ screen = Robolectric.buildActivity(MyMoreBaby_.class).setup().get();
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
		ListView list = (ListView) screen.findViewById(R.id.my_morebaby_listview);
		list.getAdapter().getView(0, null, list).findViewById(R.id.btn_morebaby_delete).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(com.renravan.android.app.R.id.message_dialog_button1).performClick();
		assertTrue(Launch.until(() -> onServer.isEmpty()));
	}
}
