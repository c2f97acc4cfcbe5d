/*
 * Binds the main layout and wires the four home fragments into the pager and tab group. onCreate
 * puts its own notifier in place around super.onCreate, registers this object, then sets the
 * layout, which runs onViewChanged. onViewChanged builds the title bar with the shared handler and
 * starts ImageLoader. It then makes one instance of each fragment and puts it in both the
 * fragments field and the adapter's list. The page order is BaMaFront, Front, MainMenu, My. Page
 * changes go to TabPageChangeListener and tab checks to checkedListener, and a delayed message is
 * posted to the handler.
 */
package com.renravan.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.customview.ViewPager_HomeScroll;
import com.renravan.android.tool.ImageLoader;
import com.renravan.android.ui.BaMaFrontFragment;
import com.renravan.android.ui.FrontFragment;
import com.renravan.android.ui.MainMenuFragment;
import com.renravan.android.ui.MyFragment;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentAactivityM_
    extends FragmentAactivityM
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration during this window ties this object to onViewChangedNotifier_; the previous
        // notifier is restored right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate, so fragments, activity and handler exist before onViewChanged
        // uses them.
        setContentView(R.layout.main);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is set, so the lookups in onViewChanged find the new
        // views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.group));
        rootLayout = ((RelativeLayout) hasViews.findViewById(R.id.root));
        pager = ((ViewPager_HomeScroll) hasViews.findViewById(R.id.pager));
        // The title bar gets the handler created with FragmentHandler in FragmentAactivityM.
        titleBar = TopMenu.create(this, rootLayout, handler);
        titleBar.initTitlePopup();
        titleBar.showLeftIcon();
        titleBar.showCalendarButton();
        // activity was set in FragmentAactivityM.onCreate, which has already run.
        ImageLoader.init(activity);
	    // A separate list holding the same instances as the fragments field, in the same order.
	    List list = new ArrayList();
	    BaMaFrontFragment baMaFrontFragment = new BaMaFrontFragment();
	    FrontFragment frontFragment = new FrontFragment();
	    MainMenuFragment mainMenuFragment = new MainMenuFragment();
	    MyFragment myFragment = new MyFragment();
	    fragments.add(baMaFrontFragment);
	    fragments.add(frontFragment);
	    fragments.add(mainMenuFragment);
	    fragments.add(myFragment);
	    list.add(baMaFrontFragment);
	    list.add(frontFragment);
	    list.add(mainMenuFragment);
	    list.add(myFragment);
	    pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
	    pager.setAdapter(pagerAdapter);
	    pager.setOnPageChangeListener(new TabPageChangeListener(this));
	    // checkedListener is an instance field of FragmentAactivityM, so it is already set here.
	    // The first tab's text is then tinted RGB (49, 198, 139) to mark it as the starting tab.
	    tabGroup.setOnCheckedChangeListener(checkedListener);
	    ((RadioButton)tabGroup.getChildAt(0)).setTextColor(Color.rgb(49, 198, 139));
	    // The message reaches FragmentHandler 200 ms after binding.
	    handler.sendEmptyMessageDelayed(976123, 200L);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // On platforms below API level 5, a first press of key code 4 (KEYCODE_BACK) calls
        // onBackPressed explicitly. In every case the key then reaches
        // FragmentAactivityM.onKeyDown, which shows the exit dialog.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(keyCode, event);
    }
}
