/*
 * Handles the customize toggle for a music table row. It marks the row's data as customized, makes
 * sure the data is stored as a collected item, records it as custom, hides the toggle, adds a
 * home-screen shortcut for the list, shows a toast, and reports action 16 to the owner's reporter.
 */
package com.renravan.android.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.TableDataInterface;
import com.renravan.android.tool.AppUtils;

final class SendToDesktopListener implements CompoundButton.OnCheckedChangeListener {
    final MusicTableItemManager owner;

    TableDataInterface data;
    CheckBox checkBox;

    public SendToDesktopListener(
            final MusicTableItemManager owner,
            TableDataInterface data,
            CheckBox checkBox) {
        this.owner = owner;
        this.data = data;
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(
            CompoundButton buttonView,
            boolean isChecked) {
        // 如果自定义按钮按下时,判断有没有收藏,如果没有收藏,就收藏
        data.setIsCustomized(true);
        // 更新记录到本地数据库
        if (!data.getIsLove()) {
            // If the item is not yet loved, the checkbox given at construction is ticked, the data
            // is inserted as a new collect row, and the owner reloads that list; an item that is
            // already loved is only updated.
            this.checkBox.setChecked(true);
            DaoManage.GetDao(owner.activity).insterCollect(data);
            owner.loadPlaylist(data.getListId());
        } else {
            DaoManage.GetDao(owner.activity).updataCollect(data);
        }
        DaoManage.GetDao(owner.activity).insterCustom(data);
        // 隐藏菜单
        buttonView.setVisibility(CheckBox.GONE);
        // 发送之桌面
        AppUtils.addShortcut(owner.activity, data.getListId(),
                data.getName());
        Toast.makeText(owner.activity, "已发送到桌面", 2000).show();

        // The report uses owner.listId, not this row's data id, followed by "|1".
        owner.reporter.notifyAction(16, owner.listId +"|1");
    }
}
