/*
 * Binds the search screen's views, fills the text box with the keyword from the intent, and loads
 * the initial list. onCreate lets the parent read the extras and month first, then sets the
 * content view, whose notification calls onViewChanged. With isLoadingMore false, as the parent's
 * onCreate leaves it, the first request is a MusicRecommendTask for month and offset rather than a
 * keyword search. The search button and the keyboard action are wired to listeners that each take
 * this activity.
 */
package com.renravan.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.net.MusicRecommendTask;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.ui.TopMenu;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MusicAndSrech_ extends MusicAndSrech
    implements HasViews, OnViewChangedListener
{

    public void onCreate(Bundle savedInstanceState)
    {
        OnViewChangedNotifier previousNotifier = 
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(0x7f030021);
    }

    public void onViewChanged(HasViews hasViews)
    {
    	emptyLayout = (RelativeLayout)hasViews.findViewById(R.id.title_layout);
    	contentLayout = (RelativeLayout)hasViews.findViewById(R.id.layout_body);
    	listView =  (ActionSlideExpandableListView)hasViews.findViewById(R.id.list);
    	searchInput = (EditText)hasViews.findViewById(R.id.input_text);
    	
    	
    	// The playlist view is looked up on the activity, and the panel is anchored to
    	// emptyLayout.
    	listLoader  =  MusicPlayerPanel.create(this.getApplicationContext(), emptyLayout, (ListView)this.findViewById(R.id.playlist));
    	viewHelper = TopMenu.create(this, contentLayout, handler, month);
    	viewHelper.showBackButton();
		viewHelper.showCalendarButton();
        
    	searchInput = (EditText)findViewById(R.id.input_text);
		searchInput.setText(keyword);
		// Places the cursor after the prefilled keyword so typing continues at the end.
		Selection.setSelection(this.searchInput.getText(), this.searchInput.getText().length());
		
		findViewById(R.id.go_btn).setOnClickListener(new SearchClickListener(this));// 搜索按钮
		
        listView.setOnScrollListener(new SearchScrollListener(this));
        
        AppUtils.fitListViewHeight(listView);
        
        // The presenter must exist before any request, since searchKeyword and search clear its
        // items.
        adapter = new MusicTableListPresenter(this, listView, new ArrayList());
        adapter.bindList();
        if (isLoadingMore)
        {
            searchKeyword(keyword);
        } else
        {
            if (isLoadingMore)
            {
                offset = 0;
                adapter.clearItems();
            }
            // Recommendations use the month computed in the parent's onCreate, which has already
            // run by this point.
            new MusicRecommendTask(this.getApplicationContext(), handler, month, offset).execute();
        }
        viewHelper.setTitle("搜索");
    	//注册广播接收器
    	IntentFilter filter2 = new IntentFilter();
        filter2.addAction(MediaMP3Server.seekbarAction);
        // Unregistered in MusicAndSrech.onDestroy.
        registerReceiver(receiver, filter2);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));        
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
