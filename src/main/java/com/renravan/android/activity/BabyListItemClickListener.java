/*
 * Handles taps on MyMoreBaby's list. Tapping the trailing add row, or any row when the list is
 * empty, opens ChoseMoonsAge_. Tapping a baby row other than 0 moves the live flag from entry 0 to
 * the tapped baby, saves both, and sends 131314 to the handler.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

final class BabyListItemClickListener implements AdapterView.OnItemClickListener {
    final MyMoreBaby activity;
    
    BabyListItemClickListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int p, long id) {
        Logger.log(activity.tag, p + "  " + id);
        if (p == activity.babies.size() || activity.babies.size() == 0) {
            Intent intent = new Intent();
            intent.setClass(activity, ChoseMoonsAge_.class);
            intent.putExtra("ablepass", false);
            activity.startActivity(intent);
        } else {
            if (p != 0) {
                // Only entry 0 is cleared, since the list is kept with the live baby first. A tap
                // on row 0 itself changes nothing.
                activity.babies.get(0).setIslive(0L);
                DaoManage.GetDao(activity.getApplicationContext()).updatatBabyData(
                                activity.babies.get(0));
                activity.babies.get(p).setIslive(1L);
                DaoManage.GetDao(activity.getApplicationContext()).updatatBabyData(
                                activity.babies.get(p));
                // MoreBabyHandler then reloads the ages, moves the new live baby to the front and
                // redraws the list.
                activity.handler.sendEmptyMessage(131314);
            }
        }
    }

}
