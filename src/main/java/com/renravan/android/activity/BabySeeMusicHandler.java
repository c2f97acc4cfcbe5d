/*
 * Runs the music screen's deferred UI actions on the handler's thread, chosen by message code:
 * sharing the app, opening the MusicAndSrech_ screen, or loading images into the view pager.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.tool.ImageLoader;

final class BabySeeMusicHandler extends Handler {
    final BabySeeMusicActivity activity;

    BabySeeMusicHandler(BabySeeMusicActivity a) {
        activity = a;
    }

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 129827634:
                ShareUtil.shareApp(activity.getApplicationContext());
                break;
            case 129827635:
            	Intent nintent = new Intent();
                nintent.setClass(activity, MusicAndSrech_.class);
                activity.startActivity(nintent);
                break;
            // Posted by BabySeeMusicPageListener 200 ms after page 3 is selected, so images load
            // only once that page is shown.
            case 976123:
                ImageLoader.getInstance(activity.activity).display(activity.activity,
                		activity.viewPager, 4);
                break;
            default:
                break;
        }
    }
}
