/*
 * Shows the results for a search keyword as pages of MonthSearchFragment in a ViewPager. A
 * RadioGroup of tabs and a row of indicator views are kept in step with the current page. The
 * keyword comes from the intent; the month is derived from the baby's age and handed to each
 * fragment along with the keyword and a flag. How many pages exist depends on a stored titleTag.
 * Selecting a page updates the tab and indicator, selecting a tab moves the pager, and resume and
 * pause are reported to MobclickAgent and ActionNotifier.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.app.R;
import com.renravan.android.net.ArticleItem;
import com.renravan.android.net.ActionNotifier;
import com.renravan.android.fargment.MonthSearchFragment;
import com.renravan.android.callback.ArticleSummary;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.ThemeColors;
import com.renravan.android.tool.BabyAgeUtil;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索内容列表 类：
 */
public class SearchKeywordActivity extends FragmentActivity {

	/**
	 * Parallel arrays filled by init_arrayid: index i in each one describes the same article.
	 */
	private long[] articleIds;
	private String[] articleTitles;
	private int[] articleTypes;
	/**搜索获得的bean集合*/
	ArrayList<ArticleItem> articles;
	ListView resultListView;
	ResultAdapter resultAdapter;
	private Activity activity;
	private int selectedIndex = -1;
	private RadioButton monthRadio;
	 private TextView titleText;
	 private String keyword;
	 private TextView historyNumber;
	 private TextView keywordText;
	 String tag="SearchKeywordActivity";
	 TextView historyNumberText;
	 private ImageView backButton;
	 private List<Fragment>fragments;
	 Handler handler = new SearchKeywordHandler(this);
	/**
	 * The extra keys "keyword" and "moth" are the ones onCreate reads back.
	 */
	public static void startActivity(Activity activity, String keyword,int month) {
		Intent intent = new Intent(activity, SearchKeywordActivity.class);
		intent.putExtra("keyword", keyword);
		intent.putExtra("moth", month);
		activity.startActivity(intent);
	}

	
	int month;
	/**
	 * 根据搜索结果填充文章 id、标题和类型数组
	 */
	public void init_arrayid() {

		
		// Sizes each array to the current article count and copies id, title and type for each
		// article; articles must be non-null, and an empty list gives three empty arrays.
		articleIds = new long[articles.size()];
		articleTitles = new String[articles.size()];
		articleTypes = new int[articles.size()];
		for (int i = 0; i < articles.size(); i++) {
			articleIds[i] = articles.get(i).id;
			articleTitles[i] = articles.get(i).title;
			articleTypes[i] = articles.get(i).type;
		}
	}
	
	 private List<ArticleSummary> summaries;
	 private int initialPage = 0;
	 private int startPage = 0;
	 private ActionNotifier statistics; // 记录统计数据
	 ViewPager viewPager;
	 RadioGroup tabGroup;
	 LinearLayout tabStateLayout;

	 
	 private ProgressBar progressBar;
	 RelativeLayout otherLayout ;
	 ListView secondListView;
	 RelativeLayout contentLayout;
	 private ArticlePagerAdapter pagerAdapter;

	 /**
	  * Reads titleTag from the "tag" preferences, with 0 when unset. For 1000 or 1001 there is one
	  * page with flag "1"; the month tab is hidden and the second indicator shown. Any other value
	  * gives two pages with flags "0" and "1" in that order. monthRadio and tabStateLayout are
	  * used here, so they must already be found, as onCreate does.
	  */
	 private void initFragments() {
		    SharedPreferences preferences = getSharedPreferences("tag", 0);
	        int titleTag = preferences.getInt("titleTag", 0);
	        LogUtil.E(tag, "--------------titleTag="+titleTag);
	        fragments = new ArrayList<Fragment>();
	            if(titleTag!=1001&&titleTag!=1000){	            	
	            	for (int i = 0; i < 2; i++) {
	            		MonthSearchFragment fragment = new MonthSearchFragment();
	            		Bundle args = new Bundle();
	            		args.putInt("moth", month);
	            		args.putString("keyword", keyword);
	            		if(i==0){
	            			args.putString("flag", "0");	       
	            		}else{
	            			args.putString("flag", "1");	            			
	            		}
	            		fragment.setArguments(args);
	            		fragments.add(fragment);
	            	}
	            }else{
	            	monthRadio.setVisibility(View.GONE);
	            	tabStateLayout.getChildAt(1).setVisibility(View.VISIBLE);
	            	MonthSearchFragment fragment = new MonthSearchFragment();
	            	Bundle args = new Bundle();
	            	args.putInt("moth", month);
	            	args.putString("keyword", keyword);
	            	args.putString("flag", "1");	            	
	            	fragment.setArguments(args);
	            	fragments.add(fragment);
	            }
	    }
	 
	 /**
	     * ViewPager切换监听方法
	     *
	     */
	    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

	        @Override
	        public void onPageScrollStateChanged(int state) {

	        }

	        @Override
	        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	        }

	        @Override
	        public void onPageSelected(int position) {
	            // 切换pager标识
	            if (position != 3) {
	                // Position 0 checks the first tab and any other checked position checks the
	                // second; that fires the tab listener, which asks for the page already shown.
	                tabGroup.check(position == 0 ? R.id.radiobut_0 : R.id.radiobut_1);
	            }
	            for (int i = 0; i < tabStateLayout.getChildCount(); i++) {
	                // Only the indicator at the selected index is visible; INVISIBLE rather than
	                // GONE keeps every indicator's space, so the row doesn't shift.
	                tabStateLayout.getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
	            }
	        }

	    };
	    /**
	     * tabGroup选中切换事件监听
	     *
	     */
	    public RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {

	        @Override
	        public void onCheckedChanged(RadioGroup group, int checkedId) {
	            // Only the two known tab ids move the pager; any other id is ignored.
	            switch (checkedId) {
	                case R.id.radiobut_0:
	                	viewPager.setCurrentItem(0);
	                    break;
	                case R.id.radiobut_1:
	                    viewPager.setCurrentItem(1);
	                    break;
	            }
	        }
	        
	        
	    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_keyword_list);
		ThemeUtil.setTitleColor(this);
		activity = this;
		// getExtras must not be null here; startActivity always supplies keyword and moth.
		keyword = getIntent().getExtras().getString("keyword");
		statistics = new ActionNotifier(getApplicationContext());
		summaries = new ArrayList<ArticleSummary>();
		otherLayout=(RelativeLayout) findViewById(R.id.other_16);
		viewPager = (ViewPager) findViewById(R.id.bama_article_ViewPager);
		tabGroup = (RadioGroup) findViewById(R.id.bama_article_radiogroup);
		tabStateLayout = (LinearLayout) findViewById(R.id.bama_article_tabstate);//线
		historyNumber = (TextView) findViewById(R.id.heitory_text_number);
		monthRadio = (RadioButton) findViewById(R.id.radiobut_1);//月份标题文字
		month = getIntent().getExtras().getInt("moth");
		int[] babyAge = BabyAgeUtil.loadBabyAgeFromActivity(this);
		// Replaces the month from the intent with the first age value times 12 plus the second,
		// e.g. {1, 3} gives 15, shown as "15个月".
		month = babyAge[0]*12+babyAge[1];
		monthRadio.setText(month+"个月");
		progressBar = (ProgressBar) findViewById(R.id.pb_lodaing);//进度条
		historyNumberText = (TextView) findViewById(R.id.heitory_text_number);
		keywordText = (TextView) findViewById(R.id.tv_RecommendKeyword);	//关键词
		backButton = (ImageView) findViewById(R.id.btn_back);//返回按钮
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
		titleText = (TextView) findViewById(R.id.tv_title);
		
		// Must run after the views above are found and after keyword and month are set, since each
		// fragment's arguments are filled from them.
		initFragments();
		keywordText.setText( "关键词:"+keyword);
		// 装载pager标识
		pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager(), fragments);
		//添加监听器
    	tabGroup.setOnCheckedChangeListener(checkedChangeListener);
    	// 装载提交fragment
    	viewPager.setAdapter(pagerAdapter);
    	// 设置Pager切换监听
    	viewPager.setOnPageChangeListener(pageChangeListener);
    	// 显示第一个标签的指示线
    	tabStateLayout.getChildAt(0).setVisibility(View.VISIBLE);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Pause is reported with code 4 and resume with code 3, each tagged with this class's full
		// name.
		statistics.notifyAction(4,"" + this.getClass().getName());
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		statistics.notifyAction(3,"" + this.getClass().getName());
		
	}



	/**
	 * ViewPager 的 Fragment 适配器
	 */
    class ArticlePagerAdapter extends FragmentPagerAdapter {
        /**
         * The activity's own fragment list; FragmentPagerAdapter obtains the fragment for each
         * position through getItem.
         */
        List<Fragment> fragments;

        public ArticlePagerAdapter(FragmentManager manager,
                List<Fragment> fragments) {
            super(manager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

	/**
	 * 自定义搜索 Adapter 类
	 */
	class ResultAdapter extends BaseAdapter {
		SearchKeywordActivity owner;
		/**
		 * Holds one built row per position. getView never reuses convertView, so each position is
		 * inflated once and then served from here until setData clears the cache.
		 */
		private HashMap<Integer, View> viewCache;
		private List<ArticleItem> articles;

		@Override
		public int getCount() {
			return owner.articles.size();
		}

		@Override
		public Object getItem(int position) {
			return owner.resultListView.getChildAt(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setData(List<ArticleItem> articles) {
			this.viewCache.clear();
			this.articles = articles;
			notifyDataSetChanged();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			View view;
			TextView summary;
			// A non-empty imagePath picks the image layout, loads the picture from the image host
			// with that path appended, and caps the summary at two lines; otherwise the text-only
			// layout is used.
			if (viewCache.get(position) == null) {
				ArticleItem article = articles.get(position);
				if (article.imagePath != null
						&& !article.imagePath.equals("")) {
					view = owner.getLayoutInflater().inflate(
							R.layout.bama_class_item4, null);  //有图片时用
					ImageView image_liebiao = (ImageView) view
							.findViewById(R.id.item_img);
					AppUtils.loadImage(owner
							.getApplicationContext(), image_liebiao,
							"http://img.app.example" + article.imagePath);
					summary = (TextView) view
							.findViewById(R.id.item_summary);
					summary.setMaxLines(2);
				} else {
					view = owner.getLayoutInflater()
							.inflate(R.layout.bama_class_item, null); // 没有图片时用
					summary = (TextView) view
							.findViewById(R.id.item_summary);
				}
				TextView title = (TextView) view
						.findViewById(R.id.item_titel);
				title.setText(articles.get(position).title);
				summary.setText(article.summary);
				// Articles recorded as read in the local database get the read colours; because
				// the row is cached, this is decided once per position until setData runs.
				if (DaoManage.GetDao(
						owner.getApplicationContext()).checkReadWworks(
						articles.get(position).id)) {
					title.setTextColor(ThemeColors.readTitleColor);
					summary.setTextColor(ThemeColors.readSubtitleColor);
				}
				viewCache.put(position, view);
			} else {
				view = viewCache.get(position);
			}
			return view;
		}

	}

}
