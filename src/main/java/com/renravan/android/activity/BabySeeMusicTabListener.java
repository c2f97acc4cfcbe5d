/*
 * Turns a radio-button tab choice into a view pager page, mapping the four channel tabs to pages 0
 * to 3 in order. Together with BabySeeMusicPageListener it keeps tabs and pages in sync in both
 * directions.
 */
package com.renravan.android.activity;

import android.widget.RadioGroup;

import com.renravan.android.R;

final class BabySeeMusicTabListener implements RadioGroup.OnCheckedChangeListener {
    final BabySeeMusicActivity activity;

    BabySeeMusicTabListener(BabySeeMusicActivity a) {
        activity = a;
    }

    public final void onCheckedChanged(RadioGroup arg0, int checkedid) {
        switch (checkedid) {
            case R.id.channel_unit:
            	activity.viewPager.setCurrentItem(0);
                break;
            case R.id.channel_artist:
            	activity.viewPager.setCurrentItem(1);
                break;
            case R.id.channel_song:
            	activity.viewPager.setCurrentItem(2);
                break;
            case R.id.channel_list:
            	activity.viewPager.setCurrentItem(3);
                break;
            // Any other checked id, including -1 when the group is cleared, leaves the page
            // unchanged.
            default:
                break;
        }
    }
}
