/*
 * Shows the user's collected music as a list of checkable rows and reports each check change to a
 * Handler supplied by the host through setHandler. The rows are read from the collection DAO once,
 * when the view is first created, after the shared list id is set on it. The adapter builds each
 * row once and keeps it. Tapping a row toggles its checkbox, and the checkbox listener then sends
 * a message carrying that item's did.
 */
package com.renravan.android.fargment;

import android.app.Activity;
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
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.customview.FTextView;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;

import java.util.HashMap;
import java.util.List;

public class NewYiJianCollectionFragment extends Fragment {
	
	String logTag = "NewYiJian_1";
	ListView listView = null;
	Activity activity;
	Handler handler;
	LayoutInflater inflater;
	List<MusicDataInterface> musicList;
	
	/**
	 * This list id is set on the collection DAO before the list is read; NewYiJianDownloadFragment uses the same
	 * value.
	 */
	long listId = 999999909;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
		// The inflater is taken from the activity here, and onCreateView and the adapter use this
		// one rather than the parameter passed to onCreateView.
		inflater = activity.getLayoutInflater();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The list and adapter are built only on the first call. Later calls detach the existing
		// ListView from its old parent and return it, so musicList is not reread while this
		// fragment instance lives.
		if (listView == null) {
			listView = (ListView) this.inflater.inflate(R.layout.babysee_music_yijian_new_list,null);
			DaoManage.GetDao(activity).getDataCollectionMusic().setListId(listId);
			musicList = DaoManage.GetDao(activity).getDataCollectionMusic().getMusicCollectionList();
			MusicListAdapter adapter = new MusicListAdapter();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new MusicItemClickListener());
		} else {
			ViewGroup p = (ViewGroup) listView.getParent();
			if (p != null) {
				p.removeView(listView);
			}
		}

		return listView;
	}
	
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
	
	class MusicListAdapter extends BaseAdapter {

		/**
		 * Rows are cached by position and the recycled convertView is ignored. Each row keeps its
		 * own checkbox and listener, so check states survive scrolling, at the cost of keeping one
		 * view per item in memory.
		 */
		HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

		@Override
		public int getCount() {
			return musicList.size();
		}

		@Override
		public Object getItem(int i) {
			return listView.getChildAt(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup group) {

			View v;

			if (viewCache.get(i) == null) {
				v = inflater.inflate(R.layout.babysee_music_yijian_item_new, null);
				
				CheckBox checkBox = (CheckBox)v.findViewById(R.id.item_check);
				checkBox.setOnCheckedChangeListener(new MusicItemCheckListener(i));
				
				TextView name = (FTextView) v.findViewById(R.id.item_name);
				name.setText(musicList.get(i).getName());
				
				TextView time = (TextView) v.findViewById(R.id.item_time);
				
				// A cover equal to DaoManage.TABLE_ITEM_NULL leaves the time empty. Any other
				// value must parse as an integer, or Integer.valueOf throws NumberFormatException.
				if(!musicList.get(i).getCover().equals(DaoManage.TABLE_ITEM_NULL)){
					time.setText(AppUtils.getMusicTime(Integer.valueOf(musicList.get(i).getCover())));

				}
				
				// The tag is what MusicItemClickListener reads to find the row's checkbox.
				v.setTag(checkBox);
				viewCache.put(i, v);
			} else {
				v = viewCache.get(i);
			}

			return v;
		}
		
	}
	
	class MusicItemCheckListener implements CheckBox.OnCheckedChangeListener {
		
		int position = 0;
		
		public MusicItemCheckListener(int position) {
			this.position = position;
		}

		@Override
		public void onCheckedChanged(CompoundButton checkbox, boolean hasChanged) {
			// obj carries the item id and arg2 = 5 marks this list (NewYiJianDownloadFragment sends 6). what
			// distinguishes checked from unchecked. setHandler must run before the first check
			// change.
			Message msg = new Message();
			msg.obj = musicList.get(position).getDid();
			msg.arg2 = 5;
			if (hasChanged) {
				msg.what = 276382912;
			} else {
				msg.what = 276382913;
			}
			handler.sendMessage(msg);
		}
		
	}
	
	class MusicItemClickListener implements ListView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			// Toggling through setChecked fires MusicItemCheckListener, so a tap on the row sends
			// the same handler message as a tap on the checkbox.
			CheckBox checkBox = (CheckBox) view.getTag();
			if (checkBox.isChecked()) {
				checkBox.setChecked(false);
			} else {
				checkBox.setChecked(true);
			}
		}
		
	}

}
