/*
 * Shows the user's collected songs in a slide-expandable list. Tapping a row saves the whole list
 * as a playlist through the DAO and starts the MP3 service at that song. An edit mode with a
 * bottom menu can select all, collect, delete or cancel. onCreateView loads the list, builds a
 * position-keyed checked map and then calls initViews, which wires the buttons, registers the
 * broadcast receiver and installs the adapter chain. MusicAdapter builds each row once per
 * position and caches it in itemViews, while checkedStates is the shared selection state: row
 * checkboxes write it and the collect and delete handlers read it. Playback updates through
 * checkPlayMusic or setActionMusicState move the playing marker between rows.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.activity.MusicNewTable;
import com.renravan.android.activity.MusicPlayerPanel;
import com.renravan.android.app.R;
import com.renravan.android.customview.FTextView;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicLoveFragment extends Fragment
{
    String logTag = "MusicLoveFragment";// 日志标记
    Activity activity;// 本类上下文
    ActionSlideExpandableListView listView;// 滑动listview
    RelativeLayout bottomMenu;// 底部菜单
    SlideExpandAdapter adapter;// 适配器
    MusicPlayerPanel actionMenu;// 底部菜单帮助类
    List<MusicDataInterface> musicList;// 资源列表数据
    /**
     * Maps each list position to the single row view built for it; getView reuses this map instead
     * of convertView, and only the delete handler clears it.
     */
    HashMap<Integer, View> itemViews;// 保存子控件
    /**
     * Hold the color icon and select checkbox of every row built so far, so showEdit can flip all
     * of them at once.
     */
    private List<ImageView> colorViews;// 颜色view
    private List<CheckBox> checkBoxes;// 所有的checkbox
    /**
     * Filled by the collect handler from checkedStates and emptied by cancelChose.
     */
    private List<Long> selectedIds;// 选择的id
    private TextView chooseAllButton;// 全选
    private RelativeLayout musicBottomMenu;// 动作菜单

    private boolean inEditMode = false;// 是否编辑模式
    private boolean allSelected = false;// 是否已经全选
    /**
     * Keyed by list position 0 to size-1; getView unboxes the entry for its position, so every
     * position needs a key before the list is drawn, which onCreateView and cancelChose ensure.
     */
    HashMap<Integer, Boolean> checkedStates;// 是否选择
    View rootView;// 主视图
    /**
     * Written to the collection DAO at creation, compared with the listid extra of playback
     * intents in setActionMusicState, and sent to the player service when a row is tapped.
     */
    long listId = 999999909L;// 当前资源的列表
    /**
     * Starts at -2, unlike the -1 default used when an intent has no actionid, so the first
     * matching update counts as a change even without that extra.
     */
    long playingId = -2L;// 当前播放的id
    ImageView playingIcon;// 正在播放的动作icon
    /**
     * Index in musicList of the song last matched as playing; setVisible(boolean, int) turns it
     * into a child index by subtracting the first visible position.
     */
    private int playingPosition = 0;// 播放的位置
    private ActionNotifier tracker; // 行为统计用

    private String userId;// 用户id

    /**
     * 初始化视图
     */
    private void initViews()
    {
        // Must run after onCreateView has found bottomMenu, rootView and listView and loaded
        // musicList, because each of them is dereferenced here.
        chooseAllButton = (TextView) bottomMenu.findViewById(R.id.but_choseall);
        chooseAllButton.setOnClickListener(new SelectAllClickListener());
        TextView collectButton = (TextView) bottomMenu.findViewById(R.id.but_collect);
        collectButton.setOnClickListener(new CollectClickListener());
        TextView cancelButton = (TextView) bottomMenu.findViewById(R.id.but_cancel);
        cancelButton.setOnClickListener(new CancelClickListener());
        TextView deleteButton = (TextView) bottomMenu.findViewById(R.id.but_del);
        deleteButton.setOnClickListener(new DeleteClickListener());
        // Each button gets its own TouchHighlightListener; that listener returns false, so the
        // click listeners set above still receive the tap.
        chooseAllButton.setOnTouchListener(new TouchHighlightListener());
        collectButton.setOnTouchListener(new TouchHighlightListener());
        cancelButton.setOnTouchListener(new TouchHighlightListener());
        deleteButton.setOnTouchListener(new TouchHighlightListener());
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaMP3Server.seekbarAction);// 播放状态改变
        // Registered on the activity, so it stays active until onDestroy unregisters it.
        activity.registerReceiver(receiver, filter);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.data_null);
        // The empty-list placeholder is decided when the views are built and again after a delete.
        if (musicList.size() == 0)
        {
            layout.setVisibility(View.VISIBLE);
        } else
        {
            layout.setVisibility(View.GONE);
        }
        initAdapter();
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter()
    {
        // MusicAdapter supplies the rows and SlideExpandAdapter wraps it to add the expandable
        // panel; the list view is given only the wrapper.
        adapter = new SlideExpandAdapter(new MusicAdapter());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ItemClickListener());
        // Taps on the four panel buttons with these ids are sent to ItemAction, which is built
        // with this fragment.
        listView.setItemActionListener(new ItemAction(this), R.id.item_xiazai, R.id.item_shoucang, R.id.item_fenxiang,
                R.id.item_yijian);
    }

    /**
     * 取消选择
     */
    public void cancelChose()
    {
        // The label is restored and edit mode is left before the refresh below, so getView hides
        // the checkboxes when it redraws the rows.
        chooseAllButton.setText(getString(R.string.music_bottom_but_all));
        bottomMenu.setVisibility(View.GONE);
        inEditMode = false;
        allSelected = false;
        // The map is rebuilt from the current musicList size, which after a delete may be smaller;
        // old higher keys would make the collect and delete loops index past the end of musicList.
        checkedStates.clear();
        for (int i = 0; i < musicList.size(); i++)
        {
            checkedStates.put(i, false);
        }
        // Only attached child views can be reached here. Unchecking each one fires
        // CheckChangeListener, which writes the same false value again.
        for (int i = 0; i < listView.getChildCount(); i++)
        {
            View srcview = listView.getChildAt(i);
            CheckBox item_check = (CheckBox) srcview.findViewById(R.id.item_check);
            item_check.setChecked(false);
        }
        if (playingIcon != null)
        {
            playingIcon.setVisibility(View.VISIBLE);
        }
        // Emptied here and not in the collect handler, which calls this method right after
        // starting its activity.
        selectedIds.clear();
        // Goes through SlideExpandAdapter, which notifies both the wrapper and the wrapped
        // MusicAdapter.
        adapter.notifyDataSetChanged();
    }

    /**
     * 播放检测
     */
    public void checkPlayMusic(Intent intent)
    {
        // The long extra is narrowed to int before the comparison. A missing extra gives -2, which
        // never equals the list id below.
        int actionlistid = (int) intent.getLongExtra("listid", -2L);
        LogUtil.D(logTag, "actionlistid = " + actionlistid);
        // Compares with the literal value that listId is initialised to, not with the field
        // itself.
        if (actionlistid == 999999909L)
        {
            long actionid = intent.getLongExtra("actionid", -1L);
            // When the same song is reported again, nothing is redrawn.
            if (playingId != actionid)
            {
                playingId = actionid;
                for (int i = 0; i < musicList.size(); i++)
                {
                    // Positions with no child view are skipped; list item i is paired with the
                    // child at i minus the first visible position.
                    int child = i - listView.getFirstVisiblePosition();
                    if (listView.getChildAt(child) != null)
                    {
                        ImageView item_number = (ImageView) listView.getChildAt(child).findViewById(R.id.item_number);
                        if (playingId == musicList.get(i).getDid())
                        {
                            // In edit mode the marker is not shown, but playingPosition still
                            // follows the song.
                            if (!inEditMode)
                            {
                                item_number.setVisibility(View.VISIBLE);
                                setVisible(item_number, true, child);
                            }
                            playingPosition = i;
                        } else
                        {
                            // Rows whose marker is already GONE skip setVisible, so their name
                            // view is not reset again.
                            if (item_number.getVisibility() != View.GONE)
                            {
                                item_number.setVisibility(View.GONE);
                                setVisible(item_number, false, child);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = getActivity();
        // Preferences are loaded before userId is read; userId is later sent with each play
        // request.
        UserPreferences.getInstance(activity).loadPrefs();
        userId = String.valueOf(UserPreferences.getInstance(activity).userId);
        rootView = inflater.inflate(R.layout.fragment_music_love, container, false);
        listView = (ActionSlideExpandableListView) rootView.findViewById(R.id.wode_gequ);
        musicBottomMenu = (RelativeLayout) rootView.findViewById(R.id.music_botmenu);
        bottomMenu = (RelativeLayout) rootView.findViewById(R.id.botton_menu);
        // The player panel helper receives the action menu container and the separate list view
        // with id music_listtable.
        actionMenu =
                MusicPlayerPanel.create(activity, musicBottomMenu,
                        (ListView) rootView.findViewById(R.id.music_listtable));
        com.renravan.android.util.ThemeUtil.setTitleColor(activity);
        // The DAO's list is kept as returned; tesetdata later replaces this reference after a
        // delete.
        musicList = DaoManage.GetDao(activity).getDataCollectionMusic().getMusicCollectionList();
        DaoManage.GetDao(getActivity()).getDataCollectionMusic().setListId(listId);
        Log.e("musiccc", "oncreat===" + listId);
        selectedIds = new ArrayList<Long>();
        checkBoxes = new ArrayList<CheckBox>();
        colorViews = new ArrayList<ImageView>();
        itemViews = new HashMap<Integer, View>();
        checkedStates = new HashMap<Integer, Boolean>();
        // Every position starts unchecked, because getView needs a key for each position.
        for (int i = 0; i < musicList.size(); i++)
        {
            checkedStates.put(i, false);
        }
        tracker = new ActionNotifier(activity);
        // Runs last because it reads musicList, rootView, listView and bottomMenu, which are all
        // set above.
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration made in initViews.
        activity.unregisterReceiver(receiver);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        tracker.notifyAction(4, "" + this.getClass().getName());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Each resume posts an empty message to MusicLoveHandler and then sends tracker code 3,
        // the counterpart of code 4 sent in onPause.
        handler.sendEmptyMessage(123786);
        tracker.notifyAction(3, "" + this.getClass().getName());
    }

    /**
     * 设置动作播放状态
     */
    public void setActionMusicState(Intent intent)
    {
        // Unlike checkPlayMusic, this compares the full long extra with the listId field and
        // defaults to -1.
        long musiclist = intent.getLongExtra("listid", -1L);
        if (listId == musiclist)
        {
            long actionid = intent.getLongExtra("actionid", -1L);
            if (playingId != actionid)
            {
                playingId = actionid;
                // The old marker is hidden before the search, so if no song matches, none stays
                // visible.
                if (playingIcon != null)
                {
                    playingIcon.setVisibility(View.GONE);
                }
                for (int i = 0; i < musicList.size(); i++)
                {
                    if (playingId == musicList.get(i).getDid())
                    {
                        playingPosition = i;
                        // itemViews holds only rows that getView has already built; if the playing
                        // row has not been built yet, playingIcon stays null until another change
                        // of song arrives.
                        View playingRow = itemViews.get(playingPosition);
                        playingIcon = playingRow == null ? null : (ImageView) playingRow.findViewById(R.id.item_actioncolor);
                        // The marker stays hidden while the edit menu is showing, which matches
                        // what showEdit does.
                        if (playingIcon != null && bottomMenu.getVisibility() != View.VISIBLE)
                            playingIcon.setVisibility(View.VISIBLE);
                        // The first song with a matching id wins; later entries with the same id
                        // are ignored.
                        break;
                    }
                }
            }
        }
    }

    /**
     * inde is a child index of listView, not a list position; a child must be attached at that
     * index, or getChildAt returns null before the name lookup.
     */
    public void setVisible(View src, boolean visible, int inde)
    {
        FTextView fText = (FTextView) listView.getChildAt(inde).findViewById(R.id.item_name);
        if (visible)
        {
            src.setVisibility(View.VISIBLE);
            fText.flag = true;
            fText.requestFocus();
            LogUtil.E(logTag, "inde = " + inde);
        } else
        {
            src.setVisibility(View.GONE);
            fText.flag = false;
            fText.clearFocus();// 清除焦点
            // After focus is cleared, the name view is given its own text again so it refreshes
            // its content.
            fText.setText(fText.getText());
        }
        fText.invalidate();
    }

    /**
     * The item_number icon comes from the playing row, found from playingPosition minus the first
     * visible position, while the name view is looked up at inde. For example, playingPosition 12
     * with first visible 10 gives child 2 for the icon, whatever inde is.
     */
    public void setVisible(boolean visible, int inde)
    {
        if (playingPosition != -1)
        {
            View row = listView.getChildAt(playingPosition - listView.getFirstVisiblePosition());
            if (row != null)
            {
                ImageView src = (ImageView) row.findViewById(R.id.item_number);
                setVisible(src, visible, inde);
            }
        }
    }

    /**
     * Uses the bottom menu's visibility to decide the direction of the toggle and sets inEditMode
     * to match.
     */
    public void showEdit()
    {
        if (bottomMenu != null)
        {
            if (bottomMenu.getVisibility() == View.VISIBLE)
            {
                bottomMenu.setVisibility(View.GONE);
                inEditMode = false;
                // checkBoxes and colorViews are walked together by index, which relies on getView
                // adding to both at once; rows built later take the mode from inEditMode in
                // getView.
                for (int i = 0; i < checkBoxes.size(); i++)
                {
                    checkBoxes.get(i).setVisibility(View.GONE);
                    colorViews.get(i).setVisibility(View.VISIBLE);
                }
                if (playingIcon != null)
                {
                    playingIcon.setVisibility(View.VISIBLE);
                }
            } else
            {
                bottomMenu.setVisibility(View.VISIBLE);
                inEditMode = true;
                for (int i = 0; i < checkBoxes.size(); i++)
                {
                    checkBoxes.get(i).setVisibility(View.VISIBLE);
                    colorViews.get(i).setVisibility(View.GONE);
                }
                if (playingIcon != null)
                {
                    playingIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rows are built once per position and kept in itemViews; convertView is ignored, so the list
     * holds one view for each song that has been shown.
     */
    public class MusicAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return musicList.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the attached child view at that index, not the song at that position.
            return listView.getChildAt(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View bookView = null;
            final MusicDataInterface temp = musicList.get(position);
            ViewHolder vh = null;
            // A cached row skips all the per-song setup below, so text, listeners and download
            // state are set only when the row is first built.
            if (itemViews.get(position) == null)
            {
                bookView = LayoutInflater.from(activity).inflate(R.layout.babysee_music_item5, null);
                vh = new ViewHolder();
                vh.checkBox = (CheckBox) bookView.findViewById(R.id.item_check);
                vh.nameView = (TextView) bookView.findViewById(R.id.item_name);
                vh.timeView = (TextView) bookView.findViewById(R.id.item_time);
                vh.moreBox = (CheckBox) bookView.findViewById(R.id.item_more);
                vh.other1Icon = (ImageView) bookView.findViewById(R.id.other_1);
                vh.downloadBox = (CheckBox) bookView.findViewById(R.id.item_xiazai);
                vh.collectBox = (CheckBox) bookView.findViewById(R.id.item_shoucang);
                vh.shareBox = (CheckBox) bookView.findViewById(R.id.item_fenxiang);
                vh.actionColorIcon = (ImageView) bookView.findViewById(R.id.item_actioncolor);
                vh.colorIcon = (ImageView) bookView.findViewById(R.id.item_color);
                vh.nameView.setText(AppUtils.getSubString(temp.getName()));
                // The listener captures this position, so this row's checkbox always writes to the
                // same checkedStates key.
                vh.checkBox.setOnCheckedChangeListener(new CheckChangeListener(position, temp.getDid()));
                // Share is hidden when the id's decimal form has more digits than the current
                // millisecond clock value and contains 2000. For example, if the clock value has
                // 13 digits, a 14-digit id containing 2000 hides it.
                if ((temp.getDid() + "").length() > (System.currentTimeMillis() + "").length()
                        && (temp.getDid() + "").contains("2000"))
                {
                    vh.shareBox.setVisibility(View.GONE);
                }
                // Any result other than the string false is taken as a local path: it is stored on
                // the song and the download button is hidden.
                String urlfile = DaoManage.GetDao(activity).checkDownloadLoacl(temp.getDid());
                if (!urlfile.equals("false"))
                {
                    musicList.get(position).setFilepath(urlfile);
                    vh.downloadBox.setVisibility(View.GONE);
                }
                // A cover other than the null marker is parsed with Integer.valueOf, so a
                // non-numeric value throws. A formatted time containing 00'00 shows the local-song
                // label and hides download.
                if (!temp.getCover().equals(DaoManage.TABLE_ITEM_NULL))
                {
                    String time = AppUtils.getMusicTime(Integer.valueOf(temp.getCover()));
                    if (time.contains("00'00"))
                    {
                        vh.timeView.setText(R.string.babysee_music_wode_bendi);
                        vh.downloadBox.setVisibility(View.GONE);
                    } else
                    {
                        vh.timeView.setText(time);
                    }
                }
                vh.collectBox.setChecked(true); // 因为到了收藏里面肯定是喜欢 所以是true
                // Added in the same branch as the checkbox, so index k in colorViews and index k
                // in checkBoxes belong to the same row.
                colorViews.add((ImageView) bookView.findViewById(R.id.item_color));
                checkBoxes.add(vh.checkBox);
                bookView.setTag(vh);
                // Because rows are cached by position, the delete handler must clear itemViews, or
                // old rows would be shown for the reloaded songs.
                itemViews.put(position, bookView);
            } else
            {
                bookView = itemViews.get(position);
                vh = (ViewHolder) bookView.getTag();
            }
            // Edit mode and checked state are applied on every call, cached or not, so
            // notifyDataSetChanged is enough to show a change of mode or of select-all.
            if (inEditMode)
            {
                vh.checkBox.setVisibility(View.VISIBLE);
                vh.colorIcon.setVisibility(View.GONE);
            } else
            {
                vh.checkBox.setVisibility(View.GONE);
                vh.colorIcon.setVisibility(View.VISIBLE);
            }
            LogUtil.E(logTag, checkedStates.size() + "--" + position);
            // allSelected forces the box on whatever the map says. setChecked fires
            // CheckChangeListener, which writes the shown value back under this position.
            if (allSelected)
            {
                vh.checkBox.setChecked(true);
            } else
            {
                vh.checkBox.setChecked(checkedStates.get(position));
            }
            LogUtil.I(logTag, "getView " + temp.getName());
            return bookView;
        }
    }

    /**
     * The constructor casts the wrapped adapter, so only a MusicAdapter can be wrapped.
     */
    public class SlideExpandAdapter extends AbstractSlideExpandableListAdapter
    {
        MusicAdapter adapter;

        public SlideExpandAdapter(ListAdapter wrapped)
        {
            super(wrapped);
            adapter = (MusicAdapter) wrapped;
        }

        @Override
        public View getExpandToggleButton(final View parent)
        {
            // The row's item_more checkbox is the toggle; a new CheckedChangeListener bound to
            // this adapter and the row is attached each time the library asks for the toggle.
            CheckBox cb = (CheckBox) parent.findViewById(R.id.item_more);
            cb.setOnCheckedChangeListener(new CheckedChangeListener(this, parent));
            return cb;
        }

        @Override
        public View getExpandableView(View convertView)
        {
            return convertView.findViewById(R.id.expandable);
        }

        @Override
        public void notifyDataSetChanged()
        {
            // One call refreshes observers of both the wrapper and the wrapped MusicAdapter.
            super.notifyDataSetChanged();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void callbackclickitem(boolean isCollpse, View currentView, int position)
        {
            // When the callback reports a state that is not collapsed, the item_more toggle in the
            // clicked view's parent is unchecked; the cast requires that parent to be a
            // LinearLayout.
            if (!isCollpse)
            {
                LinearLayout lin = (LinearLayout) currentView.getParent();
                CheckBox cb = (CheckBox) lin.findViewById(R.id.item_more);
                cb.setChecked(false);
            }
        }
    }

    /**
     * Empties the current list object, asks the DAO to reload its collection and then takes the
     * list the DAO returns. checkedStates must be rebuilt afterwards, as the delete handler does
     * through cancelChose.
     */
    public void tesetdata()
    {
        musicList.clear();
        DaoManage.GetDao(activity).getDataCollectionMusic().initlistdata();
        musicList = DaoManage.GetDao(activity).getDataCollectionMusic().getMusicCollectionList();
    }

    /**
     * 选项按钮监听
     * 
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
    {
        long did;
        int position;

        public CheckChangeListener(int position, long did)
        {
            this.did = did;
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // Stores the row's state under its position; collect and delete later map true entries
            // back to songs by that index.
            if (isChecked)
            {
                checkedStates.put(position, true);// 选择
            } else
            {
                checkedStates.put(position, false);// 未选择
            }
        }
    }

    /**
     * Kept as the row's tag, so a cached row can be set up again without repeated findViewById
     * calls.
     */
    class ViewHolder
    {
        CheckBox checkBox;
        TextView nameView;
        TextView timeView;
        CheckBox moreBox;
        ImageView other1Icon;
        CheckBox collectBox;
        CheckBox downloadBox;
        CheckBox shareBox;
        ImageView actionColorIcon;// tip icon
        ImageView colorIcon;// color icon
    }

    class ItemClickListener implements AdapterView.OnItemClickListener
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            LogUtil.E(logTag, "position = " + position);
            CheckBox item_check = (CheckBox) view.findViewById(R.id.item_check);
            // A visible checkbox means edit mode, so a tap only toggles the selection, which
            // CheckChangeListener records.
            if (item_check.getVisibility() == View.VISIBLE)
            {
                if (item_check.isChecked())
                {
                    item_check.setChecked(false);
                } else
                {
                    item_check.setChecked(true);
                }
            } else
            {
                // Each song gets the same keyword and category before the whole list is saved as
                // the playlist for listId; the service is then started at the tapped song.
                for (int i = 0; i < musicList.size(); i++)
                {
                    musicList.get(i).setKeyword("900");
                    musicList.get(i).setClassify("最爱单曲");
                }
                DaoManage.GetDao(activity).updateActionPlaylist(musicList, listId);
                Intent musicintent = new Intent();
                musicintent.setClass(activity, MediaMP3Server.class);
                musicintent.putExtra("state", "13576251");
                musicintent.putExtra("userid", userId);
                Log.e("musiccc", "mlistid==" + listId);
                Log.e("musiccc", "getdid==" + musicList.get(position).getDid());
                Log.e("musiccc", "getKeyword==" + musicList.get(position).getKeyword());
                musicintent.putExtra("listid", listId);
                // The position reported by the list is used directly as the musicList index.
                musicintent.putExtra("playid", musicList.get(position).getDid());
                activity.startService(musicintent);
            }
        }
    }

    class TouchHighlightListener implements View.OnTouchListener
    {
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            switch (event.getAction())
            {
            case MotionEvent.ACTION_DOWN:
                ((TextView) v).setTextColor(getResources().getColor(R.color.white));
                v.setBackgroundResource(R.drawable.rectangle_music_menu_1_p);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ((TextView) v).setTextColor(getResources().getColor(R.color.tingting_wode_menu_1_textcol));
                v.setBackgroundResource(R.drawable.rectangle_music_menu_1);
                break;
            }
            // Returning false leaves the event unconsumed, so the view still performs its click.
            return false;
        }
    }

    class DeleteClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Keys 0 to size-1 of checkedStates map to musicList positions; every delete is made
            // before the reload, so the indexes stay valid during this loop.
            for (int i = 0; i < checkedStates.size(); i++)
            {
                if (checkedStates.get(i))
                {
                    DaoManage.GetDao(activity).getDataCollectionMusic().dellove(musicList.get(i));
                }
            }
            // Order matters: drop the row cache, reload the list, then cancelChose rebuilds
            // checkedStates and refreshes. For example, 5 songs with 1 and 3 checked give two
            // deletes and, if the reload returns 3 songs, a new map with keys 0 to 2, all false.
            itemViews.clear();
            tesetdata();
            cancelChose();
            rootView.findViewById(R.id.data_null).setVisibility(musicList.size() == 0 ? View.VISIBLE : View.GONE);
            LogUtil.E(logTag, "OnClickDel");
        }
    }

    class CancelClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            cancelChose();

        }
    }

    /**
     * 全选监听
     * 
     */
    class SelectAllClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // The first press marks every position true and checks the attached rows; rows built
            // later follow allSelected in getView.
            if (!allSelected)
            {
                allSelected = true;
                checkedStates.clear();
                for (int i = 0; i < musicList.size(); i++)
                {
                    checkedStates.put(i, true);
                }
                for (int i = 0; i < listView.getChildCount(); i++)
                {
                    View srcview = listView.getChildAt(i);
                    CheckBox item_check = (CheckBox) srcview.findViewById(R.id.item_check);
                    item_check.setChecked(true);
                }
                ((TextView) v).setText(getString(R.string.music_bottom_but_all_p));
            } else
            {
                allSelected = false;
                // A second press clears each stored state, leaving every row unchecked.
                for (int i = 0; i < musicList.size(); i++)
                {
                    checkedStates.put(i, false);
                }
                ((TextView) v).setText(getString(R.string.music_bottom_but_all));
                for (int i = 0; i < listView.getChildCount(); i++)
                {
                    View srcview = listView.getChildAt(i);
                    CheckBox item_check = (CheckBox) srcview.findViewById(R.id.item_check);
                    if (item_check != null)
                    {
                        // Unchecking a visible checkbox fires CheckChangeListener, which writes the
                        // same cleared value for that row.
                        item_check.setChecked(false);
                    }
                }
            }
        }
    }

    class CollectClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v)
        {
            // Appends to selectedIds, which is empty on entry because cancelChose empties it after
            // each successful collect and an empty result adds nothing.
            for (int j = 0; j < checkedStates.size(); j++)
            {
                if (checkedStates.get(j))
                {
                    selectedIds.add(musicList.get(j).getDid());
                }
            }
            if (selectedIds.size() == 0)
            {// 提示到
                Toast.makeText(activity, "请选择歌曲", Toast.LENGTH_SHORT).show();
            } else
            {
                // The boxed ids are copied into a long[] for the arreyid extra.
                long[] idarrey = new long[selectedIds.size()];
                for (int i = 0; i < selectedIds.size(); i++)
                {
                    idarrey[i] = selectedIds.get(i);
                }
                Intent intent1 = new Intent();
                intent1.setClass(activity, MusicNewTable.class);
                for (int i = 0; i < idarrey.length; i++)
                {
                    Log.e("lovezhang", "love=====" + idarrey[i]);
                }
                intent1.putExtra("arreyid", idarrey);
                intent1.putExtra("addmodel", 1);
                startActivity(intent1);
                // Selection is reset only when the activity was started; with nothing selected,
                // the user stays in edit mode after the toast.
                cancelChose();
            }
        }
    }

    /**
     * Created together with the fragment instance, as is the receiver below, so the receiver
     * already exists when initViews registers it; both are given this fragment.
     */
    Handler handler = new MusicLoveHandler(this);

    // 广播接收者
    BroadcastReceiver receiver = new MusicLoveReceiver(this);
}
