/*
 * Activity that shows the user's collected music tables in an expandable list, with a player panel
 * and a popup for naming a new table. onCreate registers a receiver for
 * MediaMP3Server.seekbarAction, and onDestroy unregisters it. An ActionNotifier reports action 3
 * with the class name on resume and action 4 on pause, and onResume also posts message 12376 to
 * MusicTableLoveHandler. The list, presenter and player panel are assigned by MyMusicTableLove_.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

public class MyMusicTableLove extends Activity {
    public ActionSlideExpandableListView listView;

    ActionNotifier statsReporter;
    RelativeLayout anchorLayout;
    RelativeLayout listContainer;

    MusicTableListPresenter collectAdapter;

    MusicPlayerPanel musicAdapter;
    TopMenu titleBar;
    String tag = "MyMusicTableLove";
    /**
     * MyMusicTableLove_ also hands this handler to TopMenu and to the list presenter.
     */
    Handler handler = new MusicTableLoveHandler(this);
    /**
     * Registered in onCreate and unregistered in onDestroy; these calls must stay paired, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    BroadcastReceiver receiver = new MusicTableLoveReceiver(this);

    /**
     * Builds the new-table name popup. Its size comes from Logger.screenWidth and
     * Logger.screenHeight. Both buttons share the touch-highlight listener type.
     */
    public final void showInputPopup() {
        View contentView = getLayoutInflater().inflate(R.layout.popup_newsongtable, null);
        CustomDialog popup = new CustomDialog(this, contentView, Logger.screenWidth, Logger.screenHeight);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        // The buttons handle their own clicks, so this listener gets taps on the rest of the popup
        // content.
        contentView.setOnClickListener(new MusicTableDialogDismissListener(this, popup));
        EditText name = (EditText) contentView.findViewById(R.id.popup_newname_content);
        Button confirm = (Button) contentView.findViewById(R.id.popup_newname_button0);
        // The confirm listener gets the EditText so it can read the typed name when tapped.
        confirm.setOnClickListener(new MusicNewNameClickListener(this, name, popup));
        Button cancel = (Button) contentView.findViewById(R.id.popup_newname_button1);
        cancel.setOnClickListener(new MusicTableCancelClickListener(this, popup));
        confirm.setOnTouchListener(new TextTouchHighlightListener(this));
        cancel.setOnTouchListener(new TextTouchHighlightListener(this));
        // Gravity 0 with offset 0,0 places the popup at the origin of the anchor's window.
        popup.showAtLocation(this.anchorLayout, 0, 0, 0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaMP3Server.seekbarAction);
        registerReceiver(this.receiver, filter);
        this.statsReporter = new ActionNotifier(getApplicationContext());
    }

    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.receiver);
    }

    protected void onPause() {
        super.onPause();
        // The empty-string prefix only turns the class name into the String argument.
        this.statsReporter.notifyAction(4, "" + getClass().getName());
    }

    protected void onResume() {
        super.onResume();
        this.statsReporter.notifyAction(3, "" + getClass().getName());
        this.handler.sendEmptyMessage(12376);
    }
}
