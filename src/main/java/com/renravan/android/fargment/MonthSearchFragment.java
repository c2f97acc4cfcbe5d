/*
 * Shows article search results matched to the baby's age in months and a keyword, both taken when
 * the view is created. onCreateView reads the keyword and flag arguments, turns the stored age
 * into a month count, finds the views and starts a SearchTask, handing it the current handler. The
 * handler field is shared state: setHandler can replace it, and setNumberSerch sends one of two
 * message codes on it depending on the flag. The list adapter renders ArticleItem rows and caches
 * one inflated view per position.
 */
package com.renravan.android.fargment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.callback.ArticleSummary;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.model.SearchTask;
import com.renravan.android.tool.ThemeColors;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.sql.DaoManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 按月搜索
 * 
 */
public class MonthSearchFragment extends Fragment implements ArticleSummary{
	String tag = "MonthSearchFragment";
	Activity activity;
	ListView resultListView;
	RelativeLayout noResultLayout;
	SearchResultAdapter resultAdapter;
	int selectedIndex = -1;
	ArrayList<ArticleItem> results;
	ProgressBar loadingBar;

	private String keyword;
	private String flag;
	TextView historyNumberText;// 结果数量
	private TextView recommendKeywordText;
	// 结果
	long[] resultIds;
	String[] resultTitles;
	int[] resultTypes;
	int month;
	ListView listView;
	/**
	 * Static, so the value set by setNumberSerch is shared by every instance of this fragment.
	 */
	static boolean isNumberSearch = false;
	int pageIndex = 0;
	int pageCount = 0;
	/**
	 * Read by startSerch at call time, so a handler installed through setHandler applies to later
	 * searches and to the messages sent by setNumberSerch.
	 */
	Handler handler = new ResultHandler(this);

	/**
	 * Copies the id, title and type of each result into three parallel arrays of equal length, so
	 * index i in each array refers to results.get(i). The arrays are a snapshot and do not follow
	 * later changes to results.
	 */
	public void init_arrayid() {
		this.resultIds = new long[results.size()];
		this.resultTitles = new String[results.size()];
		this.resultTypes = new int[results.size()];
		for (int i = 0; i < results.size(); i++) {
			resultIds[i] = results.get(i).id;
			resultTitles[i] = results.get(i).title;
			resultTypes[i] = results.get(i).type;
		}
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_month_search, container,
				false);
		activity = getActivity();
		keyword = getArguments().getString("keyword");
		flag = getArguments().getString("flag");
		int[] age = BabyAgeUtil.loadBabyAgeFromActivity(activity);
		// Age is stored as years and months, e.g. {1, 3} gives 1 * 12 + 3 = 15 months, the value
		// passed to the search.
		month = age[0] * 12 + age[1];
		LogUtil.E(tag, "moth=" + month + " keyword=" + keyword + " flag=" + flag);
		LogUtil.E(tag, "=======================mon=" + month);
		// Starts empty, so the adapter's getCount reports zero rows until results holds items.
		results = new ArrayList<ArticleItem>();
		listView = (ListView) view.findViewById(R.id.list_data);
		noResultLayout = (RelativeLayout) view
				.findViewById(R.id.rl_search_noresult);
		resultListView = (ListView) view.findViewById(R.id.list_data);
		historyNumberText = (TextView) view
				.findViewById(R.id.heitory_text_number);
		recommendKeywordText = (TextView) view
				.findViewById(R.id.tv_RecommendKeyword);
		loadingBar = (ProgressBar) view.findViewById(R.id.pb_lodaing);
		recommendKeywordText.setText("关键词:" + keyword);
		// The search starts before the adapter is attached; startSerch only builds and starts the
		// task with the current handler, month, keyword and flag.
		startSerch(keyword);
		resultAdapter = new SearchResultAdapter();
		resultListView.setAdapter(resultAdapter);
		resultListView.setOnItemClickListener(new ResultItemClickListener(this));
		return view;
	}

	@Override
	public void setActionMusic(Intent intent) {

	}

	@Override
	public void setActionPlayMusic(Intent intent) {

	}

	@Override
	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void setNumberSerch(TextView numberText,boolean isNumber) {
		this.historyNumberText = numberText;
		isNumberSearch = isNumber;
			// The flag argument picks the message: "1" sends 87280, and any other value, including
			// null, sends 87281.
			if("1".equals(flag)){
				handler.sendEmptyMessage(87280);
			}else{
				handler.sendEmptyMessage(87281);
			}
	}

	// 搜索
	public void startSerch(String keyword) {
		SearchTask searchTask = new SearchTask(activity, handler, month,
				keyword, flag);
		searchTask.start();

	}
	@Override
	public void beginSerch(String keyword) {
		
	}

	class SearchResultAdapter extends BaseAdapter {

		/**
		 * One view per position, kept until setData clears it; convertView is ignored, so rows are
		 * not recycled between positions.
		 */
		private HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

		private List<ArticleItem> data;

		@Override
		public int getCount() {
			return results.size();
		}

		@Override
		public Object getItem(int position) {
			return resultListView.getChildAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			// A position already built returns its cached view, so title, summary, image and read
			// colours are set only the first time that position is shown.
			if (viewCache.get(position) == null) {
				ArticleItem activktying = data.get(position);
				TextView summary;
				// A null or empty imagePath uses the text-only layout. Otherwise the image layout
				// is used, with the summary limited to two lines.
				if ((activktying.imagePath == null)
						|| (activktying.imagePath.equals(""))) {
					view = LayoutInflater.from(activity).inflate(
							R.layout.bama_class_item, null);
					summary = (TextView) view.findViewById(R.id.item_summary);
				} else {
					view = LayoutInflater.from(activity).inflate(
							R.layout.bama_class_item4, null);
					ImageView image = (ImageView) view
							.findViewById(R.id.item_img);
					// The relative imagePath is appended to a fixed host prefix to form the image
					// URL.
					String image_url = "http://media.example"
							+ activktying.imagePath;
					AppUtils.loadImage(activity, image, image_url);
					summary = (TextView) view.findViewById(R.id.item_summary);
					summary.setMaxLines(2);
				}
				TextView textView = (TextView) view
						.findViewById(R.id.item_titel);
				textView.setText(data.get(position).title);
				summary.setText(activktying.summary);

				// Items already marked read in the database get the read title and subtitle
				// colours; unread items keep the layout's own colours.
				if (DaoManage.GetDao(activity).checkReadWworks(
						data.get(position).id)) {
					textView.setTextColor(ThemeColors.readTitleColor);
					summary.setTextColor(ThemeColors.readSubtitleColor);
				}
				viewCache.put(position, view);
			} else {
				view = viewCache.get(position);
			}
			return view;
		}

		/**
		 * Clears the cache first so that no view built for the old list is shown for a new item at
		 * the same position.
		 */
		public void setData(List<ArticleItem> data) {
			viewCache.clear();
			this.data = data;
			notifyDataSetChanged();
		}
	}
}
