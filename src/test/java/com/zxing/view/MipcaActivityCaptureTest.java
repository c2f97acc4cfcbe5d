package com.zxing.view;

import android.content.Intent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.activity.ActivityWeb;
import com.renravan.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** QR scan: a code on the app's host opens its page in ActivityWeb. */
@RunWith(RobolectricTestRunner.class)
public class MipcaActivityCaptureTest {

	@Test
	public void codeOnTheAppHostOpensItsPage() {
		Intent web = scan("HTTP://Toyapp.example/act/7");
		assertEquals(ActivityWeb.class.getName(), web.getComponent().getClassName());
		assertEquals("HTTP://Toyapp.example/act/7?userid=-1&type=2", web.getStringExtra("url"));
	}

	@Test
	public void codeWithAQueryGetsTheUserAddedToIt() {
		assertEquals("http://toyapp.example/act?id=7&userid=-1&type=2", scan("http://toyapp.example/act?id=7").getStringExtra("url"));
	}

	/** Scans the text with the camera open and returns the screen it starts. */
	static Intent scan(String text) {
		UserPreferences.instance = null; // nobody logged in, whatever an earlier test left
		MipcaActivityCapture capture = Robolectric.buildActivity(MipcaActivityCapture.class).setup().get();
		// The device's preview surface appears: the camera opens and decoding starts.
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		capture.getHandler().obtainMessage(0, new Result(text, null, null, BarcodeFormat.QR_CODE)).sendToTarget();
		ShadowLooper.idleMainLooper();
		return shadowOf(capture).getNextStartedActivity();
	}
}
