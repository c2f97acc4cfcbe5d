/*
 * Binds MusicAndClass's views, builds the song list and top bar, and sends the first category
 * request. As in the other bound activities, onCreate routes the view-change notification so that
 * setting the content view calls onViewChanged. This happens after the parent's onCreate has
 * already read the intent extras, so onViewChanged can pass month to TopMenu. It calls reloadList
 * once the presenter exists, then registers playStateReceiver for seekbarAction broadcasts.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListViewRefresh;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

//按照分类查看及处理歌曲信息流程
public final class MusicAndClass_ extends MusicAndClass
    implements HasViews, OnViewChangedListener
{
    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = 
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's onCreate has already run here, so month and categoryId are set when this
        // call triggers onViewChanged.
        setContentView(0x7f03000d);
    }

    public void onViewChanged(HasViews hasViews)
    {
    	contentLayout =  (RelativeLayout)hasViews.findViewById(  R.id.layout_body);
    	emptyLayout= (RelativeLayout)hasViews.findViewById(R.id.title_layout); 
    	refresh = (ActionSlideExpandableListViewRefresh)hasViews.findViewById(R.id.list);   	
    	nullTextView   =(TextView) hasViews.findViewById(R.id.help_title_text);
    	
    	// The playlist view is looked up on the activity, not through hasViews, and the panel is
    	// anchored to emptyLayout.
    	musicList  =  MusicPlayerPanel.create(this.getApplicationContext(), emptyLayout, (ListView)this.findViewById(R.id.playlist));
    	viewHelper = TopMenu.create(this, contentLayout, mHandler, month);
		viewHelper.showBackButton();  
		viewHelper.showCalendarButton();

        refresh.setOnScrollListener(new ClassScrollListener(this));
        // Enables the load-more footer, which leads to onLoadMore and another reloadList.
        refresh.setPullLoadEnable(true);
        // Passes this activity, which implements onRefresh and onLoadMore, to the list.
        refresh.setXListViewListener(this);       
        AppUtils.fitListViewHeight(refresh);
     
        
        // The presenter starts with an empty list and must exist before reloadList, which clears
        // its items in search mode.
        presenter = new MusicTableRefreshPresenter(this, refresh, new ArrayList());
        presenter.bindList();
        Intent intent = getIntent();
        // The title comes from the "tital" extra; getStringExtra gives null when it is absent.
        title = intent.getStringExtra("tital"); 
        viewHelper.setTitle(title);
        reloadList();    
    //注册广播接收事件
    	IntentFilter filter2 = new IntentFilter();
        filter2.addAction(MediaMP3Server.seekbarAction);
        // Unregistered in MusicAndClass.onDestroy.
        registerReceiver(playStateReceiver, filter2);
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view)
    {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
}
