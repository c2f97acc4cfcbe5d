/*
 * Test hook that initializes ShareSDK, authorizes the QZone platform with a logging-only
 * TestAuthResultListener, then requests user info with an empty account argument.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;

final class QZoneTestClickListener implements View.OnClickListener {
	final LoginTestActivity activity;


	QZoneTestClickListener(LoginTestActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(android.view.View v) {
		ShareSDK.initSDK(activity.getApplicationContext());
		Platform platform = ShareSDK.getPlatform(activity.getApplicationContext(),
				QZone.NAME);
		platform.setPlatformActionListener(new TestAuthResultListener(activity));
		platform.authorize();
		// showUser runs immediately after authorize, without waiting for any authorization
		// callback.
		platform.showUser("");
	}
}
