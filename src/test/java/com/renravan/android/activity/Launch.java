package com.renravan.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.renravan.android.request.PostRequestSender;
import com.renravan.android.request.PostRequestSenderWithId;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: a fresh database per test, and waiting for the next screen. */
public final class Launch {
	static {
		server.Backend.start();
	}

	/** BaseApplication and DaoManage keep the previous test's database, and the request senders its queue, in static fields. */
	public static Context freshDatabase() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		for (String name : new String[] { "daoMaster", "daoSession" }) {
			Field field = BaseApplication.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		new DaoManage(context).resetDao(context);
		deviceId(context);
		// The request senders share one Volley queue, which delivers on the main looper it was made on.
		for (Class<?> sender : new Class<?>[] { PostRequestSender.class, PostRequestSenderWithId.class }) {
			Field field = sender.getDeclaredField("sharedQueue");
			field.setAccessible(true);
			field.set(null, null);
		}
		return context;
	}

	/** Gives the device the id that the app sends the server as the user id (AppUtils.getDeviceInfo). */
	public static void deviceId(Context context) {
		Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
	}

	/** Runs the main looper (and lets the app's threads work) until the activity starts another. */
	static Intent nextStarted(Activity activity) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null)
				return next;
			Thread.sleep(50);
		}
		return null;
	}

	/** Hands the player service what the app started, as Android would, and lets both run. */
	public static void serve(MediaMP3Server service) {
		for (int i = 0; i < 3; i++) {
			ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
			Intent started;
			while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null)
				service.onStartCommand(started, 0, 1);
		}
	}

	/** Pauses the player service, if a test started one, or its progress ticks would reach the next test's screens. */
	public static void pause(MediaMP3Server service) {
		if (service != null)
			service.onStartCommand(new Intent().putExtra("state", "13576253"), 0, 2);
	}

	/** Runs the main looper until the condition holds or 5 s pass. */
	public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		return condition.getAsBoolean();
	}
}
