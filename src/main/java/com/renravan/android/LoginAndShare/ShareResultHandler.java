/*
 * Finishes the share-login screen once authorization completes. For the code sent by
 * ShareAuthResultListener.onComplete it calls loginWithPlatform with the Platform in obj and then
 * closes the activity; every other code is ignored.
 */
package com.renravan.android.LoginAndShare;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;

final class ShareResultHandler extends Handler {
	final LoginShareActivity activity;
	ShareResultHandler(LoginShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 192836452: // 授权成功
		{
			activity.loginWithPlatform((Platform) msg.obj);
			activity.finish();
			break;
		}

		}
	}

}
