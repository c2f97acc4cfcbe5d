package com.renravan.android.LoginAndShare;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import android.content.Intent;

import com.renravan.android.R;
import com.renravan.android.activity.Launch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each row asks the platform it names; a sign-in is bound through bangding.php, a cancel binds nothing.
 * From an article's comment: the phone login's platform buttons close it on a sign-in, not on a cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginShareTest {
	static {
		server.Backend.start();
	}

	@After
	public void signOut() {
		ShareSDK.signIn(Wechat.NAME, null, null, null);
	}

	@Test
	public void eachRowAsksItsPlatformAndACancelBindsNothing() throws Exception {
		Launch.deviceId(RuntimeEnvironment.getApplication());
		ShareSDK.signIn(Wechat.NAME, "wx-42", "小明", "http://img.example/a.png");
		LoginShareActivity_ cancelled = Robolectric.buildActivity(LoginShareActivity_.class).setup().get();
		cancelled.findViewById(com.renravan.android.R.id.layout_qq).performClick(); // QQ: nobody signed in there
		ShadowLooper.idleMainLooper();
		assertFalse(cancelled.isFinishing());

		LoginShareActivity_ screen = Robolectric.buildActivity(LoginShareActivity_.class).setup().get();
		screen.findViewById(com.renravan.android.R.id.layout_wechat).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
		assertTrue(Launch.until(() -> server.Api.user("bind:1:wx-42") != null));
		assertEquals("小明", server.Api.user("bind:1:wx-42").get("name"));
		assertNull(server.Api.user("bind:2:null"));
	}

	@Test
	public void thePhoneLoginsPlatformButtonsCloseItOnASignIn() {
		Intent visit = new Intent(RuntimeEnvironment.getApplication(), LoginPhoneNumberActivity_.class).putExtra("visit", true);
		LoginPhoneNumberActivity_ cancelled = Robolectric.buildActivity(LoginPhoneNumberActivity_.class, visit).setup().get();
		cancelled.findViewById(R.id.login_choose_qq_contact_btn).performClick(); // QQ: nobody signed in there
		ShadowLooper.idleMainLooper();
		assertFalse(cancelled.isFinishing());

		ShareSDK.signIn(Wechat.NAME, "wx-43", "小红", "");
		LoginPhoneNumberActivity_ screen = Robolectric.buildActivity(LoginPhoneNumberActivity_.class, visit).setup().get();
		screen.findViewById(R.id.login_choose_system_contact_btn).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}
}
