package com.renravan.android.LoginAndShare;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.renravan.android.R;
import com.renravan.android.activity.Launch;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with the issued code, log in, wrong password and unknown phone, reset, profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	static {
		server.Backend.start();
	}

	Context context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		Launch.deviceId(context);
		UserPreferences.instance = null; // an earlier test's instance writes to that test's preferences
	}

	static void type(android.app.Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static LoginPhoneNumberActivity_ login(String tel, String password) throws InterruptedException {
		final LoginPhoneNumberActivity_ login = Robolectric.buildActivity(LoginPhoneNumberActivity_.class).setup().get();
		type(login, R.id.login_change_phone_pass_edit, tel);
		type(login, R.id.login_phone_code_edit, password);
		ShadowToast.reset();
		login.findViewById(R.id.login_phone_login_btn).performClick();
		Launch.until(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		return login;
	}

	static String register(String tel, String nickname, String password) throws InterruptedException {
		final LoginRegisterActivity_ reg = Robolectric.buildActivity(LoginRegisterActivity_.class).setup().get();
		type(reg, R.id.text_edit_phone_num, tel);
		reg.findViewById(R.id.button_send_code).performClick();
		assertTrue(Launch.until(() -> reg.placeholder != null && !reg.placeholder.equals("")));
		android.widget.Button sendCode = reg.findViewById(R.id.button_send_code);
		assertTrue(!sendCode.isEnabled() && sendCode.getText().toString().endsWith("s"));
		assertTrue(reg.findViewById(R.id.button_register).isEnabled());
		type(reg, R.id.text_edite_password, server.Api.lastCode(tel));
		type(reg, R.id.text_edit_affirm, nickname);
		type(reg, R.id.text_edit_auth_code, password);
		ShadowToast.reset();
		reg.findViewById(R.id.button_register).performClick();
		Launch.until(() -> reg.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
		if (!reg.isFinishing())
			return ShadowToast.getTextOfLatestToast();
		assertEquals(981653, shadowOf(reg).getResultCode());
		return shadowOf(reg).getResultIntent().getStringExtra("tel");
	}

	@Test
	public void registerThenLogIn() throws Exception {
		assertEquals("13800000001", register("13800000001", "豆豆妈", "secret1"));
		assertEquals("改手机号已绑定过用户，请直接登录！", register("13800000001", "又一个", "secret2"));
		// The registration is a login: a baby added before the first login is uploaded, not cleared.
		DaoManage.GetDao(context).insertBabyData(new BabyData(null, "b1", "豆豆", 1L, System.currentTimeMillis(), "", 1L, 0L, 0L));

		assertTrue(login("13800000001", "secret1").isFinishing());
		assertEquals("豆豆妈", UserPreferences.getInstance(context).name);
		assertTrue(((Map<?, ?>) server.Api.user("13800000001").get("babies")).containsKey("b1"));
	}

	@Test
	public void aLocalBabyWithoutPhotoStillEndsTheLogin() throws Exception {
		register("13800000005", "果果妈", "secret1");
		UserPreferences.instance = null; // the app starts again: the stored login is read back
		DaoManage.GetDao(Launch.freshDatabase()).insertBabyData(
				new BabyData(null, "b5", "果果", 1L, System.currentTimeMillis(), "", 1L, 0L, 0L));
		assertTrue(login("13800000005", "secret1").isFinishing());
		Map<?, ?> babies = (Map<?, ?>) server.Api.user("13800000005").get("babies");
		assertTrue(babies.containsKey("b5"));
		assertEquals("果果", ((Map<?, ?>) babies.get("b5")).get("name"));
	}

	@Test
	public void wrongPasswordAndUnknownPhone() throws Exception {
		register("13800000002", "乐乐爸", "secret1");
		assertEquals("密码错误", ShadowToastText(login("13800000002", "wrong1")));
		assertEquals("该账户不存在", ShadowToastText(login("13900000009", "secret1")));
	}

	static String ShadowToastText(LoginPhoneNumberActivity_ login) {
		assertTrue(!login.isFinishing());
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void resetThenLogInWithTheNewPassword() throws Exception {
		register("13800000003", "安安", "oldpass");
		final LoginChangePassActivity_ reset = Robolectric.buildActivity(LoginChangePassActivity_.class).setup().get();
		type(reset, R.id.login_change_phone_pass_edit, "13800000003");
		reset.findViewById(R.id.login_confirm_pass_btn).performClick();
		assertTrue(Launch.until(() -> reset.phoneNumber != null));
		type(reset, R.id.login_verify_code_edit, server.Api.lastCode("13800000003"));
		type(reset, R.id.login_comfirm_pass_edit, "newpass");
		reset.findViewById(R.id.resendButton).performClick();
		assertTrue(Launch.until(reset::isFinishing));
		assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("密码错误", ShadowToastText(login("13800000003", "oldpass")));
		assertTrue(login("13800000003", "newpass").isFinishing());
	}

	@Test
	public void profilePicksAPhotoSavesTheNicknameThenSyncs() throws Exception {
		register("13800000004", "小雨", "secret1");
		final UserDataEditActivity_ edit = Robolectric.buildActivity(UserDataEditActivity_.class).setup().get();
		edit.findViewById(R.id.topmenu_share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Without an SD card the camera writes no temp file: its photo is not cropped, and the screen stays.
		edit.findViewById(R.id.CubeImageView_pic).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888)));
		assertEquals(null, shadowOf(edit).getNextStartedActivityForResult());
		edit.findViewById(R.id.CubeImageView_pic).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://media/external/images/1")));
		Bitmap picked = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", picked));
		type(edit, R.id.text_nickname_line, "小雨妈");
		ShadowToast.reset();
		edit.findViewById(R.id.button_cancel_edit).performClick();
		assertTrue(Launch.until(() -> ShadowToast.showedToast("修改成功")));
		assertEquals("小雨妈", server.Api.user("13800000004").get("name"));

		ShadowToast.reset();
		edit.findViewById(R.id.topmenu_play).performClick();
		assertTrue(Launch.until(() -> ShadowToast.shownToastCount() == 2)); // "开始同步", then the sync's answer
		assertTrue(ShadowToast.showedToast("开始同步"));
		assertEquals("同步成功", ShadowToast.getTextOfLatestToast());
		assertEquals("小雨妈", ((EditText) edit.findViewById(R.id.text_nickname_line)).getText().toString());
	}

	@Test
	public void aSaveThatCannotReachTheServerSaysSo() throws Exception {
		register("13800000006", "小雪", "secret1");
		final UserDataEditActivity_ edit = Robolectric.buildActivity(UserDataEditActivity_.class).setup().get();
		edit.findViewById(R.id.topmenu_share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		type(edit, R.id.text_nickname_line, "小雪妈");
		server.Backend.stop();
		try {
			edit.findViewById(R.id.button_cancel_edit).performClick();
			assertTrue(Launch.until(() -> ShadowToast.showedToast("修改失败")));
			assertEquals("保存", ((Button) edit.findViewById(R.id.button_cancel_edit)).getText().toString());
		} finally {
			server.Backend.start();
		}
	}
}
