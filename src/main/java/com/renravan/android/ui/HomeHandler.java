/*
 * Refits the home list's height to its content when message code 1314 arrives; it ignores all
 * other codes.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.AppUtils;

final class HomeHandler extends Handler {
    final HomeFragment owner;

    HomeHandler(HomeFragment homefragment) {
    	owner = homefragment;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
        default:
            break;

        case 1314: 
            AppUtils.fitListViewHeight(owner.listView);
            break;
        }
    }
}
