package com.renravan.android.activity;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.ReadWorks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings clear the cache, check for an update and reset the guides. */
@RunWith(RobolectricTestRunner.class)
public class MySettingTest {
	Context context;
	MySetting_ setting;

	@Before
	public void setUp() throws Exception {
		context = Launch.freshDatabase();
		setting = Robolectric.buildActivity(MySetting_.class).setup().get();
	}

	@Test
	public void clearCacheAndResetGuides() throws Exception {
		File cached = new File(context.getCacheDir() + "/img/a.jpg");
		cached.getParentFile().mkdirs();
		assertTrue(cached.createNewFile());
		DaoManage dao = DaoManage.GetDao(context);
		dao.insertReadWorks(new ReadWorks(null, 1L, 1L, "read", "3", 0L));
		dao.insertReadWorks(new ReadWorks(null, 2L, 1L, "collected", "3", 1L));
		setting.findViewById(R.id.mysetting_id_19e).performClick();
		assertFalse(cached.exists());
		assertFalse(dao.checkReadWworks(1L));
		assertTrue(dao.checkReadWworks(2L));
		assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());

		setting.findViewById(R.id.mysetting_id_1a1).performClick();
		assertEquals("false,false,false,false,false,false",
				context.getSharedPreferences("setting", 0).getString("helpp", null));
		assertEquals("重置引导完成", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void updateCheck() throws Exception {
		setting.findViewById(R.id.upd).performClick();
		assertTrue(Launch.until(() -> "已是最新版本，无需更新。".equals(ShadowToast.getTextOfLatestToast())));

		server.Api.setApk(2, 0);
		try {
			setting.findViewById(R.id.upd).performClick();
			assertTrue(Launch.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
			PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(popup.isShowing());
			TextView title = (TextView) popup.getContentView().findViewById(com.renravan.android.app.R.id.message_dialog_title);
			assertNotNull(title);
			assertEquals("更新", title.getText().toString());

			// the connection is lost before the download: the screen says it failed
			server.Backend.stop();
			popup.getContentView().findViewById(com.renravan.android.app.R.id.message_dialog_button1).performClick();
			assertTrue(Launch.until(() -> ShadowToast.showedToast("更新失败")));
		} finally {
			server.Backend.start();
			server.Api.setApk(1, 0);
		}
	}
}
