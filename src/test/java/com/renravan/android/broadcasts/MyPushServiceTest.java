package com.renravan.android.broadcasts;

import android.app.Application;
import android.content.Intent;

import com.renravan.android.activity.FragmentAactivityM;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 42, push: device events start the push service; an opened notification opens home with its action. */
@RunWith(RobolectricTestRunner.class)
public class MyPushServiceTest {

	@Test
	public void openedNotificationStartsHomeWithItsAction() {
		Application app = RuntimeEnvironment.getApplication();
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		ShadowLooper.idleMainLooper();
		assertEquals(MyPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
				.putExtra(JPushInterface.EXTRA_EXTRA, "{\"action_type\":\"0\",\"action_param\":\"1951\"}"));
		app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
		ShadowLooper.idleMainLooper();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(FragmentAactivityM.class.getName(), home.getComponent().getClassName());
		assertEquals("push", home.getStringExtra("push"));
		assertEquals("0", home.getStringExtra("type"));
		assertEquals("1951", home.getStringExtra("id"));
	}
}
