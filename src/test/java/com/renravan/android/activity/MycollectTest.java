package com.renravan.android.activity;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.app.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My collects: the signed-in user's collected articles from get_collects_by_uid.php. */
@RunWith(RobolectricTestRunner.class)
public class MycollectTest {
	static {
		server.Backend.start();
	}

	@Test
	public void listsTheUsersCollects() throws Exception {
		String tel = "13900000017";
		String sn = new JSONObject(post("/client/send.php", "tel=" + tel)).getJSONObject("content").getString("sn");
		long id = new JSONObject(post("/client/reg.php", "tel=" + tel + "&name=m&pass=x&sn=" + sn + "&yzm="
				+ server.Api.lastCode(tel))).getJSONObject("content").getLong("id");
		post("/client/addCollect.php", "status=1&collect=" + URLEncoder.encode(
				"[{\"uid\":" + id + ",\"aid\":1951,\"pid\":1,\"title\":\"魔方妈妈说\",\"ctime\":0}]", "UTF-8"));
		UserPreferences.getInstance(RuntimeEnvironment.getApplication()).setUserId(id);

		Mycollect collect = Robolectric.buildActivity(Mycollect.class).setup().get();
		ListView list = (ListView) collect.findViewById(R.id.mycollect_lv);
		assertTrue(Launch.until(() -> list.getAdapter() != null));
		assertEquals(1, list.getAdapter().getCount());
		TextView title = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.mycollect_title);
		assertEquals("魔方妈妈说", title.getText().toString());

		// the title bar's 编辑 shows the rows' check boxes
		collect.findViewById(R.id.help_right_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.mycollect_cb).getVisibility());
	}

	static String post(String path, String body) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL("http://api.app.example" + path).openConnection();
		connection.setDoOutput(true);
		try (OutputStream out = connection.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}
}
