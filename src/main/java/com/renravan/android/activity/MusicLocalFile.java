/*
 * Sets up the local music screen in steps. onCreate derives month and day counts from
 * BabyAgeUtil.ageResult, creates empty lists, opens the userdata preferences and registers a
 * seek-bar receiver that onDestroy unregisters. setupViews runs once views are bound: it builds
 * the top menu, player panel and scan view, and starts a scan when no local path is saved. Scans
 * run in a LocalScanTask, and pause and resume are reported through ActionNotifier.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.ScanCallback;
import com.renravan.android.ui.LocalMusicView;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

public class MusicLocalFile extends Activity {

    String logTag = "MusicLocalFile";
    LocalMusicView scanHelper;
    MusicPlayerPanel listHelper;
    TopMenu statusHelper;
    RelativeLayout listContainer;
    ProgressBar progressBar;
    List files;
    List songs;
    int yearMonth = 0;
    int day = 0;
    int columnCount = 2;
    int pageSize = 10;
    boolean scanning = false;
    SharedPreferences prefs;
    ActionNotifier logger;
    /**
     * The handler, both scan callbacks and the receiver are each constructed with this activity.
     */
    Handler handler = new LocalFileHandler(MusicLocalFile.this);

    ScanCallback statusListener = new LocalFileStatusListener(MusicLocalFile.this);
    ScanCallback pathListener = new LocalFilePathListener(MusicLocalFile.this);

    BroadcastReceiver actionReceiver = new LocalFileActionReceiver(MusicLocalFile.this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        // Folds ageResult into months. For example, {1, 3, 10} gives yearMonth 1*12+3 = 15 and day
        // 10.
        yearMonth = BabyAgeUtil.ageResult[0] * 12 + BabyAgeUtil.ageResult[1];
        day = BabyAgeUtil.ageResult[2];
        files = new ArrayList();
        songs = new ArrayList();
        // Mode 0 is Context.MODE_PRIVATE. The localpath key checked in setupViews is read from
        // these preferences.
        prefs = getSharedPreferences("userdata", 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaMP3Server.seekbarAction);
        registerReceiver(actionReceiver, filter);
        logger = new ActionNotifier(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver stays registered for the whole
        // life of the activity.
        unregisterReceiver(actionReceiver);
    }

    public void setupViews() {
        // The footer layout must already be in the content view, and yearMonth is handed to the
        // menu here.
        statusHelper = TopMenu.create(MusicLocalFile.this, (RelativeLayout) findViewById(R.id.layout_footer), handler, yearMonth);
        statusHelper.showBackButton();
        statusHelper.showShareButton();
        statusHelper.setShareVisibility(View.GONE);
        statusHelper.setRightButton(getResources().getString(R.string.scan));
        statusHelper.setTitle(getResources().getString(R.string.title_local));
        // listContainer has to be assigned before this call; otherwise a null container is passed
        // to the panel.
        listHelper = MusicPlayerPanel.create(getApplicationContext(), listContainer, (android.widget.ListView) findViewById(R.id.mediaplayerlistplay));
        View scanView = findViewById(R.id.layout_scan);
        scanHelper = new LocalMusicView(this, scanView, statusHelper);
        String path = prefs.getString("localpath", null);
        // Only a missing or empty localpath starts a scan automatically; any other saved value
        // skips it.
        if (path == null || path.equals("")) {
            startScan();
        }
    }

    public void startScan() {
        Toast.makeText(getApplicationContext(), "开始扫描", 1000).show();
        // Each call creates and executes a new task; the scanning flag is not consulted here.
        new LocalScanTask(MusicLocalFile.this).execute();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause reports action code 4 and resume code 3. getClass gives the runtime subclass name
        // when the screen was started through that subclass.
        logger.notifyAction(4, getClass().getName() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.notifyAction(3, getClass().getName() + "");
    }
}
