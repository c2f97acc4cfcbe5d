/*
 * DialogInterface variant of the baby delete confirmation. It removes the baby at the activity's
 * ageIndex from the server (when loginId is not -1), from the local database and from the babies
 * list. It then re-picks a live baby and re-runs onResume. Unlike the View-based confirm handler,
 * it holds no dialog to dismiss.
 */
package com.renravan.android.activity;

import android.content.DialogInterface;

import com.renravan.android.net.BabyDataUploadTask;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.ArrayList;
import java.util.List;

final class BabyDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MyMoreBaby activity;
    
    BabyDeleteConfirmListener(MyMoreBaby activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        
        if (activity.loginId != -1) {
            List<BabyData> datas = new ArrayList<BabyData>();
            datas.add(activity.babies.get(activity.ageIndex));
            new BabyDataUploadTask(activity.activity, activity.handler,
                    3, datas,
                    new StringBuilder(String.valueOf(activity.loginId))
                            .toString(), null);
        }
        // Delete by the record's id before removing it from the list, because remove shifts later
        // entries down and ageIndex would then name another baby.
        DaoManage.GetDao(activity.activity).delectBabydata(
                activity.babies.get(activity.ageIndex).getId());
        
        activity.babies.remove(activity.ageIndex);
        
        // 如果这个宝宝是最新编辑，则需要重新判定最新编辑的宝宝
        boolean haslive = false;
        // Stops at the first live baby. If none is found, entry 0 is made live and saved, so the
        // list again has a current baby.
        for (int i=0; i<activity.babies.size(); i++) {
            if (activity.babies.get(i).getIslive() == 1) {
                haslive = true;
                break;
            }
        }
        if (!haslive) {
            activity.babies.get(0).setIslive(1L);
            DaoManage.GetDao(activity.activity).updatatBabyData(activity.babies.get(0));
        }
        
        activity.onResume();
    }

}
