/*
 * Subclass that binds MusicTableDetail's view fields once its layout is set, then calls initViews.
 * onCreate makes its own notifier current, registers itself, runs the parent onCreate, and
 * restores the previous notifier. It then sets activity_albumdetail, and each setContentView
 * overload fires onViewChanged, which looks up the views.
 */
package com.renravan.android.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicTableDetail_ extends MusicTableDetail implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // The parent onCreate runs before the layout is set, so the data requester and activity
        // field exist when initViews runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_albumdetail);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        headerLayout = ((RelativeLayout) hasViews.findViewById(R.id.header_layout));
        slideBar = ((RelativeLayout) hasViews.findViewById(R.id.layout_bottom));
        editBar = ((RelativeLayout) hasViews.findViewById(R.id.deletebottommenu));
        collectButton = ((TextView) hasViews.findViewById(R.id.txt_add));
        selectButton = ((TextView) hasViews.findViewById(R.id.txt_collect));
        songListView = ((ActionSlideExpandableListView) hasViews.findViewById(R.id.song_list));
        deleteButton = ((TextView) hasViews.findViewById(R.id.txt_callback));
        editButton = ((TextView) hasViews.findViewById(R.id.txt_all));
        // coverImage and favoriteIcon are bound here but looked up again by initViews and
        // showAlbumInfo.
        coverImage = ((ImageView) hasViews.findViewById(R.id.album_cover_img));
        favoriteIcon = ((ImageView) hasViews.findViewById(R.id.txt_album_collect));
        // Called last, because initViews uses every field bound above.
        initViews();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

}
