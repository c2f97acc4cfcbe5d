/*
 * Shows a list where each row has a name, an optional second name in a section hidden when empty,
 * and a grid of items, using a ListView as the container for several GridViews. onCreateView sets
 * up the views, starts an asynchronous xUtils GET whose FindDataCallback holds this fragment, and
 * attaches ListAdapter2. Row count comes from groupedItems while row texts come from findData at
 * the same position, so findData's content must be at least as long. onResume starts a
 * BabyDataThread for the first stored baby, which posts to FindHandler through the shared handler.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.http.BabyDataThread;
import com.renravan.android.bean.Find;
import com.renravan.android.bean.FindItemBean;
import com.renravan.android.listener.BabyChangeListener;
import com.renravan.android.util.ActionHandler;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.StatusBarUtil;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.x;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;

public class Find_Fragment extends Fragment implements BabyChangeListener {

	String tag = "Find_Fragment";
	private View rootView;
	ListView listView;
	LinearLayout noNetLayout;
	private final int messageWhatOne = 1110011;
	private final int messageWhatTwo = 1110112;
	
	Activity activity;

	Find findData;
	JSONObject jsonResult;
	ListAdapter2 listAdapter;
	ArrayList<ArrayList<ArrayList<FindItemBean>>> groupedItems;
	ActionHandler dialog;
	List<BabyData> babyList;
	HashMap<String, Integer>indexMap;
	int unusedOne, unusedTwo, unusedThree, unusedFour, unusedFive, unusedSix;
	private ImageOptions imageOptions;
	public Find_Fragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.E(tag, "---------onCreate---------------");
		activity =getActivity();
		// Built once per fragment and shared by every grid cell: icons show icon_default while
		// loading and when loading fails.
		imageOptions = new ImageOptions.Builder().setLoadingDrawableId(R.drawable.icon_default)
				.setFailureDrawableId(R.drawable.icon_default)
				.build();
	}
	
	/**
	 * Needs rootView from onCreateView; groupedItems starts empty, so the adapter reports zero
	 * rows until it is filled.
	 */
	private void initViews() {
		listView = (ListView) rootView.findViewById(R.id.find_listview);// 内容列表			
		noNetLayout = (LinearLayout) rootView.findViewById(R.id.no_net_layout);//没有网络连接时显示的布局
		// 要显示多行griview,这儿将listview作多行gridview的容器
		groupedItems = new ArrayList<>();
	}

	final void loadData(){
		RequestParams params = new RequestParams(
				"http://api.findservice.example/explore.php");
		// 30000 ms is a 30-second limit for opening the connection; the response goes to
		// FindDataCallback later and is not returned here.
		params.setConnectTimeout(30000);
		x.http().get(params, new FindDataCallback(this));
	}

	/**
	 * Created with the fragment, before any lifecycle call, so the BabyDataThread started in
	 * onResume has a handler to post to.
	 */
	Handler handler = new FindHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_find_new, container, false);
		View topMeun = rootView.findViewById(R.id.top_find_meun);
		// On API 19 and up StatusBarUtil adjusts the top menu for the status bar; older versions
		// get the fixed height_88px dimension instead.
		if (Build.VERSION.SDK_INT>=19) {
			StatusBarUtil.initAfterSetContentView(activity, topMeun);
		} else {
			ViewGroup.LayoutParams layoutParams=topMeun.getLayoutParams();
			layoutParams.height= (int) getResources().getDimension(R.dimen.height_88px);
			topMeun.setLayoutParams(layoutParams);
		}

		// initViews must run before the adapter is attached, because it creates groupedItems,
		// which getCount reads.
		initViews();
		loadData();
		babyList = DaoManage.GetDao(activity).getBabydata(true);
		listAdapter = new ListAdapter2();
		listView.setAdapter(listAdapter);
		listAdapter.notifyDataSetChanged();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, so a new ActionHandler and a freshly loaded baby list replace the
		// previous ones.
		dialog = new ActionHandler(activity);
		babyList = DaoManage.GetDao(activity).getBabydata(true);
		// Uses the first baby in the list, so at least one stored record is required; an empty
		// list makes get(0) throw IndexOutOfBoundsException.
		BabyDataThread babyDataThread = new BabyDataThread(activity,
				handler,
				babyList.get(0).getBagbyid());
		babyDataThread.start();
		LogUtil.E(tag, "OnResume   babyid=" + babyList.get(0).getBagbyid());
	}

	@Override
	public void changeBabyName(BabyData data) {
	}

	@Override
	public void startdata(int baby_id, int state) {
	}
	
	/**
	 * Caches the row's three views once per inflated row, so recycled rows skip the findViewById
	 * lookups.
	 */
	private static class ListItemHolder{
		private TextView cepingNameText, listNameText;
		private GridView gridView;
		public ListItemHolder(View convertView) {
			this.cepingNameText = (TextView)convertView.findViewById(R.id.find_ceping_name_tv);
			this.listNameText = (TextView)convertView.findViewById(R.id.find_list_name_tv);
			this.gridView = (GridView)convertView.findViewById(R.id.grid_view);
			
		}
	}

	public class ListAdapter2 extends BaseAdapter {
		
		@Override
		public int getCount() {
			return groupedItems.size();
		}

		@Override
		public Object getItem(int position) {
			return groupedItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ListItemHolder holder;
			if(convertView == null){
				convertView = LayoutInflater.from(activity).inflate(
					R.layout.find_listview_item, null);
				holder = new ListItemHolder(convertView);
				convertView.setTag(holder);
			}else{
				holder = (ListItemHolder) convertView.getTag();
			}
			
			LogUtil.E(tag, "list position=" + position + " =" + findData.getContent().get(position).getCname());
			
			holder.listNameText.setText(findData.getContent().get(position).getName() + "");
			// Both branches set text and visibility because a recycled row keeps the state of its
			// previous position; for example a row whose Cname is null or "" gets empty text and
			// ll_history GONE even if the reused view last showed that section.
			if(findData.getContent().get(position).getCname()==null||"".equals(findData.getContent().get(position).getCname())){
				holder.cepingNameText.setText("");
				convertView.findViewById(R.id.ll_history).setVisibility(View.GONE);
			}else{
				holder.cepingNameText.setText(findData.getContent().get(position).getCname() + "");
				convertView.findViewById(R.id.ll_history).setVisibility(View.VISIBLE);
				holder.cepingNameText.setOnClickListener(new CategoryNameClickListener(this));
			}
			final ArrayList<ArrayList<FindItemBean>> items = groupedItems.get(position);
			// A new GridAdapter is built on every bind, pairing this row's grid with the inner
			// lists stored in groupedItems at the same position.
			GridAdapter gridAdapter = new GridAdapter(activity, items);
			holder.gridView.setAdapter(gridAdapter);
			gridAdapter.notifyDataSetChanged();
			holder.gridView.setOnItemClickListener(new List_GridItemClickListener(this, items));
			
			return convertView;
		}
	}
	
	/**
	 * Each grid cell is backed by one inner list; getView reads from that list the element at the
	 * cell's own index, so the inner list for cell p needs at least p+1 entries.
	 */
	public class GridAdapter extends BaseAdapter {
		private Context context;
		private  ArrayList<ArrayList<FindItemBean>> items;

		public GridAdapter(Context context, ArrayList<ArrayList<FindItemBean>> items) {
			this.context = context;
			this.items = items;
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
			ArrayList<FindItemBean> gridItem = items.get(position);
			GridItemHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.find_gridview_item_layout, null);
				holder = new GridItemHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (GridItemHolder) convertView.getTag();
			}
			
			holder.nameText.setText(gridItem.get(position).getName() + "");
			
			final String url = gridItem.get(position).getIcon();
			
			LogUtil.E(tag, "------url="+url);
			
			// xUtils loads the icon asynchronously into the ImageView, using the shared
			// placeholder and failure options.
			x.image().bind(holder.iconImage, url, imageOptions);
			return convertView;
		}
	}
	
	private static class GridItemHolder{
		private TextView nameText;
		private ImageView iconImage;
		public GridItemHolder(View convertView) {
			this.nameText = (TextView)convertView.findViewById(R.id.gridview_item_tv);
			this.iconImage = (ImageView)convertView.findViewById(R.id.gridview_item_img);
		}
	}
	
}
