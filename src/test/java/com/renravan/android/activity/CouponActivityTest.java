package com.renravan.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renravan.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: the invitation code claims the coupons; ten wrong codes lock the claim. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

	@Test
	public void claimsWithTheCodeAndRefusesTooFrequentTries() {
		CouponActivity coupon = Robolectric.buildActivity(CouponActivity.class).setup().get();
		EditText code = (EditText) coupon.findViewById(R.id.yaoqingma_edit);
		ListView coupons = (ListView) coupon.findViewById(R.id.quan_listView);

		code.setText("邀请码");
		coupon.findViewById(R.id.lingqu_btn).performClick();
		assertEquals(View.VISIBLE, coupons.getVisibility());
		assertEquals(5, coupons.getAdapter().getCount());

		code.setText("abc");
		for (int i = 0; i < 10; i++) {
			coupon.findViewById(R.id.lingqu_btn).performClick();
			assertEquals("无效邀请码，请重新输入！", dialogMessage());
			shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
					.findViewById(R.id.message_dialog_button2).performClick();
			assertFalse(coupon.dialog.isShowing());
		}
		// Even the right code is refused now.
		code.setText("邀请码");
		coupon.findViewById(R.id.lingqu_btn).performClick();
		assertEquals("输入次数过于频繁，请20分钟后再来尝试！", dialogMessage());
	}

	private static String dialogMessage() {
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return ((TextView) popup.getContentView().findViewById(R.id.message_dialog_message)).getText().toString();
	}
}
