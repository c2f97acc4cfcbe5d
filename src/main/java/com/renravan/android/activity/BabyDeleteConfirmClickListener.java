/*
 * Confirm button of the baby delete dialog. It removes the baby at the activity's ageIndex, which
 * BabyItemDeleteClickListener set just before showing the dialog. With a login id it first builds
 * a BabyDataUploadTask with code 3 for that record. It then deletes the local row, drops the entry
 * from the in-memory list, ensures a remaining baby is flagged live, and re-runs onResume.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.net.BabyDataUploadTask;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.MessageDialog;

import java.util.ArrayList;
import java.util.List;

final class BabyDeleteConfirmClickListener implements View.OnClickListener {
    final BabyItemDeleteClickListener item;

    BabyDeleteConfirmClickListener(BabyItemDeleteClickListener itemdeleteclicklistener, MessageDialog dialog) {
        item = itemdeleteclicklistener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // With loginId -1 the server step is skipped, and only the local database and the list
        // change.
        if (item.baby.loginId != -1) {
            List<BabyData> datas = new ArrayList<BabyData>();
            // The record is read before removal, so ageIndex still points at the baby being
            // deleted.
            datas.add(item.baby.babies.get(item.baby.ageIndex));
            new BabyDataUploadTask(item.baby.activity, item.baby.handler, 3, datas, (new StringBuilder(String.valueOf(item.baby.loginId))).toString(), null);
        }
        DaoManage.GetDao(item.baby.activity).delectBabydata(item.baby.babies.get(item.baby.ageIndex).getId());
        item.baby.babies.remove(item.baby.ageIndex);
        // Scans for any remaining baby whose islive is 1. For example, with [A islive 0, B islive
        // 1] the loop stops at i=1 and nothing is rewritten.
        boolean haslive = false;
        int i = 0;
        do {
            if (i >= item.baby.babies.size()) {
                break;
            }
            if (item.baby.babies.get(i).getIslive().longValue() == 1L) {
                haslive = true;
                break;
            }
            i++;
        } while (true);
        if (!haslive) {
            (item.baby.babies.get(0)).setIslive(Long.valueOf(1L));
            DaoManage.GetDao(item.baby.activity).updatatBabyData(item.baby.babies.get(0));
        }

        dialog.dismiss();
        // onResume is called directly to re-run the activity's resume logic after the list
        // changed.
        item.baby.onResume();
    }

    private final MessageDialog dialog;
}
