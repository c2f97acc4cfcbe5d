/*
 * Lists the finished downloads loaded from the local database, starts playback of the list when a
 * row is tapped, and offers a selection mode for collecting or deleting items. onCreateView builds
 * the view tree once and reuses it, wrapping DownloadAdapter in SlideExpandAdapter so each row can
 * expand into an action bar. viewCache, checkedStates, checkBoxes and colorViews are all tied to
 * list positions, so resetData clears them together whenever downloads is reloaded. A broadcast
 * receiver for the player's seek-bar action is registered in onAttach and removed in onDetach, and
 * setActionMusicState moves the playing marker to the row whose cid matches a broadcast action id.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renravan.android.activity.MusicNewTable;
import com.renravan.android.app.R;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.DownloadLoacl;
import com.renravan.android.sql.MusicCollectionList;
import com.renravan.android.sql.MusicDataCollect;
import com.renravan.android.sql.MusicDataInterface;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 我的下载已完成
 * 
 * 
 */
public class MusicDown_Finish extends Fragment {

	Activity activity;
	List<DownloadLoacl> downloads;
	ActionSlideExpandableListView listView = null;
	RelativeLayout rootView;
	LayoutInflater inflater;
	RelativeLayout bottomMenu;
	// 底部按钮
	TextView selectAllButton;
	/**
	 * Row views keyed by position; getView builds each row once and reuses it, and
	 * setActionMusicState looks rows up here to find the playing marker.
	 */
	HashMap<Integer, View> viewCache;
	// 相关标签记录
	long myListId = 999999919L, playingActionId = -2L;
	int playingPosition = -1;
	ImageView playingIcon;
	LinearLayout emptyView;
	// 是否显示底部菜单
	boolean bottomMenuShown = false;
	// 用来保存checkbox状态
	HashMap<Integer, Boolean> checkedStates;
	// 用于记录checkbox
	List<CheckBox> checkBoxes;
	// 用于记录颜色
	List<ImageView> colorViews;
	// 全选
	boolean allSelected = false;
	// 保存选中的ID
	List<Long> selectedIds;
	String tag = "MusicDown_Finish";

	// 广播接收器
	BroadcastReceiver receiver = new DownloadReceiver(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction(MediaMP3Server.seekbarAction);
		// Registered on the attaching activity and unregistered in onDetach, so the receiver
		// exists only while the fragment is attached.
		activity.registerReceiver(receiver, filter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getActivity is non-null here because onAttach runs before onCreate. The collections are
		// created before onCreateView because resetData clears them there.
		this.activity = getActivity();
		inflater = activity.getLayoutInflater();
		selectedIds = new ArrayList<Long>();
		checkBoxes = new ArrayList<CheckBox>();
		colorViews = new ArrayList<ImageView>();
		viewCache = new HashMap<Integer, View>();
		checkedStates = new HashMap<Integer, Boolean>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The root view survives across onCreateView calls; on later calls it is detached from its
		// previous parent, as a view may have only one parent, and returned without reloading
		// data.
		if (rootView == null) {
			rootView = (RelativeLayout) this.inflater.inflate(
					R.layout.babysee_music_down_finish, null);
			listView = (ActionSlideExpandableListView) rootView
					.findViewById(R.id.list_data);
			bottomMenu = (RelativeLayout) rootView
					.findViewById(R.id.botton_menu);
			emptyView = (LinearLayout) rootView.findViewById(R.id.data_null);
			// The adapter and emptyView must exist before resetData, which sets emptyView's
			// visibility and calls adapter.notifyDataSetChanged.
			adapter = new SlideExpandAdapter(new DownloadAdapter());
			resetData();
			listView.setOnItemClickListener(new ItemClickListener());
			listView.setAdapter(adapter);
			// 设置展开按钮的事件监听
			listView.setItemActionListener(
					new ItemActionListener(MusicDown_Finish.this),
					R.id.item_xiazai, R.id.item_shoucang, R.id.item_fenxiang,
					R.id.item_yijian);
			bindMenuButtons();
		} else {
			// 避免重复加载与父类绑定
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		getActivity().unregisterReceiver(receiver);
		super.onDetach();
	}

	private void bindMenuButtons() {
		// 底部选择菜单与按钮
		selectAllButton = (TextView) rootView.findViewById(R.id.but_choseall);
		TextView collectButton = (TextView) rootView
				.findViewById(R.id.but_collect);
		TextView cancelButton = (TextView) rootView.findViewById(R.id.but_cancel);
		TextView deleteButton = (TextView) rootView.findViewById(R.id.but_del);
		cancelButton.setOnClickListener(new CancelClickListener());
		collectButton.setOnClickListener(new CollectClickListener());
		deleteButton.setOnClickListener(new DeleteClickListener());
		selectAllButton.setOnClickListener(new SelectAllClickListener());
		selectAllButton.setOnTouchListener(new ItemTouchListener());
		collectButton.setOnTouchListener(new ItemTouchListener());
		cancelButton.setOnTouchListener(new ItemTouchListener());
		deleteButton.setOnTouchListener(new ItemTouchListener());
	}

	@SuppressWarnings("deprecation")
	class ItemTouchListener implements View.OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Only swaps text colour and background while pressed; returning false lets the click
			// listener on the same button still receive the event.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				((TextView) v).setTextColor(getResources().getColor(
						R.color.white));
				v.setBackgroundResource(R.drawable.rectangle_music_menu_1_p);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				((TextView) v).setTextColor(getResources().getColor(
						R.color.tingting_wode_menu_1_textcol));
				v.setBackgroundResource(R.drawable.rectangle_music_menu_1);
				break;
			}
			return false;
		}

	}

	/**
	 * Ignores broadcasts for other playlists and repeated action ids. On a new id it hides the
	 * previous marker, then searches downloads by cid; the new marker is shown only if that row is
	 * already cached and the bottom menu is hidden. If no cached row matches, playingIcon keeps
	 * pointing at the previous, now hidden view.
	 */
	public void setActionMusicState(Intent intent) {
		// 获取歌单id，非传过来的歌单id不变更正在播放
		long id = intent.getLongExtra("listid", -1);
		if (myListId == id) {
			// 获取播放歌曲id
			long actionid = intent.getLongExtra("actionid", -1);
			if (playingActionId != actionid) {
				playingActionId = actionid;
				if (playingIcon != null)
					playingIcon.setVisibility(ImageView.GONE);
				for (int i = 0; i < downloads.size(); i++) {
					if (playingActionId == downloads.get(i).getCid()) {
						playingPosition = i;
						// 如果存在，则直接更新状态
						if (viewCache.get(playingPosition) != null) {
							playingIcon = (ImageView) viewCache.get(
									playingPosition).findViewById(
									R.id.item_actioncolor);
							if (bottomMenu.getVisibility() != RelativeLayout.VISIBLE)
								playingIcon.setVisibility(ImageView.VISIBLE);
						}
						break;
					}
				}
			}
		}
	}

	// ============================复写方法====================================
	public class SlideExpandAdapter extends AbstractSlideExpandableListAdapter {
		DownloadAdapter adapter;

		public SlideExpandAdapter(ListAdapter listAdapter) {
			super(listAdapter);
			// The cast requires the wrapped adapter to be a DownloadAdapter; any other ListAdapter
			// throws ClassCastException here.
			adapter = (DownloadAdapter) listAdapter;
		}

		@Override
		public View getExpandToggleButton(View parent) {
			CheckBox button = (CheckBox) parent.findViewById(R.id.item_more);
			// A new listener is set each time the toggle is requested, replacing any earlier one
			// on that CheckBox.
			button.setOnCheckedChangeListener(new ExpandToggleListener(
					SlideExpandAdapter.this, parent));
			return button;
		}

		@Override
		public View getExpandableView(View parent) {
			return parent.findViewById(R.id.expandable);
		}

		@Override
		public void callbackclickitem(boolean isgonefilg, View v, int position) {
			// When isgonefilg is false, looks up item_more through v's parent layout and unchecks
			// it.
			if (!isgonefilg) {
				LinearLayout l = (LinearLayout) v.getParent();
				CheckBox bt = (CheckBox) l.findViewById(R.id.item_more);
				bt.setChecked(false);
			}
		}

		/**
		 * Notifies both the wrapper and the wrapped DownloadAdapter so observers of either one
		 * refresh.
		 */
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			LogUtil.E(tag, "notifyDataSetChanged");
			adapter.notifyDataSetChanged();
		}
	}

	// 正在展开状态改变监听
	class ExpandToggleListener implements CompoundButton.OnCheckedChangeListener {
		private View parent;
		SlideExpandAdapter adapter;

		public ExpandToggleListener(SlideExpandAdapter adapter, View parent) {
			super();
			this.adapter = adapter;
			this.parent = parent;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			adapter.callbackclickitem(isChecked, parent, -1);
		}
	}

	public class DownloadAdapter extends BaseAdapter {
		class ItemViewHolder {
			CheckBox checkBox;
			CheckBox moreCheck;
			ImageView otherIcon;
			CheckBox downloadCheck;
			CheckBox collectCheck;
			CheckBox shareCheck;
			CheckBox feedbackCheck;
			TextView nameText;
			TextView timeText;
			ImageView numberIcon;
			ImageView actionColorIcon;
			ImageView colorIcon;
		}

		@Override
		public int getCount() {
			return downloads.size();
		}

		@Override
		public Object getItem(int position) {
			return listView.getChildAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {

			DownloadLoacl loacl = downloads.get(position);
			ItemViewHolder holder = null;
			View view = null;
			// Each position is inflated and bound once; later calls reuse the cached row and
			// refresh only the collect state, checkbox visibility and checked state below. Name,
			// time and the checkbox listener keep their first values until resetData clears
			// viewCache.
			if (viewCache.get(position) == null) {
				view = inflater.inflate(R.layout.babysee_music_item8, null);
				holder = new ItemViewHolder();
				holder.checkBox = (CheckBox) view.findViewById(R.id.item_check);
				holder.nameText = (TextView) view.findViewById(R.id.item_name);
				holder.timeText = (TextView) view.findViewById(R.id.item_time);
				holder.moreCheck = (CheckBox) view.findViewById(R.id.item_more);
				holder.otherIcon = (ImageView) view.findViewById(R.id.other_1);
				holder.downloadCheck = (CheckBox) view
						.findViewById(R.id.item_xiazai);
				holder.collectCheck = (CheckBox) view
						.findViewById(R.id.item_shoucang);
				holder.shareCheck = (CheckBox) view
						.findViewById(R.id.item_fenxiang);
				holder.feedbackCheck = (CheckBox) view
						.findViewById(R.id.item_yijian);
				holder.numberIcon = (ImageView) view
						.findViewById(R.id.item_number);
				holder.actionColorIcon = (ImageView) view
						.findViewById(R.id.item_actioncolor);
				holder.colorIcon = (ImageView) view.findViewById(R.id.item_color);
				// This initial value is overwritten a few lines below by the database lookup.
				holder.collectCheck.setChecked(loacl.getBelong().contains(
						"(999999909)"));
				// getCover carries a duration parsed with Integer.valueOf and formatted by
				// getMusicTime; the TABLE_ITEM_NULL marker leaves the time empty, and any other
				// non-numeric value would throw NumberFormatException.
				if (!loacl.getCover().equals(DaoManage.TABLE_ITEM_NULL)) {
					String time = AppUtils.getMusicTime(Integer.valueOf(loacl
							.getCover()));
					holder.timeText.setText(time);
				}
				holder.nameText.setText(loacl.getName());
				// The listener captures this position and cid; because the row is cached per
				// position, the captured position stays correct until viewCache is cleared.
				holder.checkBox
						.setOnCheckedChangeListener(new CheckChangeListener(
								position, loacl.getCid()));
				// checkBoxes and colorViews grow by one for each newly inflated row and are
				// emptied only by resetData.
				checkBoxes.add(holder.checkBox);
				colorViews.add(holder.colorIcon);
				view.setTag(holder);
				viewCache.put(position, view);
			} else {
				view = viewCache.get(position);
				holder = (ItemViewHolder) view.getTag();
			}

			boolean inlove = DaoManage.GetDao(activity).checkMusicColl(
					downloads.get(position).getCid());
			LogUtil.E(tag, "inlove--------------------" + inlove);
			if (inlove)
				holder.collectCheck.setChecked(true);
			else
				holder.collectCheck.setChecked(false);

			// In selection mode the checkbox takes the place of the colour icon.
			if (bottomMenuShown) {
				holder.checkBox.setVisibility(CheckBox.VISIBLE);
				holder.colorIcon.setVisibility(ImageView.GONE);
			} else {
				holder.checkBox.setVisibility(CheckBox.GONE);
				holder.colorIcon.setVisibility(ImageView.VISIBLE);
			}

			// allSelected forces every row checked; otherwise the remembered state for the
			// position is applied, defaulting to unchecked. setChecked fires CheckChangeListener
			// on a change, which writes the same value back into checkedStates.
			if (allSelected)
				holder.checkBox.setChecked(true);
			else
				if (checkedStates.get(position) != null)
					holder.checkBox.setChecked(checkedStates.get(position));
				else
					holder.checkBox.setChecked(false);
			LogUtil.I(tag, "getView " + loacl.getName());
			return view;
		}

	}

	class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
		int position;
		long cid;

		public CheckChangeListener(int position, long cid) {
			super();
			this.cid = cid;
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked)
				checkedStates.put(position, true);
			else
				checkedStates.put(position, false);
		}
	}

	SlideExpandAdapter adapter;

	// 重置数据
	public void resetData() {
		// Reloads finished downloads and marks every position unchecked, e.g. three downloads give
		// {0: false, 1: false, 2: false}, the keys that the collect and delete loops walk from 0
		// to size - 1.
		downloads = DaoManage.GetDao(activity).getDownloadLoacl(true);
		LogUtil.E(tag, "resetData = " + downloads.size());
		viewCache.clear();
		checkBoxes.clear();
		colorViews.clear();
		checkedStates.clear();
		for (int i = 0; i < downloads.size(); i++) {
			checkedStates.put(i, false);
		}
		if (downloads.size() == 0)
			emptyView.setVisibility(LinearLayout.VISIBLE);
		else
			emptyView.setVisibility(LinearLayout.GONE);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Toggles selection mode: showing the menu hides the playing marker and hiding it shows the
	 * marker again; notifyDataSetChanged then reapplies checkbox visibility as getView runs.
	 */
	public void showBottomMenu() {
		if (bottomMenu.getVisibility() != RelativeLayout.VISIBLE) {
			bottomMenu.setVisibility(RelativeLayout.VISIBLE);
			bottomMenuShown = true;
			if (playingIcon != null)
				playingIcon.setVisibility(ImageView.GONE);
		} else {
			bottomMenu.setVisibility(RelativeLayout.GONE);
			bottomMenuShown = false;
			if (playingIcon != null)
				playingIcon.setVisibility(ImageView.VISIBLE);
		}
		adapter.notifyDataSetChanged();
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_check);
			// A visible checkbox means selection mode, so a tap toggles it; otherwise the tap
			// plays the whole download list starting at the tapped row.
			if (checkBox.getVisibility() == CheckBox.VISIBLE) {
				if (checkBox.isChecked()) {
					checkBox.setChecked(false);
				} else {
					checkBox.setChecked(true);
				}
			} else {
				List<MusicDataInterface> musics = new ArrayList<MusicDataInterface>();
				// setKeyword and setClassify change the DownloadLoacl objects held in downloads
				// before each is wrapped for the player.
				for (int i = 0; i < downloads.size(); i++) {
					downloads.get(i).setKeyword("901");
					downloads.get(i).setClassify("我的下载");
					musics.add(new MusicDataCollect(downloads.get(i)));
				}
				// The stored play list is replaced only when another list id is active, so taps
				// within this list keep the existing playlist.
				if (DaoManage.GetDao(activity).getActionPlayListId() != 999999919L) {
					DaoManage.GetDao(activity).updateActionPlaylist(musics,
							999999919L);
				}

				Intent intent = new Intent();
				intent.setClass(activity, MediaMP3Server.class);
				intent.putExtra("state", "13576251");
				intent.putExtra("listid", myListId);
				// musics keeps the order of downloads, so the tapped position selects that row's
				// did.
				intent.putExtra("playid", musics.get(position).getDid());
				activity.startService(intent);
			}
		}

	}

	class CancelClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			cancelChose();
		}
	}

	class CollectClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Walks keys 0 to size - 1 of checkedStates, which resetData, cancelChose and
			// select-all fill in that form. With nothing checked it only shows a toast; otherwise
			// cancelChose runs after the activity starts and clears selectedIds.
			for (int i = 0; i < checkedStates.size(); i++) {
				if (checkedStates.get(i))
					selectedIds.add(downloads.get(i).getCid());
			}
			if (selectedIds.size() == 0)
				Toast.makeText(activity, "请选择歌曲", Toast.LENGTH_SHORT).show();
			else {
				// The ids are copied into a primitive array to travel as an Intent extra.
				long[] selectedId = new long[selectedIds.size()];
				for (int i = 0; i < selectedIds.size(); i++)
					selectedId[i] = selectedIds.get(i);
				Intent intent = new Intent();
				intent.setClass(activity, MusicNewTable.class);
				intent.putExtra("arreyid", selectedId);
				intent.putExtra("addmodel", 2);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
				cancelChose();
			}

		}
	}

	class DeleteClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// For each checked row: delete the local file if it exists, point any matching
			// collection entry back to its download path with isLocal 0, then remove the local
			// record. resetData afterwards reloads the list and cancelChose leaves selection mode.
			for (int i = 0; i < checkedStates.size(); i++) {
				if (checkedStates.get(i)) {
						File file = new File(downloads.get(i).getFilepath());
						if (file.exists()) {
							file.delete();
						}
					// 修正到本地数据库
					List<MusicCollectionList> data = DaoManage.GetDao(activity)
							.getDataCollectionMusic().getIdMusicCollection(
									downloads.get(i).getCid());
					if (data.size() != 0) {
						data.get(0).setIsLocal(0L);
						data.get(0).setFilepath(downloads.get(i).getDownpath());
						DaoManage.GetDao(activity).getDataCollectionMusic()
								.updataMusic(data.get(0));
					}
					DaoManage.GetDao(activity).dellectLoaclMueicData(
							downloads.get(i));
				}
			}
			viewCache.clear();
			resetData();
			cancelChose();
		}
	}

	class SelectAllClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// The first press checks every position; the second inverts each one instead of
			// clearing. E.g. with three rows all checked and row 1 then unticked, the second press
			// gives {0: false, 1: true, 2: false}.
			if (!allSelected) {
				allSelected = true;
				checkedStates.clear();
				for (int i = 0; i < downloads.size(); i++) {
					checkedStates.put(i, true);
				}
				// Only rows currently laid out are children of the list; rows off screen pick up
				// allSelected when getView next runs.
				for (int i = 0; i < listView.getChildCount(); i++) {
					CheckBox checkBox = (CheckBox) listView.getChildAt(i)
							.findViewById(R.id.item_check);
					checkBox.setChecked(true);
				}
				((TextView) v).setText(getString(R.string.music_bottom_but_all_p));
			} else {
				allSelected = false;
				for (int i = 0; i < downloads.size(); i++) {
					checkedStates.put(i, !checkedStates.get(i));
				}
				((TextView) v).setText(getString(R.string.music_bottom_but_all));

				for (int i = 0; i < listView.getChildCount(); i++) {
					CheckBox checkBox = (CheckBox) listView.getChildAt(i)
							.findViewById(R.id.item_check);
					if (checkBox != null)
						checkBox.setChecked(!checkBox.isChecked());
				}
			}
		}
	}
	/**
	 * Leaves selection mode and resets every selection field. It runs from the cancel button and
	 * after collect and delete, and the final notifyDataSetChanged hides the checkboxes again in
	 * every row.
	 */
	public void cancelChose(){
		selectAllButton.setText(getString(R.string.music_bottom_but_all));
		bottomMenu.setVisibility(RelativeLayout.GONE);
		bottomMenuShown = false;
		allSelected = false;
		checkedStates.clear();
		for (int i = 0; i < downloads.size(); i++) {
			checkedStates.put(i, false);
		}
		for (int i = 0; i < listView.getChildCount(); i++) {
			CheckBox checkBox = (CheckBox) listView.getChildAt(i)
					.findViewById(R.id.item_check);
			checkBox.setChecked(false);
		}
		if (playingIcon != null)
			playingIcon.setVisibility(ImageView.VISIBLE);
		selectedIds.clear();
		adapter.notifyDataSetChanged();
	}

}
