/*
 * Shows one baby's test history: a row of six plan icons that mark finished tests and open the
 * matching test or result screen, and a pager adapter of eight line-chart pages fed from a shared
 * chartdata map. onCreate turns the "arrint" extra into planlist, then initData builds the title
 * bar, loads the baby record by id, starts a DataLoader wired to handler, highlights the first
 * pager dot and draws the plan row. The chart adapter, page listener and plan listeners are inner
 * classes that read the activity's fields (chartdata, baby, pageritem, planlist) directly.
 */
package com.renravan.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.renravan.android.app.R;
import com.renravan.android.http.DataLoader;
import com.renravan.android.customview.ViewPager_HomeScroll;
import com.renravan.android.util.Constants;
import com.renravan.android.util.LogUtil;
import com.renravan.android.util.ThemeUtil;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.ArrayList;
import java.util.HashMap;

public class BabyTestHistory extends Activity {
    String tag = "BabyTestHistory";
    /**
     * Passed to both TopMenu and DataLoader, so title-bar events and loader results come back to
     * this activity through the same handler.
     */
    Handler handler = new BabyTestHistoryHandler(this);
 
    ViewPager_HomeScroll viewpager;
    private LinearLayout pageritem;
    private RelativeLayout top_layout;
    /**
     * Chart series keyed by the strings in Constants.CHART_KEYS; ChartPagerAdapter reads it when
     * it first builds each page.
     */
    HashMap<String, ArrayList<String[]>> chartdata;
    TopMenu titleBar;

    LayoutInflater layoutInflater;
    BabyData baby;
   
  

    private RelativeLayout plan_layout;
    /**
     * One flag per plan slot, in icon order; a value of 1 marks the slot as done. Its size must
     * not exceed six, the length of planImagId and both drawable arrays.
     */
    ArrayList<Integer> planlist; 
       
    /**
     * View ids of the six plan icons; index i here lines up with index i in both drawable arrays
     * and with the slot index given to PlanClickListener.
     */
    int[] planImagId = { R.id.plan_1, R.id.plan_2, R.id.plan_3, R.id.plan_4,
                R.id.plan_5, R.id.plan_6 };
        
    /**
     * Icons for slots not yet done.
     */
    int[] planDrawableId = { R.drawable.history_plan_hw,
                R.drawable.history_plan_dyd, R.drawable.history_plan_jxyd,
                R.drawable.history_plan_rznl, R.drawable.history_plan_yyjl,
                R.drawable.history_plan_shx };
 
    /**
     * Connectors between neighbouring icons: lineImagId[i-1] joins icon i-1 and icon i, so five
     * lines serve six icons.
     */
    int[] lineImagId = { R.id.line_1, R.id.line_2, R.id.line_3, R.id.line_4,
                R.id.line_5 };
    /**
     * Icons for completed slots, in the same order as planDrawableId.
     */
    int[] plandrawableresid = { R.drawable.history_plan_hw_p,
                    R.drawable.history_plan_dyd_p, R.drawable.history_plan_jxyd_p,
                    R.drawable.history_plan_rznl_p, R.drawable.history_plan_yyjl_p,
                    R.drawable.history_plan_shx_p };



    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.babytest_history);
        
        top_layout=(RelativeLayout)findViewById(R.id.top_layout);
        viewpager = (ViewPager_HomeScroll) findViewById(R.id.test_history);
        pageritem = (LinearLayout) findViewById(R.id.other_4);

        
        plan_layout = (RelativeLayout) findViewById(R.id.other_8);
        ThemeUtil.setTitleColor(this);

        chartdata = new HashMap<String, ArrayList<String[]>>();

        
        layoutInflater = getLayoutInflater();
        
        // The launching intent must supply this array; without it ps is null and the loop below
        // throws.
        int[] ps = this.getIntent().getIntArrayExtra("arrint");
        planlist = new ArrayList<Integer>();
        for (int i = 0; i < ps.length; i++) {
            planlist.add(ps[i]);
        }
        // Runs after planlist is filled because updatePlanViews, called from initData, iterates
        // over it.
        initData();
        
    }
    private void initData() {
        titleBar = TopMenu.create(this, top_layout, handler);
        titleBar.showBackButton();
        
        String babyid = getIntent().getStringExtra("babyid");
        // A record must exist for this id, since its name is read at once for the title and later
        // by the plan listeners.
        baby = DaoManage.GetDao(getApplicationContext()).checkreturnB(babyid);
        titleBar.setTitle(baby.getName());
        LogUtil.D(tag, "babyid=" + babyid);
        getHttp(babyid);

        ((ImageView) pageritem.getChildAt(0))
                .setImageResource(R.drawable.babytest_history_pageritem_bg_p);

        updatePlanViews();

    }


    


    /**
     * A done slot gets its pressed icon and a listener that opens results (istest false); any
     * other slot gets the plain icon and a listener that starts the test (istest true). When slot
     * i and slot i-1 are both done, the line between them is tinted green. Example: planlist
     * [1,1,0,1] tints line_1 only, because slot 2 breaks the run before slot 3.
     */
    private void updatePlanViews() {
        for (int i = 0; i < planlist.size(); i++) {
            ImageView planImg = (ImageView) plan_layout
                    .findViewById(planImagId[i]);
            if (planlist.get(i) == 1) {
                planImg.setImageResource(plandrawableresid[i]);
                if (i != 0) {
                    if(planlist.get(i-1)==1){
                        ImageView line_1 = (ImageView) plan_layout
                                .findViewById(lineImagId[i-1]);
                        line_1.setBackgroundColor(Color.rgb(38,189,129));
                    }
                }
                planImg.setOnClickListener(new PlanClickListener(i,false));


            } else {
                planImg.setImageResource(planDrawableId[i]);
                planImg.setOnClickListener(new PlanClickListener(i,true));

            }

        }

    }
    /**
     * The count is fixed at 8, one page per chart position mapped in
     * ChartPagerAdapter.instantiateItem; the log reports it beside planlist's size.
     */
    private int getPageCount() {
        int pagecount=0;
        try {
            pagecount=8;
            LogUtil.E(tag, "--viewpager---count:-"+pagecount+"---mplan.size():"+planlist.size());
        } catch (Exception e) {
            e.printStackTrace();
            pagecount=0;
        }

    
        return pagecount;

    }

    /**
     * Each call starts a new DataLoader for the given baby id, wired to this activity's handler.
     */
    public void getHttp(String id) {
        DataLoader loader = new DataLoader(getApplicationContext(), handler, id);
        loader.start();
    }

   

    /**
     * Builds each chart page once and caches it by position in vlist, so paging back reuses the
     * same view and chart instead of inflating again.
     */
    class ChartPagerAdapter extends PagerAdapter {
        HashMap<Integer, View> vlist = new HashMap<Integer, View>();

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Only detaches the view from the pager; the cached view stays in vlist for reuse.
            container.removeView(vlist.get(position));
        }

        @Override
        public int getCount() {

            return getPageCount();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout v = null;

            // First visit to this position: inflate, name, fill and render the chart page.
            if (vlist.get(position) == null) {
                v = (RelativeLayout) layoutInflater.inflate(
                                R.layout.babytest_history_chartpage, null);

                    LineChart chart = (LineChart) v.findViewById(R.id.chart1);
                     // Holds a single element, the series list for this page, which is null if
                     // chartdata has no entry for the key.
                     ArrayList list=new ArrayList();
                    chart.setLogEnabled(true);
                    TextView cname=(TextView)v.findViewById(R.id.chart1_name);
                    cname.setText(Constants.CHART_NAMES[position]);
                    Log.e("bmijson", "cname="+Constants.CHART_NAMES[position]);
                    // Positions 0 to 5 use the key at the same index; 6 uses key 7 and 7 uses key
                    // 9, so keys 6 and 8 are not read here. Example: position 7 reads
                    // chartdata.get(CHART_KEYS[9]). The series is read only on this first build;
                    // later visits reuse the cached view.
                    switch (position) {
                        case 6:
                            list.add(chartdata.get(Constants.CHART_KEYS[7]));
                            break;
                        case 7:
                            list.add(chartdata.get(Constants.CHART_KEYS[9]));
                            break;  
                            default:
                                list.add(chartdata.get(Constants.CHART_KEYS[position]));
                                break;
                    }
                   
                    ChartRenderer mChartRenderer = new ChartRenderer(
                            getApplicationContext(), chart, position,list);

                    mChartRenderer.setBaByData(baby);
                    mChartRenderer.init();
                    // Cached only after the chart is set up, so a later visit takes the else
                    // branch with a ready view.
                    vlist.put(position, v);

                

            } else {
                v = (RelativeLayout) vlist.get(position);
            }

            // Reached by both branches; a cached view was removed from the container in
            // destroyItem, so it has no parent when added again.
            container.addView(v);

            return v;
        }

        // 判断view和obj
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself, so identity is the right test.
            return arg0 == arg1;
        }

    }

    /**
     * Keeps the dot indicator in pageritem in step with the pager: every dot is reset, then the
     * dot at the selected index is highlighted. pageritem needs at least as many children as
     * pages, or getChildAt returns null for the later ones.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            LogUtil.E(tag, "onPageSelected = " + arg0);

            for (int i = 0; i < pageritem.getChildCount(); i++) {
                ImageView indexZhuangtai = (ImageView) pageritem.getChildAt(i);
                indexZhuangtai
                        .setImageResource(R.drawable.babytest_history_pageritem_bg);

            }
            ImageView indexZhuangtai = (ImageView) pageritem.getChildAt(arg0);
            indexZhuangtai
                    .setImageResource(R.drawable.babytest_history_pageritem_bg_p);

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng analytics session pause, paired with the onResume call below so the two bracket
        // each visible period.
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onResume(this);
    }
    /**
     * Opens the screen for one plan slot: text_type is the slot index and istest says the slot is
     * not yet done. Only an unfinished slot 0 opens BabyTestHW with the baby id; every other case
     * opens BabyTestWeb with id, name, slot type and istest, from which that screen picks the page
     * to load. Example: a finished slot 3 sends type 3 and istest false.
     */
    public class PlanClickListener implements View.OnClickListener {

        boolean istest;
        int text_type = 0;

        public PlanClickListener(int text_type,boolean istext) {
            this.istest = istext;
            this.text_type = text_type;
                
        }

        @Override
        public void onClick(View v) {
            Intent testintent = new Intent();
            if(text_type==0&&istest){
                testintent.setClass(BabyTestHistory.this, BabyTestHW.class);
                testintent.putExtra("babyid", baby.getBagbyid());

            }else{
                        testintent.setClass(BabyTestHistory.this,
                        BabyTestWeb.class);        
                testintent.putExtra("babyid", baby.getBagbyid());
                testintent.putExtra("name", baby.getName());

                testintent.putExtra("type", text_type);
                testintent.putExtra("istest", istest);
            }
            startActivity(testintent);
            

        }

}
    
}
