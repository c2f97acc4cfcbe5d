/*
 * Binds the act_music_download layout to the fields of MusicDownload and wires its tab pager,
 * header panel, footer menu and seek-bar receiver. onCreate puts this activity's own notifier in
 * place while the parent's onCreate runs, and only then sets the content view. Each setContentView
 * overload fires that notifier, so onViewChanged runs once the views exist. onViewChanged finds
 * the views, builds the two fragment pages and registers the receiver. Parent fields such as
 * handler, pageListener, checkListener and receiver are read in onViewChanged, so they have to be
 * set by the time the layout is attached.
 */
package com.renravan.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.ui.DownloadFragment;
import com.renravan.android.ui.DownloadingFragment;
import com.renravan.android.ui.TopMenu;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicDownload_ extends MusicDownload implements HasViews, OnViewChangedListener {

    /**
     * Notifier owned by this activity: it holds the listener registered in onCreate and is fired
     * by every setContentView overload.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so that the registration on the next line lands in it.
        // The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Setting the layout after super.onCreate means the parent's setup has already run when
        // onViewChanged looks up views and reads parent fields.
        setContentView(R.layout.act_music_download);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged on every content change, so a second setContentView call would
        // repeat all the lookups and wiring in onViewChanged.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5, back is handled here by hand. Only the first key-down of a press
        // (repeat count 0) calls onBackPressed, and the event still goes on to the superclass.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        tabGroup = ((RadioGroup) hasViews.findViewById(R.id.downplaytabGroup));
        indicatorLayout = ((LinearLayout) hasViews.findViewById(R.id.layout_tabwidget));
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.lvheader));
        footerLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_footer));
        pager = ((ViewPager) hasViews.findViewById(R.id.pager));
        // Shows the first indicator child, which matches page 0, the page ViewPager opens on.
        indicatorLayout.getChildAt(0).setVisibility(View.VISIBLE);
        fragments = new ArrayList<>();
        download1 = new DownloadFragment();
        DownloadingFragment download2 = new DownloadingFragment();
        // Only the second page gets the activity handler. The first page is also kept in the
        // parent's download1 field.
        download2.setUiHandler(handler);
        fragments.add(download1);
        fragments.add(download2);
        // Pages follow list order: page 0 is the DownloadFragment and page 1 the
        // DownloadingFragment.
        mAdapter = new DownloadPagerAdapter(MusicDownload_.this, getSupportFragmentManager(), fragments);
        pager.setAdapter(mAdapter);
        pager.setOnPageChangeListener(pageListener);
        tabGroup.setOnCheckedChangeListener(checkListener);
        // Looks the list up through the activity rather than hasViews; hasViews is this same
        // activity, so both search the same content view.
        listHelper = MusicPlayerPanel.create(getApplicationContext(), headerLayout, (android.widget.ListView) findViewById(R.id.mediaplayerlistplay));
        statusHelper = TopMenu.create(MusicDownload_.this, footerLayout, handler, 0);
        statusHelper.showBackButton();
        statusHelper.showShareButton();
        statusHelper.setTitle(getResources().getString(R.string.title_download));
        // The receiver listens for the MediaMP3Server seek-bar action and is registered only after
        // every view field above is assigned.
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaMP3Server.seekbarAction);
        registerReceiver(receiver, filter);
    }
}
