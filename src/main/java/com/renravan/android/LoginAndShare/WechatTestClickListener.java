/*
 * Test hook that initializes ShareSDK and authorizes the Wechat platform, reporting results to a
 * TestAuthResultListener that only logs them; unlike the QZone test, it requests no user info
 * afterwards.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

final class WechatTestClickListener implements View.OnClickListener {
	final LoginTestActivity activity;

	WechatTestClickListener(LoginTestActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(android.view.View v) {
		ShareSDK.initSDK(activity.getApplicationContext());
		Platform platform = ShareSDK.getPlatform(activity.getApplicationContext(),
				Wechat.NAME);
		platform.setPlatformActionListener(new TestAuthResultListener(activity));
		platform.authorize();
	}
}
