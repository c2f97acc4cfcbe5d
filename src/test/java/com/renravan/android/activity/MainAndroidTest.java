package com.renravan.android.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.tool.AppUtils;
import com.renravan.net.LocalLog;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher shows its splash, asks version.php, then opens the age setup or offers the update; it posts the last log. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // logA is a start before logB's, with its own cache dir, in this JVM
public class MainAndroidTest {

	@Before
	public void setUp() throws Exception {
		Launch.freshDatabase();
	}

	@After
	public void tearDown() {
		System.setSecurityManager(null);
		server.Api.setApk(1, 0);
	}

	static void search(String keyword) {
		BaMa_Serch_ screen = Robolectric.buildActivity(BaMa_Serch_.class).setup().get();
		((EditText) screen.findViewById(R.id.baba_searchRes)).setText(keyword);
		screen.findViewById(R.id.baby_back_too).performClick();
	}

	@Test
	public void logA_searchIsLogged() throws Exception {
		search("纸板");
		assertTrue(new File(LocalLog.logFilePath).exists());
	}

	@Test
	public void logB_secondStartPostsThePreviousLog() throws Exception {
		Launch.nextStarted(Robolectric.buildActivity(MainAndroid.class).setup().get());
		search("户外");
		File log = new File(LocalLog.logFilePath);
		assertTrue(log.exists());
		Launch.nextStarted(Robolectric.buildActivity(MainAndroid.class).setup().get());
		assertFalse(log.exists()); // moved aside, posted 7 s later
		for (int i = 0; i < 200 && server.Api.logs().stream().noneMatch(l -> l.contains("description=户外")); i++)
			Thread.sleep(50);
		assertTrue(server.Api.logs().stream().anyMatch(l -> l.contains("description=户外")));
	}

	@Test
	public void splashThenAgeSetupWithoutBaby() throws Exception {
		MainAndroid main = Robolectric.buildActivity(MainAndroid.class).setup().get();
		assertEquals(View.VISIBLE, main.findViewById(R.id.splash).getVisibility());
		Intent next = Launch.nextStarted(main);
		assertEquals(ChoseMoonsAge_.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("ablepass", false));
		assertTrue(main.isFinishing());
	}

	/** Waits for the offer, accepts it and runs until the app ends its process (kept here). */
	static void acceptOffer() throws Exception {
		assertTrue(Launch.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
		View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		assertEquals("更新", ((TextView) dialog.findViewById(com.renravan.android.app.R.id.message_dialog_title)).getText().toString());
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		dialog.findViewById(com.renravan.android.app.R.id.message_dialog_button1).performClick();
		try {
			Launch.until(() -> false);
		} catch (SecurityException exit) {
			return;
		}
		throw new AssertionError("no exit");
	}

	static File apk() {
		return new File(AppUtils.updateDir + AppUtils.updateFileName);
	}

	@Test
	public void updateDownloadedMd5AcceptedAndInstalled() throws Exception {
		server.Api.setApk(2, 0);
		MainAndroid main = Robolectric.buildActivity(MainAndroid.class).setup().get();
		// The downloaded archive is signed as the installed app.
		PackageManager pm = main.getPackageManager();
		PackageInfo archive = new PackageInfo();
		archive.packageName = main.getPackageName();
		archive.signatures = shadowOf(pm).getInternalMutablePackageInfo(archive.packageName).signatures = new Signature[] { new Signature("0102") };
		shadowOf(pm).setPackageArchiveInfo(apk().getAbsolutePath() + "dll", archive);
		acceptOffer();
		assertEquals("application/vnd.android.package-archive", shadowOf(main).getNextStartedActivity().getType());
		assertTrue(apk().exists());
	}

	@Test
	public void updateWithWrongMd5Refused() throws Exception {
		server.Api.setApk(2, 0);
		MainAndroid main = Robolectric.buildActivity(MainAndroid.class).setup().get();
		assertTrue(Launch.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
		server.Api.setApk(3, 0); // the file served changes after its MD5 was given
		acceptOffer();
		assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
		assertFalse(apk().exists());
	}
}
