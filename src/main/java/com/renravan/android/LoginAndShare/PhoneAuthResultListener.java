/*
 * Forwards ShareSDK authorization callbacks to the phone-login activity's handler as messages, so
 * the outcome is processed on the handler's own thread rather than inside the SDK callback.
 * Cancel, complete and error each use a distinct what code, and the first two carry the Platform
 * as obj.
 */
package com.renravan.android.LoginAndShare;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.renravan.android.tool.Logger;

import java.util.HashMap;

final class PhoneAuthResultListener implements PlatformActionListener {

	final LoginPhoneNumberActivity activity;

	PhoneAuthResultListener(LoginPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Logger.log(activity.TAG, "onCancel ");
		Message msg = new Message();
		msg.what = 192836453;
		msg.obj = platform;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap res) {
		Logger.log(activity.TAG, "onComplete ");
		Message msg = new Message();
		msg.what = 192836452;
		msg.obj = platform;
		activity.handler.sendMessage(msg);
	}

	@Override
	public void onError(Platform palform, int action, Throwable t) {
		Logger.log(activity.TAG, "onError " + t.getMessage());
		Message msg = new Message();
		msg.what = 192836451;
		activity.handler.sendMessage(msg);
	}

}
