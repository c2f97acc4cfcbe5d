/*
 * Shows two music fragments in a swipeable pager under a tab row and an indicator strip. onCreate
 * binds the views and a TopMenu, then builds the fragment list. It wires the tab group's check
 * listener and the pager's page listener, and makes the first indicator visible. Swiping calls
 * TabPageChangeListener, which checks the matching tab and moves the indicator; the tab group
 * reports checks to tabCheckedListener. Tabs, indicators and pages are matched by index.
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
import com.renravan.android.fargment.MusicLoveFragment;
import com.renravan.android.fargment.MusicTableFragment;
import com.renravan.android.ui.TopMenu;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MusicZuiai extends FragmentActivity {
    String logTag = "MusicZuiai";
    ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    MusicTableFragment tableFragment;
    MusicLoveFragment loveFragment;
    RadioGroup tabGroup;
    TopMenu topBar;
    private RelativeLayout topLayout;
    LinearLayout tabState;
    /**
     * Passed to TopMenu as its handler.
     */
    Handler handler = new MusicZuiaiHandler(this);

    public RadioGroup.OnCheckedChangeListener tabCheckedListener = new TabCheckedListener(this);

    public ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this);


    private void initViews() {

        viewPager = (ViewPager) findViewById(R.id.music_zuiai_ViewPager);
        tabGroup = (RadioGroup) findViewById(R.id.music_zuiai_group);
        tabState = (LinearLayout) findViewById(R.id.music_zuiai_tabstate);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        topBar = TopMenu.create(this, topLayout, handler, 0);
        topBar.showBackButton();
        topBar.showSettingsButton();
        topBar.setTitle("我的最爱");
    }


    /**
     * The order sets page indices: the table fragment is page 0 and the love fragment page 1.
     */
    private void initFragments() {
        fragments = new ArrayList<Fragment>();
        loveFragment = new MusicLoveFragment();
        tableFragment = new MusicTableFragment();
        fragments.add(tableFragment);
        fragments.add(loveFragment);

    }

    /**
     * 页卡适配器
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragmentList;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;

        }

        /**
         * FragmentPagerAdapter keeps created fragments in the fragment manager, so this runs only
         * when a position has no fragment yet, and it hands out the same instances held in the
         * list.
         */
        @Override
        public Fragment getItem(int pos) {

            return fragmentList.get(pos);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_music_zuiai);

        initViews();
        initFragments();
        //初始化适配器
        pagerAdapter = new TabPagerAdapter(
                getSupportFragmentManager(), fragments);
        tabGroup.setOnCheckedChangeListener(tabCheckedListener);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // Page 0 is shown first, so only its indicator is made visible here; the other indicators
        // keep their layout visibility.
        tabState.getChildAt(0).setVisibility(View.VISIBLE);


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
        // Asks the pager to refresh its pages each time the screen comes back.
        pagerAdapter.notifyDataSetChanged();

    }

    /**
     * A page turned by swiping checks its tab and moves the tabState indicator to it.
     */
    static final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        final MusicZuiai activity;

        TabPageChangeListener(MusicZuiai activity) {
            this.activity = activity;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Assumes every child of tabGroup is a RadioButton and there is one for each page index;
         * checking it also fires tabCheckedListener, since the group's checked state changes.
         */
        public void onPageSelected(int index) {
            ((RadioButton) activity.tabGroup.getChildAt(index)).setChecked(true);
            // Shows only the indicator at index: for index 1, child 1 becomes visible and every
            // other child invisible.
            for (int i = 0; i < activity.tabState.getChildCount(); i++)
                activity.tabState.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
