/*
 * Shows a grid of playlists, fixed default entries first and then user-made ones, plus a trailing
 * add cell, and plays or prepares a list when its cell is tapped. onCreate registers a broadcast
 * receiver and creates the lists. onResume reads per-default flags from SharedPreferences, reloads
 * custom tables through DaoManage, merges them into displayTables and starts a ClockThread; the
 * receiver repeats the reload and merge on each broadcast. A tap on a default entry whose flag is
 * still false saves the flag, adds a launcher item and hands loading to TableLoader instead of
 * playing. Every other tap goes to beginplay, which starts MediaMP3Server and opens the player
 * screen; background work reports back through the shared Handler.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renravan.android.activity.MediaPlayerMP3_S;
import com.renravan.android.app.R;
import com.renravan.android.customview.CustomDialog;
import com.renravan.android.customview.MyViewGroup;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.CustomizedTable;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.task.ClockThread;
import com.renravan.android.task.ConfirmCallback;
import com.renravan.android.task.NextAlarmThread;
import com.renravan.android.util.AgeInfo;
import com.renravan.android.util.LogUtil;
import com.renravan.android.tool.ThemeColors;
import com.renravan.android.util.TableLoader;
import com.renravan.android.util.ViewUtils;

import in.srain.cube.image.CubeImageView;

import java.util.ArrayList;
import java.util.List;

public class TingTing_YiJian extends Fragment {
    Activity activity;
    MyViewGroup gridView;
    BaseAdapter adapter;
    /**
     * Tables read from DaoManage; mergeTableLists removes from this list any entry whose listid
     * matches a default, so after a merge it holds only the extra entries.
     */
    List<CustomizedTable> customTables;
    List<CustomizedTable> defaultTables;
    /**
     * What the grid shows: defaults first, then custom tables, so an index below
     * defaultTables.size() always refers to a default entry.
     */
    List<CustomizedTable> displayTables;
    /**
     * One flag per default entry, parsed from the comma-joined string under defaultFlagsKey; true
     * means the first-tap setup in setItemOnListener has already run for that entry.
     */
    List<Boolean> checkedFlags;
    TableChangeReceiver tableReceiver;
    private SharedPreferences prefs;
    String logTag = "TingTing_YiJian";
    /**
     * Kept across view re-creation so the grid and adapter are built only once per fragment
     * instance.
     */
    View rootView = null;
    public final String prefsName = "userdata";
    public final String defaultFlagsKey = "defaultdata";
    /**
     * Computed in onCreate as AgeInfo.age[0] * 12 + AgeInfo.age[1]; for example {2, 3} gives 27.
     */
    int timeIndex = 0;
    /**
     * names, defaultIcons and launcherIcons are parallel arrays indexed by default position, so a
     * default index must stay below 6.
     */
    String[] names = new String[] { "晨起", "睡眠", "运动", "故事", "儿歌", "英文" };
    int[] defaultIcons = new int[] { R.drawable.yijian_default_chenqi, R.drawable.yijian_default_shuimian, R.drawable.yijian_default_yundong, R.drawable.yijian_default_gushi,
            R.drawable.yijian_default_erge, R.drawable.yijian_default_yingwen };
    int[] launcherIcons = new int[] { R.drawable.yijian_luncher_icon_1, R.drawable.yijian_luncher_icon_2, R.drawable.yijian_luncher_icon_3, R.drawable.yijian_luncher_icon_4,
            R.drawable.yijian_luncher_icon_5, R.drawable.yijian_luncher_icon_6 };
    /**
     * Shared callback target handed to ClockThread and TableLoader; it reacts to two message codes
     * and ignores all others.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case 0x0001901:
                Bundle b = msg.getData();
                // Converts the bundled millisecond value to seconds and adds 5; for example 60000
                // ms gives 65.
                long nowTime = 5 + b.getLong("next_alarm_milliseconds") / 1000;
                LogUtil.E(logTag, "nowTime------------------------------------  = " + nowTime);
                NextAlarmThread.build(activity, nowTime).start();
                break;
            case 0x0001900:
                Bundle b2 = msg.getData();
                // Starts another TableLoader using the list id and back flag carried in the
                // message, and passes this same handler again so replies keep arriving here.
                TableLoader.build(activity, b2.getLong("table_listid"), b2.getBoolean("back")).setParentHandler(handler);
                break;
            }
        };
    };

    /**
     * 按当前月龄启动后台线程
     */
    private void startClockThread() {
        LogUtil.E(logTag, "moth-------------------------=" + timeIndex);
        // Values of 2400 and above are reset to 0 before the thread starts; the field itself keeps
        // the new value.
        if (timeIndex >= 2400)
            timeIndex = 0;
        new ClockThread(activity, handler, timeIndex).start();
    }

    /**
     * 合并两个table 列表
     */
    final void mergeTableLists() {
        // Rebuilt from scratch on each call, so calling it repeatedly never duplicates entries.
        displayTables.clear();
        LogUtil.E(logTag, "mdefault = " + defaultTables.size());
        LogUtil.E(logTag, "mCustomizedTables = " + customTables.size());
        displayTables.addAll(defaultTables);
        List<CustomizedTable> l = new ArrayList<CustomizedTable>();
        // Collects custom tables that share a listid with any default so they are shown only once,
        // in the default slot. For example, defaults {1, 2} and customs {2, 7} give display {1, 2,
        // 7} and leave customTables as {7}.
        for (int i = 0; i < customTables.size(); i++) {
            for (int j = 0; j < defaultTables.size(); j++) {
                // customizedtable 的listid和 defaulttable 的listid相同，就记下此customizedtable
                // 并退出循环（不必再找下去）
                if (customTables.get(i).getListid().equals(defaultTables.get(j).getListid())) {
                    l.add(customTables.get(i));
                    break;
                }
            }
        }
        customTables.removeAll(l);
        displayTables.addAll(customTables);
        // Redraws the grid; callers run on the main thread (onResume, and the receiver registered
        // without a handler), which the adapter requires.
        adapter.notifyDataSetChanged();
    }

    /**
     * 播放
     */
    public void beginplay(long table_listid, String table_name) {
        // Points the DAO's music collection at this list id; the next call reads the tracks for
        // that id, so the order of these two calls matters.
        DaoManage.GetDao(activity).getDataCollectionMusic().setListId(table_listid);
        List<MusicDataInterface> mMusicLocal = DaoManage.GetDao(activity).getDataCollectionMusic().getMusicCollectionList();
        for (int i = 0; i < mMusicLocal.size(); i++) {
            mMusicLocal.get(i).setClassify(table_name);
            mMusicLocal.get(i).setKeyword("");
            // Each track gets the table name as its classify value and an empty keyword before it
            // is stored in the play list.
            String t_path = mMusicLocal.get(i).getFilepath();
            LogUtil.E(logTag, "-------------beginplay_path=" + mMusicLocal.get(i).getFilepath());
            if (t_path.startsWith("http://")) {
                // split cuts at every occurrence of "com", so only the text between the first and
                // second occurrence is checked. When that piece starts with /storage, the remote
                // path is replaced by that local path.
                String[] pp = t_path.split("com");
                if (pp.length > 1 && pp[1].startsWith("/storage")) {
                    mMusicLocal.get(i).setFilepath(pp[1]);
                    LogUtil.E(logTag, "------------ppppp1=" + pp[1]);
                }
            }

        }
        // 把列表加入播放列表
        if (DaoManage.GetDao(activity).getActionPlayListId() != table_listid) {
            DaoManage.GetDao(activity).updateActionPlaylist(mMusicLocal, table_listid);
        }

        // 启动播放服务
        Intent mintent = new Intent();
        mintent.setClass(activity, MediaMP3Server.class);
        mintent.putExtra("state", "13576251");
        mintent.putExtra("listid", table_listid);
        activity.startService(mintent);
        if (mMusicLocal.isEmpty()) {
            return;
        }
        // Opens the player screen on the first track (position 0) of this list, with the extras
        // that mark it as started from this grid.
        Intent mintent2 = new Intent();
        mintent2.putExtra("palyid", mMusicLocal.get(0).getDid());
        mintent2.putExtra("position", 0);
        mintent2.putExtra("listid", table_listid);
        mintent2.putExtra("classifindex", 12);
        mintent2.putExtra("isyijian", true);
        mintent2.setClass(activity, MediaPlayerMP3_S.class);
        startActivity(mintent2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

        tableReceiver = new TableChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ThemeColors.ACTION_CUSTOM_TABLE_ADDED);
        // Paired with unregisterReceiver in onDestroy; registering here rather than in a view
        // callback keeps the receiver alive while rootView is cached.
        activity.registerReceiver(tableReceiver, intentFilter);

        // The lists must exist before onResume and the receiver use them; customTables is replaced
        // by a fresh DAO result on each reload.
        customTables = new ArrayList<CustomizedTable>();
        defaultTables = new ArrayList<CustomizedTable>();
        displayTables = new ArrayList<CustomizedTable>();
        checkedFlags = new ArrayList<Boolean>();
        timeIndex = AgeInfo.age[0] * 12 + AgeInfo.age[1];

        // Private preferences file that holds the default-entry flags.
        prefs = activity.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates the layout and wires the adapter. Later calls reuse the cached
        // view, which must first be detached from its old parent, because a view that already has
        // a parent cannot be added to a new container.
        if (rootView == null) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.babysee_music_yijian, null);
            gridView = (MyViewGroup) rootView.findViewById(R.id.draggable_grid_view_pager);
            adapter = new GridAdapter();
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new GridItemClickListener());
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unregisterReceiver(tableReceiver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no stored value, all six defaults count as not yet set up. Boolean.valueOf yields
        // true only for "true" in any letter case, so any other text reads as false.
        String[] booleans = prefs.getString(defaultFlagsKey, "false,false,false,false,false,false").split(",");
        checkedFlags.clear();
        for (int i = 0; i < booleans.length; i++) {
            checkedFlags.add(Boolean.valueOf(booleans[i]));
        }
        customTables = DaoManage.GetDao(activity).getCustomTableData();
        mergeTableLists();
        // A new ClockThread is started on every resume.
        startClockThread();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 点击事件处理
     * 
     * @param v
     * @param position
     */
    public void setItemOnListener(View v, int position) {
        // The id and name are read before the branch, so position must index an existing entry of
        // displayTables.
        long table_listid = displayTables.get(position).getListid();
        String table_name = displayTables.get(position).getName();
        if (position < defaultTables.size()) {
            String name = names[position];
            // A default entry is set up on its first tap: the flag is stored, a launcher item is
            // created and TableLoader is started with back set to true. The method then returns
            // without playing, so only later taps reach beginplay.
            boolean clicked = checkedFlags.get(position).booleanValue();
            if (!clicked) {
                SharedPreferences.Editor editor = prefs.edit();
                // Replaces the flag in place: removing and then inserting at the same index keeps
                // the other flags in their slots.
                checkedFlags.remove(position);
                checkedFlags.add(position, true);
                // Joins the flags with commas in the same format onResume parses; for example
                // [false, true, false, false, false, false] becomes
                // "false,true,false,false,false,false".
                String cf = "";
                for (int i = 0; i < checkedFlags.size() - 1; i++) {
                    cf += checkedFlags.get(i) + ",";
                }
                cf += checkedFlags.get(checkedFlags.size() - 1);
                editor.putString(defaultFlagsKey, cf);
                editor.commit();
                ViewUtils.init_launcher_item(activity, displayTables.get(position).getListid(), name, true, launcherIcons[position]);
                TableLoader.build(activity, table_listid, true).setParentHandler(handler);
                return;
            } else {
                ViewUtils.init_launcher_item(activity, displayTables.get(position).getListid(), name, true, launcherIcons[position]);
            }
        } else {
            // Custom tables use the launcher-item overload without an icon and the table's own
            // name, and always go straight to playback.
            ViewUtils.init_launcher_item(activity, displayTables.get(position).getListid(), table_name, false);
        }
        beginplay(table_listid, displayTables.get(position).getName());
    }

    /**
     * GridView adapter
     */
    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell beyond the displayed tables: index displayTables.size() is the add
            // button.
            return displayTables.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Returns the grid's child view at that index, not a table object.
            return gridView.getChildAt(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call, and convertView is never reused.
            View gridItem = LayoutInflater.from(activity).inflate(R.layout.babysee_music_yijian_item1, null);
            CubeImageView mImg = (CubeImageView) gridItem.findViewById(R.id.item_img);
            // Default cells show the fixed name and icon; custom cells show their stored name,
            // plus a cover loaded through Volley when one is set, or a local placeholder when the
            // cover is null or empty.
            if (position != displayTables.size()) {
                TextView mName = (TextView) gridItem.findViewById(R.id.item_name);
                String name = "";
                if (position < defaultTables.size()) {
                    name = names[position];
                    mImg.setImageResource(defaultIcons[position]);
                } else {
                    name = displayTables.get(position).getName();
                    if (displayTables.get(position).getCover() != null && !displayTables.get(position).getCover().equals("")) {
                        ViewUtils.loadImageByVolley(activity, mImg, "http://media.example" + displayTables.get(position).getCover());
                    } else {
                        mImg.setImageResource(R.drawable.table_myself_default);
                    }
                }
                mName.setText(name);
                // Both a long press and a plain click on the item run the same handler for this
                // position.
                gridItem.setOnLongClickListener(new ItemLongClickListener(gridItem, position));
                gridItem.setOnClickListener(new ItemClickListener(gridItem, position));
            } else {
                mImg.setImageResource(R.drawable.yijian_default_add);
                gridItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The add cell opens the dialog for naming a new list instead of selecting
                        // a table.
                        showNewYiJianPopView();
                    }
                });
            }
            return gridItem;
        }
    }

    class GridItemClickListener implements OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Routes grid item clicks to the same handler as the per-item listeners.
            setItemOnListener(view, position);
        }
    }

    public class ItemLongClickListener implements OnLongClickListener {
        public View v;
        /**
         * Grid position captured when the item view was built, which is the index into
         * displayTables.
         */
        public int selectedId;

        public ItemLongClickListener(View v, int id) {
            this.v = v;
            selectedId = id;
        }

        @Override
        public boolean onLongClick(View view) {
            setItemOnListener(v, selectedId);
            // Returning true consumes the long press.
            return true;
        }
    }

    public class ItemClickListener implements OnClickListener {
        public View v;
        public int selectedId;

        public ItemClickListener(View v, int id) {
            this.v = v;
            selectedId = id;
        }

        @Override
        public void onClick(View view) {
            setItemOnListener(v, selectedId);

        }
    }

    /**
     * 提示操作对话框
     * 
     * @param text
     *            提示显示的文字
     */
    public void showPopView(String text, final ConfirmCallback callback) {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.yijian_show_popview, null);

        TextView pop_prompt = (TextView) view.findViewById(R.id.pop_text);
        // The message is the given text, prefixed with eight spaces and followed by a fixed prompt
        // string from resources.
        pop_prompt.setText("        " + text + getResources().getString(R.string.text_prompt));
        pop_prompt.getPaint().setFakeBoldText(true); // 设置成为粗体。

        // Sized to LogUtil.screenWidth and screenHeight and shown at 0,0 on rootView, so
        // onCreateView must have run before this is called.
        final CustomDialog mPopupWindow = new CustomDialog(activity, view, LogUtil.screenWidth, LogUtil.screenHeight);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        Button sure = (Button) view.findViewById(R.id.table_sure);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only confirm invokes the callback, always with true and 0; cancel just closes
                // the dialog.
                callback.onConfirmed(true, 0);
                mPopupWindow.dismiss();
            }
        });

        Button cancel = (Button) view.findViewById(R.id.table_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        cancel.setOnTouchListener(new TouchHighlightListener());
        sure.setOnTouchListener(new TouchHighlightListener());
        mPopupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * Swaps the button's text colour and background while it is pressed and restores them on
     * release or cancel; it casts the view to TextView, so it may only be attached to TextView
     * subclasses such as Button.
     */
    class TouchHighlightListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // getAction方法返回事件类型
            switch (event.getAction()) {
            // 按下
            case MotionEvent.ACTION_DOWN:
                // 设置按钮背景和文字颜色
                ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                v.setBackgroundResource(R.drawable.rectangle_music_menu_1_p);
                break;
            // 弹起（松手）
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 释放按钮背景和文字颜色
                ((TextView) v).setTextColor(getResources().getColor(R.color.tingting_wode_menu_1_textcol));
                v.setBackgroundResource(R.drawable.rectangle_music_menu_1);
                break;
            default:
                break;
            }
            // 注意这一句必须返回false
            // 如果返回true则按钮点击事件不响应
            return false;
        }
    }

    public void showNewYiJianPopView() {
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.yijian_show_new_popview, null);
        // Runs before the dialog is sized from LogUtil.screenWidth and screenHeight.
        LogUtil.getWindowsWidth(activity);

        final CustomDialog mPopupWindow = new CustomDialog(activity, view, LogUtil.screenWidth, LogUtil.screenHeight);

        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        // A tap anywhere on the dialog's root view closes it without creating a list.
        view.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        final EditText table_name = (EditText) view.findViewById(R.id.table_name);
        Button sure = (Button) view.findViewById(R.id.table_sure);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before the check, so a name made only of spaces counts as
                // empty. In that case a toast is shown and the dialog stays open.
                String tn = table_name.getText().toString().trim();
                if (tn.isEmpty()) {
                    ViewUtils.showToast(activity, "清单不能为空！");
                    return;
                } else {
                    // The new list is created on a separate thread, and the dialog closes right
                    // away.
                    new SureButtonThread(tn).start();
                }
                mPopupWindow.dismiss();
            }
        });

        Button cancel = (Button) view.findViewById(R.id.table_cancel);
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        sure.setOnTouchListener(new TouchHighlightListener());
        cancel.setOnTouchListener(new TouchHighlightListener());
        mPopupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * 收到广播后重新读取自定义清单并刷新列表
     * 
     */
    class TableChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Replaces customTables with a fresh DAO result before merging, so entries removed by
            // the previous merge come back and are matched against the defaults again.
            customTables = DaoManage.GetDao(activity).getCustomTableData();
            mergeTableLists();
        }
    }
}
