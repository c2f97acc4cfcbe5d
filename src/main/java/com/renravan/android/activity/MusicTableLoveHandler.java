/*
 * Handles MyMusicTableLove messages. It starts the app share, shows the input popup when the top
 * menu sends its BACK code, and on 12376 reloads every collected table from the DAO into
 * collectAdapter.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.List;

final class MusicTableLoveHandler extends Handler {
    final MyMusicTableLove activity;
    
    MusicTableLoveHandler(MyMusicTableLove activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 129827634:
            ShareUtil.shareApp(activity.getApplicationContext());
            break;
        case TopMenu.BACK:
            activity.showInputPopup();
            break;
        case 12376:
            List newtables = DaoManage.GetDao(activity.getApplicationContext()).getAllCollectTable();
            // Clearing before adding leaves the adapter holding exactly the database's current
            // tables rather than appending them again.
            activity.collectAdapter.clearItems();
            activity.collectAdapter.addItems(newtables);
            Logger.log(activity.tag, "MusicTableListView.DATACHANGE");
            break;
        }
    }
    
}
