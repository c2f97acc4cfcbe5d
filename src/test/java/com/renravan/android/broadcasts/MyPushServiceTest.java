package com.renravan.android.broadcasts;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.renravan.android.R;
import com.renravan.android.activity.Launch;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: device events start the push service; an opened notification shows home with its action. */
@RunWith(RobolectricTestRunner.class)
public class MyPushServiceTest {

	@Test
	public void openedNotificationShowsHomeWithItsAction() throws Exception {
		Application app = (Application) Launch.freshDatabase();
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		ShadowLooper.idleMainLooper();
		assertEquals(MyPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		String extra = "{\"action_type\":\"0\",\"action_param\":\"1951\"}";
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"action_type\":\"1\",\"action_param\":\"7\"}"));
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extra));
		ShadowLooper.idleMainLooper();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals("push", home.getStringExtra("push"));
		assertEquals("0", home.getStringExtra("type"));
		assertEquals("1951", home.getStringExtra("id"));
		Activity shown = Robolectric.buildActivity(
				Class.forName(home.getComponent().getClassName()).asSubclass(Activity.class), home).setup().get();
		assertNotNull(shown.findViewById(R.id.tab_mytab));
	}
}
