/*
 * Attaches the act_music_love layout for MusicLove and wires the list, the top menu and the four
 * edit-bar buttons. During the parent's onCreate, which loads musicList, this activity is
 * registered with a private notifier that every setContentView overload fires. onViewChanged
 * therefore sees the loaded list: it can show the empty notice and hand the list to the adapters.
 * It also registers the seek-bar receiver that MusicLove.onDestroy unregisters.
 */
package com.renravan.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicLove_ extends MusicLove implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
        // Set after super.onCreate so that musicList is already loaded when onViewChanged checks
        // its size.
        setContentView(R.layout.act_music_love);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload repeats every lookup, listener and registration in onViewChanged.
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
    public void onViewChanged(HasViews hasViews) {
        statusLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_footer));
        listContainer = ((RelativeLayout) hasViews.findViewById(R.id.lvheader));
        // editBar must be found before its four buttons are looked up inside it below.
        editBar = ((RelativeLayout) hasViews.findViewById(R.id.collectedit));
        listView = ((ActionSlideExpandableListView) hasViews.findViewById(R.id.musicmobilelist));
        listHelper = MusicPlayerPanel.create(getApplicationContext(), listContainer, (android.widget.ListView) findViewById(R.id.mediaplayerlistplay));
        statusHelper = TopMenu.create(MusicLove_.this, statusLayout, handler, 0);
        statusHelper.showBackButton();
        statusHelper.showShareButton();
        statusHelper.setTitle(getResources().getString(R.string.title_music_love));
        // Each edit-bar button gets a click listener for its own action plus a
        // TouchHighlightListener. Every listener is built with this activity.
        TextView selectall = ((TextView) editBar.findViewById(R.id.selectAll));
        selectall.setOnClickListener(new SelectAllListener(MusicLove_.this));
        TextView addto = ((TextView) editBar.findViewById(R.id.addto));
        addto.setOnClickListener(new AddToTableListener(MusicLove_.this));
        TextView clear = ((TextView) editBar.findViewById(R.id.removeAll));
        clear.setOnClickListener(new ClearSelectionListener(MusicLove_.this));
        TextView remove = ((TextView) editBar.findViewById(R.id.remove));
        remove.setOnClickListener(new DeleteSelectedListener(MusicLove_.this));
        selectall.setOnTouchListener(new TouchHighlightListener(MusicLove_.this));
        addto.setOnTouchListener(new TouchHighlightListener(MusicLove_.this));
        clear.setOnTouchListener(new TouchHighlightListener(MusicLove_.this));
        remove.setOnTouchListener(new TouchHighlightListener(MusicLove_.this));
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaMP3Server.seekbarAction);
        // Registered here rather than in onCreate, once the views that handleAction uses are
        // assigned.
        registerReceiver(actionReceiver, filter);
        // With an empty list, the nullnotice layout is shown; nothing in this method hides it
        // again.
        if (musicList.size() == 0) {
            LinearLayout notice = (LinearLayout) findViewById(R.id.nullnotice);
            notice.setVisibility(View.VISIBLE);
        }
        // The outer SlideListAdapter is kept in the adapter field that loadPlaylistData refreshes.
        adapter = new SlideListAdapter(MusicLove_.this, new MusicListAdapter(MusicLove_.this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MusicItemClickListener(MusicLove_.this));
        // The action listener is tied to the four row views given by id: downloadBox, favoriteBox,
        // shareBox and musicitemactionlistener_id_a3.
        listView.setItemActionListener(new MusicItemActionListener(MusicLove_.this), R.id.downloadBox, R.id.favoriteBox, R.id.shareBox, R.id.musicitemactionlistener_id_a3);
    }
}
