/*
 * Lists the nearby points of interest passed in through the "poi" extra and lets the user pick
 * one, either from the numbered list or from suggestions in the keyword box. onCreate reads the
 * extras and then calls initViews. initViews copies each PoiItem into a MapPlaceBean for the
 * suggestion adapter and wraps the same PoiItem list in PoiAdapter. Both ways of picking set
 * result code 111222 with the chosen PoiItem under "map" and finish. The title bar's back action
 * arrives on the handler as UI_GO_BACK and also finishes.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.renravan.android.app.R;
import com.renravan.android.bean.MapPlaceBean;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.util.ActionNames;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 附近门店列表，点击后把选中的门店返回给 MapActivity
 */
public class NearActivity extends Activity implements TextWatcher,AdapterView.OnItemClickListener {
	String tag = "NearActivity";
	// 搜索关键词输入框
	AutoCompleteTextView keywordEdit;
	ListView poiListView;
	/**
	 * onCreate replaces this with the intent's list; if the "poi" extra is absent that list is
	 * null, and initViews throws at its first use.
	 */
	ArrayList<PoiItem> poiItems = new ArrayList<PoiItem>();
	PoiAdapter poiAdapter;
	private ArrayList<MapPlaceBean> places = new ArrayList<MapPlaceBean>();
	private MapPlaceBean selectedPlace;
	private PlaceSuggestionAdapter suggestionAdapter;
	Activity activity;
	// 当前搜索的城市
	private String city;
	ArrayList<PoiItem> searchResults = new ArrayList<PoiItem>();
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {

			case ActionNames.UI_GO_BACK:
				finish();
				break;
			}
		};
	};
	private RelativeLayout topLayout;
	TopMenu titleBar;
	


	private void initViews() {
		topLayout = (RelativeLayout)findViewById(R.id.top_layout);  
		titleBar = TopMenu.create(this,topLayout, handler);
		titleBar.showBackButton();
		titleBar.initMap();
		titleBar.setTitle("附近星河门店");
		poiListView = (ListView) findViewById(R.id.poi_listview);
		keywordEdit = (AutoCompleteTextView) findViewById(R.id.keyword_edit);
		
		// places is built in poiItems order, so an index in one is valid in the other. The address
		// joins city, district and snippet with no separator, e.g. "A", "B" and "C" give "ABC".
		for (int i = 0 ;i<poiItems.size();i++){
			selectedPlace = new MapPlaceBean();
			selectedPlace.setName(poiItems.get(i).getTitle());
			selectedPlace.setAddress(poiItems.get(i).getCityName()+
					poiItems.get(i).getAdName()+poiItems.get(i).getSnippet());
			places.add(selectedPlace);
		}
		LogUtil.E(tag,"mpbs---="+places.size());

		suggestionAdapter = new PlaceSuggestionAdapter(places,getApplicationContext());
		keywordEdit.setAdapter(suggestionAdapter);
		suggestionAdapter.notifyDataSetChanged();
		keywordEdit.addTextChangedListener(this);
		keywordEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Picking a suggestion returns the matching PoiItem, the same way a list click does.
				// places is built in poiItems order, so its index also indexes poiItems.
				int index = places.indexOf(parent.getItemAtPosition(position));
				// indexOf compares with equals; an item that is not found gives -1, and the
				// activity then finishes without setting a result.
				if (index >= 0) {
					Intent intent = new Intent();
					intent.setClass(activity, MapActivity.class);
					intent.putExtra("map", poiItems.get(index));
					setResult(111222, intent);
				}
				finish();
			}
		});
		poiAdapter = new PoiAdapter(poiItems);
		
		poiListView.setAdapter(poiAdapter);
		poiAdapter.notifyDataSetChanged();
		// 列表点击监听
		poiListView.setOnItemClickListener(this);
		// 搜索框的键盘搜索键点击回调
		keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Returning false leaves the key to its default handling; no search is started
				// here.
				return false;
			}
		});

	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_near);
		ThemeUtil.setTitleColor(this);
		// Assigned before initViews runs, because the adapters and click handlers use activity to
		// inflate rows and build intents.
		activity = this;
		Intent intent = getIntent();
		poiItems = intent.getParcelableArrayListExtra("poi");
		city = intent.getStringExtra("city");
		LogUtil.E(tag, "--------city="+city+"  item="+poiItems);
		
		initViews();
		
	}

	private static class PoiViewHolder {

		private TextView nameView;
		private TextView addressView;

		public PoiViewHolder(View convertView) {
			nameView = (TextView) convertView.findViewById(R.id.poi_name_tv);
			addressView = (TextView) convertView
					.findViewById(R.id.poi_address_tv);
		}
	}

	class PoiAdapter extends BaseAdapter {

		private ArrayList<PoiItem> items;

		public PoiAdapter(ArrayList<PoiItem> resultPoiList) {
			// Holds the activity's own list, so positions in this adapter index poiItems directly.
			items = resultPoiList;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PoiViewHolder holder = null;
			if (null == convertView) {
				convertView = LayoutInflater.from(activity).inflate(
						R.layout.near_zj_list_item, null);
				holder = new PoiViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (PoiViewHolder) convertView.getTag();
			}
			// Numbering starts at 1: position 0 shows "1." before the title.
			holder.nameView.setText((position + 1) +"." + items.get(position).getTitle());
			holder.addressView.setText(items.get(position).getCityName()+items.get(position).getAdName()+items.get(position).getSnippet());

			return convertView;
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		// Any edit to the keyword shows the list again.
		poiListView.setVisibility(View.VISIBLE);
		
	}

	@Override
	public void afterTextChanged(Editable s) {
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(activity, MapActivity.class);
		// position can index poiItems because PoiAdapter wraps that same list.
		intent.putExtra("map",poiItems.get(position));
		activity.setResult(111222, intent);
		activity.finish();
	}

}
