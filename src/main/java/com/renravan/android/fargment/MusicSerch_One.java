/*
 * Runs a keyword search on a background SearchTask2 and shows the results in a slide-expandable
 * list. Results come back to uiHandler as message 872838. They replace musicList, update the count
 * in numberText and toggle the no-result layout. SearchResultAdapter, wrapped by
 * SearchSlideAdapter, builds one row per position and keeps it in viewCache. setAction and
 * setActionMusic use that cache to show the playing marker on the row whose did matches an
 * intent's "actionid". A row click writes musicList to the action play list through DaoManage and
 * starts MediaMP3Server on that item. onCreate must run before onCreateView, and setNumberSerch
 * before results arrive, because both supply fields the later steps dereference.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.callback.ArticleSummary;
import com.renravan.android.net.SearchTask2;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.tjerkw.slideexpandable.library.AbstractSlideExpandableListAdapter;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MusicSerch_One extends Fragment implements ArticleSummary {
	String logTag = "MusicSerch_One";
	private View rootView = null;
	Activity activity;
	// 搜索
	ActionSlideExpandableListView resultList = null;
	/**
	 * Shared by the adapter, the click listener and the marker methods; each non-empty or empty
	 * search result replaces it as a whole.
	 */
	List<MusicDataInterface> musicList; // 界面列表
	SearchSlideAdapter adapter;
	Handler handler = null;
	RelativeLayout noResultLayout;

	/**
	 * Compared with the intent's "listid" extra, whose default is also -1, so an intent without
	 * that extra matches while listId is -1; beginSerch resets it to -1.
	 */
	long listId = -1;
	/**
	 * Starts at -2, unlike the -1 default of the "actionid" extra, so the first setAction call
	 * always runs its scan.
	 */
	long actionId = -2;
	/**
	 * Holds the one marker currently shown, so the next selection can hide it first.
	 */
	ImageView selectedIcon;
	int playingIndex = 0;

	/**
	 * Maps list position to its inflated row; getView reuses these rows instead of convertView,
	 * and a new non-empty result clears the map.
	 */
	HashMap<Integer, View> viewCache;
	TextView numberText;
	/**
	 * Gates message 872837: the no-result layout is shown only while this is true.
	 */
	boolean checked = false;
	/**
	 * Reset for every new result, so the first row click after a search writes the list to the
	 * play list once.
	 */
	boolean playListStored = false;

	@Override
	public void beginSerch(String serchname) {
		// A new search goes back to list id -1 before the task starts.
		listId = -1;
		getHttpSerch(serchname);
	}

	/**
	 * 开始搜索网络
	 * 
	 * @param contant
	 *            关键字
	 */
	public void getHttpSerch(String contant) {
		// The task gets uiHandler, and its results are handled below as message 872838 with the
		// list in obj.
		new SearchTask2(activity, uiHandler, contant).start();
	}

	Handler uiHandler = new Handler() {
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 872838: // http
				musicList = (List<MusicDataInterface>) msg.obj;
				playListStored = false;
				// Every result gets the fixed keyword "903" before it is shown or stored.
				for (int i = 0; i < musicList.size(); i++) {
					musicList.get(i).setKeyword("903");
				}
				// 显示数最结果
				numberText.setText(musicList.size() + "");
				// Hiding is posted to the layout's queue, so it runs after this message is
				// handled.
				if (musicList.size() != 0) {
					checked = false;
					noResultLayout.post(new Runnable() {
						@Override
						public void run() {
							noResultLayout.setVisibility(View.GONE);
						}
					});
					if (adapter != null) {
						// Without clearing, rows cached for the previous results would be returned
						// for the same positions.
						adapter.clearHasMap();
					}
				} else {
					// An empty result sets checked and queues 872837, so the count reads "0" and
					// the no-result layout appears.
					checked = true;
					uiHandler.sendEmptyMessage(872837);
				}
				// The adapter is null until onCreateView has run.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 872837: // 联网搜索
				// setNumberSerch also sends this code; the layout is shown only for an empty
				// result or when checked was passed as true.
				if (!checked) {
					break;
				}
				noResultLayout.setVisibility(View.VISIBLE);
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// onCreateView inflates with this field, not its own parameter, so onCreate must run
		// first.
		inflater = activity.getLayoutInflater();
		viewCache = new HashMap<Integer, View>();
	}

	LayoutInflater inflater;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is built once and kept; later calls detach it from its old parent before
		// returning it, since a view can have only one parent.
		if (rootView == null) {
			rootView = this.inflater.inflate(R.layout.music_serch_one, null);
			noResultLayout = (RelativeLayout) rootView
					.findViewById(R.id.rl_search_noresult);
			resultList = (ActionSlideExpandableListView) rootView
					.findViewById(R.id.serch_result);
			musicList = new ArrayList<MusicDataInterface>();
			adapter = new SearchSlideAdapter(new SearchResultAdapter());
			resultList.setAdapter(adapter);
			resultList.setOnItemClickListener(new SearchItemClickListener());

			// Clicks are reported for four action ids, but only item_yijian is acted on here.
			resultList.setItemActionListener(
					new ActionSlideExpandableListView.OnActionClickListener() {
						@Override
						public void onClick(View itemView, View clickedView,
								int position) {

							int viewId = clickedView.getId();
							switch (viewId) {
							case R.id.item_yijian:
								// 进行简单发表一句话信息.
								String title = musicList.get(position).getName();
								// This drops the last five characters of the name. A name shorter
								// than five characters becomes empty.
								String title2 = title.substring(0, Math.max(0, title.length() - 5));
								// 发送报告错误信息,
								SendErrorPop.GetPop(activity).showYiJianPopView(1,title2);
								break;
							}
						}
					}, R.id.item_xiazai, R.id.item_shoucang, R.id.item_fenxiang, R.id.item_yijian);
		} else {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}
		return rootView;
	}

	/**
	 * When the intent's list id matches and its action id has changed, hides the old marker,
	 * records the new id and shows the marker on the first row whose did equals it. For example,
	 * with actionid 42 and musicList[3] having did 42, playingIndex becomes 3 and row 3's marker
	 * shows, if that row is cached. A different list id hides and forgets the marker.
	 */
	public void setAction(Intent intent) {
		long tlistId = intent.getLongExtra("listid", -1);
		if (listId == tlistId) {
			long actionId_new = intent.getLongExtra("actionid", -1);
			if (actionId != actionId_new) {
				actionId = actionId_new;
				if (selectedIcon != null) {
					selectedIcon.setVisibility(View.GONE);
				}
				for (int i = 0; i < musicList.size(); i++) {
					long localid = musicList.get(i).getDid();
					if (actionId == localid) {
						playingIndex = i;
						LogUtil.E(logTag,
								playingIndex + "--" + viewCache.get(playingIndex));
						if (viewCache.get(playingIndex) != null) {
							selectedIcon = (ImageView) viewCache.get(playingIndex)
									.findViewById(R.id.item_actioncolor);
							selectedIcon.setVisibility(View.VISIBLE);
						}
						return;
					}
				}
			}
		} else {
			if (selectedIcon != null) {
				selectedIcon.setVisibility(View.GONE);
				selectedIcon = null;
			}
		}
	}

	@Override
	public void setActionMusic(Intent intent) {
		long tlistId = intent.getLongExtra("listid", -1);
		if (listId != tlistId) {
			return;
		}
		long actionid_p = intent.getLongExtra("actionid", -1);
		if (actionId != actionid_p) {
			if (selectedIcon != null) {
				selectedIcon.setVisibility(View.GONE);
			}
			for (int i = 0; i < musicList.size(); i++) {
				long localid = musicList.get(i).getDid();
				if (actionid_p == localid) {
					LogUtil.E(logTag,
							i + "--" + viewCache.get(i));
					if (viewCache.get(i) != null) {
						selectedIcon = (ImageView) viewCache.get(i).findViewById(
								R.id.item_actioncolor);
						selectedIcon.setVisibility(View.VISIBLE);
					}
					return;
				}
			}
		}
	}

	@Override
	public void setActionPlayMusic(Intent intent) {
		setAction(intent);
	}

	@Override
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void setNumberSerch(TextView numberText, boolean checked) {
		this.numberText = numberText;
		this.checked = checked;
		uiHandler.sendEmptyMessage(872837);
	}

	/**
	 * Holds the row's child views; it is set as the row tag but not read back afterwards.
	 */
	class SearchItemViewHolder {
		TextView nameText, belongText, timeText;
		CheckBox moreCheck, downloadCheck, favoriteCheck, shareCheck;
		ImageView colorImage, otherImage, numberImage;
	}

	class SearchResultAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return musicList.size();
		}

		public void clearhasMap() {
			viewCache.clear();
		}

		@Override
		public Object getItem(int position) {
			return musicList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is just the position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			SearchItemViewHolder holder;
			View v;
			MusicDataInterface tempData = musicList.get(position);
			// A row is inflated only once per position until the cache is cleared; later calls
			// return it unchanged, without rebinding.
			if (viewCache.get(position) == null) {
				v = inflater.inflate(R.layout.music_serch_one_item, null);
				holder = new SearchItemViewHolder();
				holder.nameText = (TextView) v.findViewById(R.id.item_name);
				holder.belongText = (TextView) v.findViewById(R.id.item_belongtable);
				holder.colorImage = (ImageView) v.findViewById(R.id.item_color);
				holder.timeText = (TextView) v.findViewById(R.id.item_time);
				holder.moreCheck = (CheckBox) v.findViewById(R.id.item_more);
				holder.otherImage = (ImageView) v.findViewById(R.id.other_1);

				holder.downloadCheck = (CheckBox) v.findViewById(R.id.item_xiazai);
				holder.favoriteCheck = (CheckBox) v.findViewById(R.id.item_shoucang);
				holder.shareCheck = (CheckBox) v.findViewById(R.id.item_fenxiang);
				holder.numberImage = (ImageView) v.findViewById(R.id.item_number);
				String did = tempData.getDid() + "";
				// Share is hidden only when the did has more decimal digits than the current
				// millisecond clock and contains "2000". For example, with a 13-digit clock, a
				// 14-digit did containing "2000" hides it.
				if (did.length() > ("" + System.currentTimeMillis()).length()) {
					if (did.contains("2000")) {
						holder.shareCheck.setVisibility(View.GONE);
					}
				}
				// The lookup returns a local path, or the string "false" when there is none. A
				// path is stored on the item and hides the download box.
				String localPath = DaoManage.GetDao(activity).checkDownloadLoacl(
						tempData.getDid());

				if (!localPath.equals("false")) {
					musicList.get(position).setFilepath(localPath);

					// 显示本地播放.
					holder.downloadCheck.setVisibility(View.GONE);
				}

				holder.nameText.setText(tempData.getName());

				holder.belongText.setText("专辑：" + tempData.getAge());
				// The favorite box is checked when getBelong contains "(999999909)".
				holder.favoriteCheck.setChecked(tempData.getBelong().contains(
						"(999999909)"));
				// getCover must hold an integer unless it equals TABLE_ITEM_NULL; Integer.valueOf
				// throws NumberFormatException on any other text.
				if (!tempData.getCover().equals(DaoManage.TABLE_ITEM_NULL)) {
					String timeString = AppUtils.getMusicTime((Integer
							.valueOf(tempData.getCover())));
					holder.timeText.setText(timeString);
				}
				v.setTag(holder);
				viewCache.put(position, v);
			} else {
				v = viewCache.get(position);
				holder = (SearchItemViewHolder) v.getTag();
			}

			return v;
		}
	}

	public class SearchSlideAdapter extends AbstractSlideExpandableListAdapter {
		SearchResultAdapter resultAdapter;

		/**
		 * The cast accepts only a SearchResultAdapter; any other ListAdapter throws
		 * ClassCastException.
		 */
		public SearchSlideAdapter(ListAdapter wrapped) {
			super(wrapped);
			resultAdapter = (SearchResultAdapter) wrapped;
		}

		@Override
		public View getExpandToggleButton(View parent) {
			// The expand toggle is handed back to the library but hidden, so rows show no toggle
			// button.
			View view = parent.findViewById(R.id.item_more);
			view.setVisibility(View.GONE);
			return view;
		}

		@Override
		public View getExpandableView(View parent) {
			return parent.findViewById(R.id.expandable);
		}

		public void clearHasMap() {
			resultAdapter.clearhasMap();
		}

		@Override
		public void notifyDataSetChanged() {
			// Both the wrapper and the wrapped adapter are notified so both refresh.
			super.notifyDataSetChanged();
			resultAdapter.notifyDataSetChanged();
		}

		@Override
		public void callbackclickitem(boolean collapse, View parent,
				int itemPosition) {
		}

	}

	class SearchItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			for (int i = 0; i < musicList.size(); i++) {
				musicList.get(i).setKeyword("903");
			}
			// The play list is rewritten when the active play list id differs from listId or the
			// current results have not been stored yet.
			if (DaoManage.GetDao(activity).getActionPlayListId() != listId || !playListStored) {
				DaoManage.GetDao(activity).updateActionPlaylist(musicList, listId);
				playListStored = true;
			}
			// 启动播放
			Intent intent = new Intent();
			intent.setClass(activity, MediaMP3Server.class);
			// The service gets the fixed state "13576251", the list id and the clicked item's did.
			intent.putExtra("state", "13576251");
			intent.putExtra("listid", listId);
			intent.putExtra("playid", musicList.get(position).getDid());
			activity.startService(intent);
		}
	}
}
