package com.mivozo.CartoonPlayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cartoon player fetches a pack from the backend replacement by ranges and plays its scenes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartoonPlayerTest {
	static {
		server.Backend.start();
	}

	@Before
	public void mountCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// the device is on wifi
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, NetworkInfo.State.CONNECTED);
		ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setActiveNetworkInfo(wifi);
	}

	static CartoonView play(String file, String contentId) {
		Intent intent = new Intent().putExtra("playurl", "http://comics.example" + file).putExtra("c_id", contentId)
				.putExtra("url", file);
		Activity_Move player = Robolectric.buildActivity(Activity_Move.class, intent).setup().get();
		return player.cartoonView;
	}

	/** Draws frames of the view (its state machine runs in onDraw) until the condition holds or 20 s pass. */
	static int until(CartoonView view, BooleanSupplier condition) throws InterruptedException {
		Bitmap frame = Bitmap.createBitmap(CartoonView.screenWidth, CartoonView.screenHeight, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
			view.draw(new Canvas(frame));
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
		view.draw(new Canvas(frame));
		return frame.getPixel(20, 20);
	}

	@Test
	public void playsTheFirstSceneThenTheNext() throws Exception {
		CartoonView view = play("/app/res/cartoon/animals.zip", "303");
		int first = until(view, () -> CartoonView.state == 9 && view.stateStep == 4 && view.pages[0] != null);
		assertEquals(0, CartoonView.sceneIndex);
		assertEquals(2, CartoonView.book.dataPositions.length);
		assertTrue("red scene drawn", Color.red(first) > 150 && Color.green(first) < 110);

		// the next scene is fetched ahead; a forward key moves to it
		until(view, () -> view.lastScene == 1);
		view.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
		int second = until(view, () -> CartoonView.sceneIndex == 1);
		assertTrue("green scene drawn", Color.green(second) > 120 && Color.red(second) < 110);
	}

	@Test
	public void playsAPackOfTheA0Format() throws Exception {
		byte[] pack = server.Backend.file("/app/res/cartoon/animals.pack.wodm").clone();
		pack[0] = (byte) 0xA0;
		server.Backend.putFile("/app/res/cartoon/older.pack.wodm", pack);
		CartoonView view = play("/app/res/cartoon/older.zip", "305");
		int first = until(view, () -> CartoonView.state == 9 && view.stateStep == 4 && view.pages[0] != null);
		assertTrue("red scene drawn", Color.red(first) > 150 && Color.green(first) < 110);
	}

	@Test
	public void refusesAPackOfAnotherVersion() throws Exception {
		byte[] pack = server.Backend.file("/app/res/cartoon/animals.pack.wodm").clone();
		pack[0] = 0x42;
		server.Backend.putFile("/app/res/cartoon/other.pack.wodm", pack);
		CartoonView view = play("/app/res/cartoon/other.zip", "304");
		until(view, () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("对不起，此格式不正确，请重新下载。", shadowOf(dialog).getMessage().toString());
		assertNull(CartoonView.book.taskItems);
	}
}
