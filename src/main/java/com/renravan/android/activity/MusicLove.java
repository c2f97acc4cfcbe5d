/*
 * Shows a saved music collection and tracks per-row edit state. onCreate points the collection DAO
 * at listId, loads its music list and seeds checkedStates with a false entry for each row.
 * loadPlaylistData reloads the list and refreshes the adapter, and resetState leaves edit mode.
 * handleAction takes an intent with listid and actionid extras and moves the play icon to the row
 * whose id matches. adapter, editBar and listView are set by the subclass once views exist, so
 * these methods need the layout bound first.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.ActivityHelper;
import com.renravan.android.tool.Logger;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicLove extends Activity {

    String logTag = "MusicLove";
    RelativeLayout statusLayout;
    RelativeLayout listContainer;
    RelativeLayout editBar;
    ActionSlideExpandableListView listView;
    boolean isEditing = false;
    boolean isAllSelected = false;
    /**
     * Collection id this screen works on: it is set on the DAO in onCreate, and handleAction drops
     * intents whose listid differs from it.
     */
    long listId = 999999909;
    List<MusicDataInterface> musicList;
    List selectedItems;
    List pendingItems;
    List tempList;
    HashMap itemStates;
    HashMap<Integer, Boolean> checkedStates;
    SlideListAdapter adapter;
    ImageView playingIcon;
    MusicPlayerPanel listHelper;
    ActionNotifier logger;
    TopMenu statusHelper;
    /**
     * Starts at -2, so it differs from the -1 default for a missing actionid, and the first intent
     * without that extra still gets through.
     */
    long lastActionId = -2;
    int playingPosition = 0;

    Handler handler = new LoveHandler(MusicLove.this);
    BroadcastReceiver actionReceiver = new MusicLoveReceiver(MusicLove.this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.init(this);
        DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().setListId(listId);
        musicList = DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().getMusicCollectionList();
        selectedItems = new ArrayList();
        pendingItems = new ArrayList();
        tempList = new ArrayList();
        itemStates = new HashMap();
        checkedStates = new HashMap();
        // Seeds one false entry per row index, so the keys run from 0 to size-1.
        for (int i = 0; i < musicList.size(); i++) {
            Boolean falseValue = false;
            checkedStates.put(i, falseValue);
        }
        logger = new ActionNotifier(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(actionReceiver);
    }

    public void loadPlaylistData() {
        musicList.clear();
        DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().initlistdata();
        musicList = DaoManage.GetDao(getApplicationContext()).getDataCollectionMusic().getMusicCollectionList();
        // Entries are overwritten but not removed. After a drop from 5 rows to 3, keys 3 and 4
        // keep their old values.
        for (int i = 0; i < musicList.size(); i++) {
            Boolean falseValue = false;
            checkedStates.put(i, falseValue);
        }
        Logger.debug(logTag, musicList.size() + "-11111-" + checkedStates.size());
        // adapter is assigned in the subclass's view setup, so this needs the layout bound.
        adapter.notifyDataSetChanged();
    }

    public void resetState() {
        isEditing = false;
        isAllSelected = false;
        // Empties the map instead of resetting it to false, so no row has an entry until it is
        // seeded again.
        checkedStates.clear();
        // Restores the play icon that handleAction last found, if there is one.
        if (playingIcon != null) {
            playingIcon.setVisibility(View.VISIBLE);
        }
        selectedItems.clear();
        editBar.setVisibility(View.GONE);
    }

    public void handleAction(Intent intent) {
        long listid = intent.getLongExtra("listid", -1);
        // Only intents for this list are handled; a missing listid reads as -1 and is ignored.
        if (listId != listid) {
            return;
        }
        long id = intent.getLongExtra("actionid", -1);
        // A repeat of the last actionid is ignored, so the same id twice in a row changes nothing.
        if (lastActionId == id) {
            return;
        }
        lastActionId = id;
        // Hides the icon of the previously matched row before searching for the new one.
        if (playingIcon != null) {
            playingIcon.setVisibility(View.GONE);
        }
        for (int i = 0; i < musicList.size(); i++) {
            MusicDataInterface data = musicList.get(i);
            if (lastActionId == data.getDid()) {
                playingPosition = i;
                // A row's child index counts from the first visible row; an off-screen row has none.
                View row = listView.getChildAt(playingPosition - listView.getFirstVisiblePosition());
                // For example, row 6 with first visible row 4 is child 2. A null child leaves
                // playingIcon null, so later calls skip it.
                playingIcon = row == null ? null : (ImageView) row.findViewById(R.id.play_icon);
                // While the edit bar is visible, the icon is recorded but left hidden.
                if (playingIcon != null && editBar.getVisibility() != View.VISIBLE) {
                    playingIcon.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause reports action code 4 and resume code 3, with the runtime class name.
        logger.notifyAction(4, getClass().getName() + "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        logger.notifyAction(3, getClass().getName() + "");
    }
}
