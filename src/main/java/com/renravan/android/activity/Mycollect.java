/*
 * Fetches the current user's collected items from the server and lists them, with optional per-row
 * checkboxes for an edit mode. loadCollects posts the user id on an HttpPostThread. The reply is
 * consumed in the handler's case 100, where it is parsed into MyCollectBean objects. A non-empty
 * result becomes a new CollectAdapter on the ListView; an empty one gives way to a placeholder
 * image. Loading runs from onCreate and again from onResume, so a fresh start issues two requests
 * and every return to the screen reloads the list.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.LoginAndShare.UserPreferences;
import com.renravan.android.app.R;
import com.renravan.android.bean.MyCollectBean;
import com.renravan.android.common.HttpPostThread;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * 我的收藏 类
 */
public class Mycollect extends Activity {

	String[] collectIds;
	String jsonString;
	TextView titleText;
	ListView collectListView;
	CollectAdapter adapter;
	List<MyCollectBean> collects;
	ImageView collectButton;
	ImageView nodataImage;
	private RelativeLayout topLayout;
	private TopMenu titleBar;
	/**
	 * what == 100 carries the raw response text as obj. The title bar shares this handler: its
	 * 编辑 button (129827639) switches edit mode as the collect button does.
	 */
	Handler handler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 129827639:
				collectButton.performClick();
				break;
			case 100:
				String netResponse = (String) msg.obj;
				if (netResponse != null) {
					collects = MyCollectBean.getMyCollectBeanFromJson(netResponse
							.trim());
					// An empty parse result hides the list and shows the no-data drawable instead;
					// a null response skips both branches and leaves the screen as it was.
					if(collects.size() != 0){
						// A new adapter is built on every load, so after each reload, including
						// the one in onResume, nothing is checked and the checkboxes are hidden
						// again.
						adapter = new CollectAdapter(getApplicationContext(),
								collects);
						collectListView.setAdapter(adapter);
						collectListView.setVisibility(View.VISIBLE);
						nodataImage.setVisibility(View.GONE);
					}else{
						collectListView.setVisibility(View.GONE);
						nodataImage.setVisibility(View.VISIBLE);
						nodataImage.setImageResource(R.drawable.collec_default_bg);
					}
					
				}
			}
		};
	};
	
	
	/**
	 * 加载收藏内容
	 */
	final void loadCollects() {
		// The id is sent as its decimal text, e.g. 42 becomes "42".
		long uid = UserPreferences.getInstance(this).userId;
		RequestParams rp = new RequestParams("http://api.app.example/get_collects_by_uid.php");
		rp.addBodyParameter("userid", uid+"");
		// The request runs off the UI thread; the response text is handled in the handler's case
		// 100, so the list is updated on the main thread.
		new HttpPostThread(rp,handler, "http://api.app.example/get_collects_by_uid.php").start() ;
	}
	
	/**
	 * 转换为json串
	 */
	private JSONObject jsonObject;
	private JSONArray jsonArray;
	/**
	 * Puts each string into a JSON array in order and keeps the array's text in jsonString, e.g.
	 * {"3","7"} gives ["3","7"] and an empty array gives []; strArray must not be null.
	 */
	final void convertToJson(String[] strArray) {
		jsonArray = null;
		jsonObject = null;
		jsonArray = new JSONArray();
		jsonObject = new JSONObject();
		for (int i = 0; i < strArray.length; i++) {
			jsonArray.put(strArray[i]);
		}
		jsonString = null;
		jsonString = jsonArray.toString();
		Log.e("shouzhang", "转换成json字符串: " + jsonString);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mycollect);
		ThemeUtil.setTitleColor(this);
		topLayout = (RelativeLayout)findViewById(R.id.top_layout);  
		titleText = (TextView) findViewById(R.id.mycollect_text);
		collectListView = (ListView) findViewById(R.id.mycollect_lv);
		collectButton = (ImageView) findViewById(R.id.collect_btn);
		nodataImage = (ImageView) findViewById(R.id.my_collec_nodata_img);
		
		titleBar = new TopMenu(this, topLayout,handler);
		titleBar.showBackButton();
		titleBar.initEditBut();
		titleBar.setTitle(getResources().getString(R.string.wode_item_shoucang));
		loadCollects();
		collectListView.setOnItemClickListener(new CollectItemClickListener(this));
		
		collectButton.setOnClickListener(new CollectButtonClickListener(this));
}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCollects();
		MobclickAgent.onResume(this);
	}

	/**
	 * 自定义Adapter类
	 */
	public class CollectAdapter extends BaseAdapter {

		private Context context;
		private List<MyCollectBean> items;
		/**
		 * Keys are row positions and each value repeats its key; getView only tests membership.
		 */
		Map<Integer,Integer> checkedPositions;
		private LayoutInflater inflater = null;
		public List<String> checkedTitles =new ArrayList<String>();
		/**
		 * While false, getView hides every checkbox; nothing inside the adapter changes it.
		 */
		boolean editMode = false;
		

		public CollectAdapter(Context context, List<MyCollectBean> items) {
			this.context = context;
			this.items = items;
			this.inflater = LayoutInflater.from(context);
			this.checkedPositions = new HashMap<Integer,Integer>();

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
		public View getView(final int position, View view, ViewGroup parent) {
			CollectViewHolder holder;
			if (view == null) {
				holder = new CollectViewHolder();
				view = inflater.inflate(R.layout.mycollect_item, null);
				holder.titleView = (TextView) view
						.findViewById(R.id.mycollect_title);
				holder.contentView = (TextView) view
						.findViewById(R.id.mycollect_content);
				holder.checkBox = (CheckBox) view.findViewById(R.id.mycollect_cb);
				holder.coverView = (ImageView) view
						.findViewById(R.id.mycollect_iv);

				holder.checkBox.setTag(position);
				view.setTag(holder);
			} else {
				holder = (CollectViewHolder) view.getTag();
			}
			// Re-tagged on every bind because a recycled row still carries the position it last
			// showed, and the check listener finds its row through this tag.
			holder.checkBox.setTag(position);
			// The checkbox state is set before the new listener is bound. If the recycled row's
			// old listener fires here, it reads the tag just updated and a state copied from the
			// map, so the map stays the same. E.g. a view reused from row 0 for unchecked row 5
			// calls setChecked(false), and removing 5 finds nothing to remove.
			if(checkedPositions.containsKey(position)){
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}
				
			bindCheckListener(holder, position);
		
		if(editMode){
			holder.checkBox.setVisibility(View.VISIBLE);
		}else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
			// 将图片显示出来
			AppUtils.loadImage(getApplicationContext(), holder.coverView,
					items.get(position).getImgurl());
			// 绑定数据
			holder.titleView.setText(items.get(position).getTitle());
			holder.contentView.setText(items.get(position).getContent());
			return view;
		}

		private void bindCheckListener(CollectViewHolder holder, final int position) {
			holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The row comes from the tag, so it follows whichever row the view currently
					// shows; checking row 2 stores 2→2, and unchecking it removes the key.
					Integer index = (Integer)buttonView.getTag();
					if(isChecked){
						checkedPositions.put(index, index);
					}else if(checkedPositions.containsKey(index)){
						checkedPositions.remove(index);
					}
					
				}
			});
		}

		/**
		 * 重新设置数据
		 * @param items
		 */
		public void setdata(List<MyCollectBean> items){
			// Only swaps the list reference; the ListView redraws once the caller calls
			// notifyDataSetChanged.
			this.items =items;
		}

		class CollectViewHolder {
			TextView titleView;
			TextView contentView;
			ImageView coverView;
			CheckBox checkBox;
		}
	}

}
