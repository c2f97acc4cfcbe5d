/*
 * ShareSDK callback used by the test screen's click listeners. It only logs each outcome under the
 * activity's tag and sends no messages or state changes, so authorization results have no further
 * effect.
 */
package com.renravan.android.LoginAndShare;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.renravan.android.tool.Logger;

import java.util.HashMap;

final class TestAuthResultListener implements PlatformActionListener {

	final LoginTestActivity activity;


	TestAuthResultListener(LoginTestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Logger.log(activity.tag, "onCancel ");
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap res) {
		Logger.log(activity.tag, "onComplete ");
	}

	@Override
	public void onError(Platform palform, int action, Throwable t) {
		Logger.log(activity.tag, "onError " + t.getMessage());
	}

}
