/*
 * Shows height and weight charts for one baby as two swipeable fragment pages under a two-button
 * radio tab bar. initViews reads the baby id, starts a DataLoader on handler, loads the baby
 * record and sets the title, then gives both fragments the same chartdata map before attaching the
 * adapter. Tab checks and page swipes go to two listener objects built from this activity, and the
 * first tab indicator is shown at start.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.app.R;
import com.renravan.android.http.DataLoader;
import com.renravan.android.util.ThemeUtil;
import com.renravan.android.fargment.Fragment_High;
import com.renravan.android.fargment.Fragment_Weight;
import com.renravan.android.ui.TopMenu;
import com.renravan.android.sql.BabyData;
import com.renravan.android.sql.DaoManage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BmiActivity extends FragmentActivity {
    /**
     * Created empty at construction; this one map instance is handed to both fragments through
     * setdata.
     */
    HashMap<String, ArrayList<String[]>> chartdata = new HashMap<String, ArrayList<String[]>>();
    BabyData baby;

    RadioGroup tabGroup;
    RadioButton highButton;
    RadioButton weightButton;
    LinearLayout tabState;
    ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentsAdapter adapter;
    private String babyId;
    private RelativeLayout topLayout;
    private TopMenu titleBar;

    /**
     * Given to both TopMenu and DataLoader; as a field initializer it exists before onCreate runs.
     */
    Handler handler = new BmiHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi);
        initViews();

    }

    private void initViews() {

        ThemeUtil.setTitleColor(this);
        tabState = (LinearLayout) findViewById(R.id.bmi_tabstate);
        tabGroup = (RadioGroup) findViewById(R.id.bmi_group);
        viewPager = (ViewPager) findViewById(R.id.bmi_viewpager);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        highButton = (RadioButton) findViewById(R.id.bmi_high);
        weightButton = (RadioButton) findViewById(R.id.bmi_weight);
        babyId = this.getIntent().getStringExtra("babyid");

        // Started before the fragments exist; the chartdata map they receive below is the one
        // already created with the activity.
        getHttp(babyId);

        baby = DaoManage.GetDao(getApplicationContext()).checkreturnB(babyId);

        titleBar = TopMenu.create(this, topLayout, handler, 0);
        titleBar.showBackButton();
        titleBar.setTitle("身高体重测评");
        // List order sets page order: height is page 0 and weight page 1.
        fragments = new ArrayList<Fragment>();
        Fragment_High hightFragment = new Fragment_High();
        hightFragment.setdata(chartdata);
        fragments.add(hightFragment);
        Fragment_Weight weightFragment = new Fragment_Weight();
        weightFragment.setdata(chartdata);
        fragments.add(weightFragment);
        adapter = new FragmentsAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tabGroup.setOnCheckedChangeListener(checkListener);
        viewPager.setOnPageChangeListener(pageListener);
        // Only the first indicator is made visible at start, matching the pager's initial page 0.
        tabState.getChildAt(0).setVisibility(View.VISIBLE);

    }

    /**
     * Serves fragments from the list it is given; the page count is the list size, two here, and
     * getItem expects a position inside it.
     */
    class FragmentsAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public FragmentsAdapter(FragmentManager fragmentManager,
                        List<Fragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    public void getHttp(String id) {
        DataLoader loader = new DataLoader(getApplicationContext(), handler, id);
        loader.start();
    }

    /**
     * Created at construction with this activity passed in; initViews registers them on the tab
     * group and the pager.
     */
    public RadioGroup.OnCheckedChangeListener checkListener = new BmiCheckedChangeListener(this);
    public ViewPager.OnPageChangeListener pageListener = new BmiPageChangeListener(this);

}
