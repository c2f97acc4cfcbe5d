/*
 * Picks the identity used for a comment before opening the editor. A stored user id wins. After
 * that, a valid WeChat, QZone or Weibo login is checked, in that order. Each source sets
 * commentType and authorName. With none of them, the phone-number login screen opens with the
 * visit extra set, and no editor is shown.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.renravan.android.LoginAndShare.LoginPhoneNumberActivity_;
import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.tool.Logger;

final class LoginClickListener implements View.OnClickListener {

	final BabyPlanActivity_S activity;
	
	LoginClickListener(BabyPlanActivity_S BabyPlanActivity_S) {
		activity = BabyPlanActivity_S;
	}

	public final void onClick(View v) {
		
		UserPreferences instance = UserPreferences.getInstance(activity.activity);
		long phone = instance.userId;
		Logger.info(activity.TAG, "phone = " + phone);
		// Any id of 0 or more counts as logged in. For example, id 0 gives authorName "0" and
		// commentType 8.
		if (phone > -1) {
			activity.commentType = 8;
			activity.authorName = phone+"";
			activity.showCommentEditor();
		} else {
			// 微信登陆
			Platform weixin = ShareSDK.getPlatform(activity.getApplicationContext(), Wechat.NAME);
			// 判断微信是否已经登陆
			if (weixin.isValid()) {
				// commentType by source: 8 for the stored id, 1 for WeChat, 2 for QZone, 3 for
				// Weibo.
				activity.commentType = 1;
				// authorName comes from the user id in the platform's ShareSDK credential store.
				activity.authorName = weixin.getDb().getUserId();
				activity.showCommentEditor();
			} else {
				// QQ登陆，判断是否已经登陆
				Platform qzone = ShareSDK.getPlatform(activity.getApplicationContext(), QZone.NAME);
				if (qzone.isValid()) {
					activity.authorName = qzone.getDb().getUserId();
					activity.commentType = 2;
					activity.showCommentEditor();
				} else {
					// 微博登陆，判断是否已经登陆
					Platform weibo = ShareSDK.getPlatform(activity.getApplicationContext(), SinaWeibo.NAME);
				    if (weibo.isValid()) {
				    	activity.authorName = weibo.getDb().getUserId();
				    	activity.commentType = 3;
						activity.showCommentEditor();
				    } else {
				    	Logger.info(activity.TAG, weixin.isValid() + "  " + qzone.isValid() + "  " + weibo.isValid());
				    	Intent intent = new Intent();
				    	intent.setClass(activity, LoginPhoneNumberActivity_.class);
				    	intent.putExtra("visit", true);
						activity.startActivity(intent);
				    }
				}
			}
		}
	}
}
