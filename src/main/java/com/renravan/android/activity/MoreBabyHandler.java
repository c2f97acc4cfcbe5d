/*
 * Main-thread message handler for MyMoreBaby. Message 131314 reloads the ages and the selected
 * baby id from BabyAgeUtil, shows the current baby, moves the live baby to the front, resizes the
 * list and redraws it scrolled to the top. 976123 picks an ImageLoader display mode from the baby
 * count, and 129827634 starts the app share.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.ImageLoader;

final class MoreBabyHandler extends Handler {
    final MyMoreBaby activity;
    
    MoreBabyHandler(MyMoreBaby activity) {
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        switch(msg.what) {
        case 131314:
            activity.ages = BabyAgeUtil.loadBabyAgeFromActivity(activity.activity);
            activity.selectedBabyId = BabyAgeUtil.babyId;
            MyMoreBaby.showCurrentBaby(activity);
            // Reordering comes before the height fit and notifyDataSetChanged, so the adapter's
            // row 0 layout is drawn for the live baby.
            activity.moveLiveBabyFirst();
            AppUtils.fitListViewHeight(activity.listView);
            activity.adapter.notifyDataSetChanged();
            activity.listView.setSelection(0);
            break;
        case 976123:
            // Mode 2 is used with no babies and mode 1 with more than one. Exactly one baby
            // triggers no display call.
            if (activity.babies.size() == 0) {
                ImageLoader.getInstance(activity.activity).display(activity.activity,
                        activity.babyLayout, 2);
            } else if (activity.babies.size() > 1) {
                ImageLoader.getInstance(activity.activity).display(activity.activity,
                        activity.babyLayout, 1);
            } 
            break;
        case 129827634:
            ShareUtil.shareApp(activity.getApplicationContext());
            break;
        }
    
    }

}
