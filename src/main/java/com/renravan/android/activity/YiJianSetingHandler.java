/*
 * Main-thread handler for Music_YiJianSeting with three cases. Case 12872817 loads a table's
 * custom settings from the database by the Long id in msg.obj and fills the screen. Case 12872818
 * saves the screen's values and reports them. Case 31234 inflates a float layout and keeps its
 * title view. A successful load must come before a save, because the save reads every field from
 * activity.table.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;

final class YiJianSetingHandler extends Handler {
    final Music_YiJianSeting activity;

    YiJianSetingHandler(final Music_YiJianSeting activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
        case 12872818: {
            // save the settings and send them as one "|"-separated line
            this.activity.saveSettings();
            // Action 19 carries eleven fields in this fixed order, starting with the list id, so
            // adding or moving a field changes what a reader splitting on "|" finds at each index.
            this.activity.dataHelper.notifyAction(19, this.activity.table.getListid() + "|"
                    + this.activity.table.getActionDown() + "|"
                    + this.activity.table.getBegintime() + "|"
                    + this.activity.table.getItemModel() + "|"
                    + this.activity.table.getKeeptime() + "|"
                    + this.activity.table.getLight() + "|"
                    + this.activity.table.getPlaymodel() + "|"
                    + this.activity.table.getShake() + "|"
                    + this.activity.table.getSound() + "|"
                    + this.activity.table.getSoundHighter() + "|"
                    + this.activity.table.getSoundLower());
            Toast.makeText(this.activity.getApplicationContext(),
                    "设置已保存",
                    1000).show();
            break;
        }
        case 31234: {
            Logger.print(this.activity.activity);
            LayoutInflater factory = this.activity.getLayoutInflater();
            // The inflated view is not attached anywhere here; only its title TextView is kept on
            // the activity.
            final View textEntryView = factory.inflate(
                    R.layout.ikid_music_requestfloat, null);
            this.activity.textView = (TextView) textEntryView
                    .findViewById(R.id.musicrequestfloat_title_text);
            break;
        }
        case 12872817: {
            // msg.obj must be a Long list id, or the cast fails.
            this.activity.table = DaoManage
                    .GetDao(this.activity.getApplicationContext())
                    .getCustomTableData((Long) msg.obj);
            // A missing record shows a load-failed toast and leaves table null.
            if (null == this.activity.table) {
                Toast.makeText(this.activity.getApplicationContext(), "信息加载失败",
                        1000).show();
            } else {
                this.activity.loadSettings();
            }
            break;
        }
        default:
            break;
        }
    }
}
