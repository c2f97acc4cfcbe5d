/*
 * Starts third-party authorization from the share-login screen. On click it toasts, initializes
 * ShareSDK, selects a platform from the constructor type and routes results through a
 * ShareAuthResultListener bound to the same activity.
 */
package com.renravan.android.LoginAndShare;

import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

final class ShareAuthClickListener implements View.OnClickListener {
	final LoginShareActivity activity;


 /**
  * 1 selects Wechat, 2 QZone and 3 SinaWeibo. Any other value toasts an error and returns before
  * any listener is set or authorize is called.
  */
 int platformType = 0;
	public ShareAuthClickListener(LoginShareActivity activity, int type) {
		this.activity = activity;
		this.platformType = type;
	}


	@Override
	public void onClick(android.view.View v) {
		Toast.makeText(activity.getApplicationContext(), "正在跳转，请稍后。", 1000)
				.show();
		ShareSDK.initSDK(activity.getApplicationContext());
		Platform platform = null;
		switch (platformType) {
		case 1: {
			platform = ShareSDK.getPlatform(activity.getApplicationContext(),
					Wechat.NAME);
			break;
		}
		case 2: {
			platform = ShareSDK.getPlatform(activity.getApplicationContext(),
					QZone.NAME);
			break;
		}
		case 3: {
			platform = ShareSDK.getPlatform(activity.getApplicationContext(),
					SinaWeibo.NAME);
			break;
		}
		default:
			Toast.makeText(activity.getApplicationContext(), "授权选项错误",
					1000).show();
			return;
		}
		platform.setPlatformActionListener(new ShareAuthResultListener(activity));
		platform.authorize();
	}
}
