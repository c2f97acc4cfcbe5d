/*
 * When its one recognised message arrives, the handler loads the stored baby age from the
 * activity. Unless the first element is -1, it converts the age to total months, for example {2,
 * 3} gives 27. It then parses the first label from BabyAgeUtil.getMonthLabels as an integer and
 * stores it as the fragment's selectedIndex.
 */
package com.renravan.android.ui;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.tool.BabyAgeUtil;

final class MainMenuHandler extends Handler {
    final MainMenuFragment fragment;

    MainMenuHandler(MainMenuFragment paramMainMenuFragment) {
        this.fragment = paramMainMenuFragment;
    }

    public final void handleMessage(Message paramMessage) {
    	
        switch (paramMessage.what) {
        default:
            return;
        case 1232132:
        	int[] ageInMonths = BabyAgeUtil.loadBabyAgeFromActivity(fragment.activity);
        	if (ageInMonths[0] != -1) {
        		fragment.selectedIndex = Integer.valueOf(BabyAgeUtil.getMonthLabels(ageInMonths[0]*12 + ageInMonths[1])[0]);
				
        	}
        }
    }
}
