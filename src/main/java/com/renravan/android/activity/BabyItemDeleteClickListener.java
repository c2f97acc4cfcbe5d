/*
 * Per-row delete button handler created by BabyListAdapter. On click it records the row's position
 * and shows a two-button MessageDialog. The dialog's confirm and cancel handlers reach the
 * activity through this object's baby field.
 */
package com.renravan.android.activity;

import android.view.View;

import com.renravan.android.tool.MessageDialog;

final class BabyItemDeleteClickListener implements View.OnClickListener {
    final MyMoreBaby baby;

    public BabyItemDeleteClickListener(MyMoreBaby baby, int position, String soleid) {
        this.baby = baby;
        this.position = 0;
        this.position = position;
        bagbyid = soleid;
    }

    @Override
    public final void onClick(View view) {
        // Must be set before the dialog appears, because BabyDeleteConfirmClickListener deletes
        // whatever index ageIndex holds when confirm is pressed.
        baby.ageIndex = position;
        MessageDialog dialog = MessageDialog.create(baby.activity);
        dialog.setStyle(1);
        dialog.setTitle("删除");
        dialog.setMessage("确认删除宝宝信息吗？");
        dialog.setButton(1, "确定", new BabyDeleteConfirmClickListener(this, dialog));
        dialog.setButton(3, "取消", new BabyDeleteCancelClickListener(this, dialog));
        dialog.show(baby.headerLayout);
    }
    
    int position;
    String bagbyid;

}
