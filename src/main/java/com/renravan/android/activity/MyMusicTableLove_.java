/*
 * AndroidAnnotations subclass of MyMusicTableLove that wires the screen once the layout is set. As
 * in the other generated activities, its notifier is current only while the parent onCreate runs,
 * and each setContentView overload triggers onViewChanged. There it finds the list and containers,
 * builds the player panel and title bar, and loads all collect tables from the DAO into a
 * MusicTableListPresenter.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.List;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyMusicTableLove_ extends MyMusicTableLove implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public final void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_musictable_mylove);
    }

    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view) {
        super.setContentView(view);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final void onViewChanged(HasViews hasViews) {
        this.listView = (ActionSlideExpandableListView) hasViews.findViewById(2131296410);
        this.listContainer = (RelativeLayout) hasViews.findViewById(R.id.id_player_boxlayout);
        this.anchorLayout = (RelativeLayout) hasViews.findViewById(R.id.my_title);
        // The player panel gets the application context, its container and a second list found
        // directly on the activity.
        this.musicAdapter = MusicPlayerPanel.create(getApplicationContext(), this.listContainer, (ListView) findViewById(2131296332));
        this.titleBar = TopMenu.create(this, this.anchorLayout, this.handler);
        this.titleBar.showBackButton();
        this.titleBar.showCalendarButton();
        this.titleBar.showSettingsButton();
        this.titleBar.setTitle(getResources().getString(R.string.music_table_love));
        // Tables are read only here, not in onResume; with zero tables the empty-state layout is
        // made visible, and otherwise its visibility comes from the layout file.
        List data = DaoManage.GetDao(getApplicationContext()).getAllCollectTable();
        if (data.size() == 0) {
            ((LinearLayout) findViewById(R.id.relative_back)).setVisibility(View.VISIBLE);
        }
        this.collectAdapter = new MusicTableListPresenter(this, this.listView, data);
        this.collectAdapter.bindList();
        // The handler is assigned only after bindList returns, so bindList runs with the
        // presenter's previous handler value.
        this.collectAdapter.handler = this.handler;
    }
}
