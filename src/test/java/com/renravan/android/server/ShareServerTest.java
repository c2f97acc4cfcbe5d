package com.renravan.android.server;

import android.content.Intent;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renravan.android.sql.DaoManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** ShareServer, started with the int extra "state": love an article (17), share a test result (15). */
@RunWith(RobolectricTestRunner.class)
public class ShareServerTest {

	void start(Intent intent) {
		Robolectric.buildService(ShareServer.class, intent).create().startCommand(0, 1);
	}

	Intent state(int state) {
		return new Intent(RuntimeEnvironment.getApplication(), ShareServer.class).putExtra("state", state);
	}

	@Test
	public void loveThenUnloveArticle() throws Exception {
		DaoManage dao = MediaMP3ServerTest.freshDatabase();
		start(state(17).putExtra("id", "1002").putExtra("title", "讲道理不如做榜样").putExtra("bAdd", "1"));
		assertTrue(dao.checkloveReadWworks(1002));
		assertEquals("已经收藏", ShadowToast.getTextOfLatestToast());
		start(state(17).putExtra("id", "1002").putExtra("bAdd", "0"));
		assertFalse(dao.checkloveReadWworks(1002));
		assertEquals("已从收藏删除", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareTestResult() {
		start(state(15).putExtra("url", "http://app.example/test.html").putExtra("tital", "测评结果"));
		OnekeyShare shown = OnekeyShare.shown.get(OnekeyShare.shown.size() - 1);
		assertEquals("http://app.example/test.html", shown.get("url"));
		assertEquals("测评结果", shown.get("title"));
	}
}
