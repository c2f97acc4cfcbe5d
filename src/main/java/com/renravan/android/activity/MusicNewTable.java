/*
 * Adds selected music to a collection table. onCreate reads the selected ids from the arreyid
 * extra and a mode from addmodel, and loads every collection table. addToTable then inserts each
 * selected entry into the chosen table according to the mode. Mode 1 inserts the ids directly.
 * Mode 2 first looks each id up with getallDownloadLoaclOfID and wraps the result in
 * MusicDataCollect. Mode 0 only shows an error toast.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.sql.CollectionTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;

import java.util.List;

public class MusicNewTable extends Activity {
    String logTag = "MusicNewTable";

    RelativeLayout statusLayout;
    Button confirmButton;
    EditText nameInput;
    TopMenu statusHelper;
    ListView tableList;

    List<CollectionTable> collectTables;
    long[] selectedIds;
    /**
     * Stays 0 when the intent carries no addmodel, and addToTable turns that mode down with a
     * toast.
     */
    int addMode = 0;
    LayoutInflater inflater;

    Handler handler = new TableHandler(MusicNewTable.this);

    public void addToTable(long tableId) {
        // Any mode other than 0, 1 or 2 matches no case and does nothing.
        switch (addMode) {
            case 1:
                for (int i = 0; i < selectedIds.length; i++) {
                    // Every array entry, including repeats, is passed to insertTableforlove in
                    // array order.
                    DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().insertTableforlove(Long.valueOf(selectedIds[i]), Long.valueOf(tableId));
                }
                break;
            case 2:
                for (int i = 0; i < selectedIds.length; i++) {
                    MusicDataCollect data = new MusicDataCollect(DaoManage.GetDao(getApplicationContext()).getallDownloadLoaclOfID(selectedIds[i]));
                    DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().insertTableforlove(data, Long.valueOf(tableId));
                }
                break;
            case 0:
                Toast.makeText(getApplicationContext(), "新建模式识别错误", 1000).show();
                break;
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        Intent intent = getIntent();
        inflater = getLayoutInflater();
        // The starting intent must carry this array under the key spelled arreyid, since the
        // logging loop below and addToTable both read its length.
        selectedIds = intent.getLongArrayExtra("arreyid");
        addMode = intent.getIntExtra("addmodel", 0);
        // Loaded before the subclass binds views, so the table list adapter can use it.
        collectTables = DaoManage.GetDao(getApplicationContext()).getAllCollectTable();
        for (int i = 0; i < selectedIds.length; i++) {
            Logger.debug(logTag, "i = " + i + "  " + selectedIds[i]);
        }
        Logger.debug(logTag, "addmodel = " + addMode);
    }
}
