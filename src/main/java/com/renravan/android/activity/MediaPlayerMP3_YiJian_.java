/*
 * Binds the player screen's views to MediaPlayerMP3_YiJian's fields and attaches its listeners and
 * broadcast receivers. While the parent's onCreate runs, onCreate installs its own
 * OnViewChangedNotifier and registers this object with it; it then restores the previous notifier
 * and sets the content view. Each setContentView override fires notifyViewChanged, which calls
 * onViewChanged. Because all of this happens inside onCreate, the views, adapter and receivers
 * exist before the parent's onResume uses them.
 */
package com.renravan.android.activity;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renravan.android.R;
import com.renravan.android.server.MediaMP3Server;
import com.renravan.android.ui.TopMenu;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MediaPlayerMP3_YiJian_ extends MediaPlayerMP3_YiJian
    implements HasViews, OnViewChangedListener
{

    public void onCreate(Bundle savedInstanceState)
    {
        // Registration goes to whichever notifier is current, so the swap makes this object a
        // listener of onViewChangedNotifier_, and restoring afterwards leaves the outer notifier
        // as it was.
        OnViewChangedNotifier previousNotifier = 
            OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Layout resource id. Setting it runs onViewChanged through the override below.
        setContentView(0x7f03006d);
    }

    public void onViewChanged(HasViews hasViews)
    {
        infoView = (TextView)hasViews.findViewById(R.id.info);
        modeButton = (Button)hasViews.findViewById(R.id.mode_btn);
        playModeButton = (Button)hasViews.findViewById(R.id.play_mode_btn);
        playButton = (Button)hasViews.findViewById(R.id.play_btn);
        durationView = (TextView)hasViews.findViewById(R.id.dur);
        positionView =(TextView)hasViews.findViewById(R.id.position);
        listView = (ListView)hasViews.findViewById(R.id.playlist);
        prevButton = (Button)hasViews.findViewById(R.id.prev_btn);
        nextButton = (Button)hasViews.findViewById(R.id.next_btn);
        titleView = (TextView)hasViews.findViewById(R.id.title);
        progressBar= (SeekBar)hasViews.findViewById(R.id.progress_seekbar);
        rootLayout =(RelativeLayout)hasViews.findViewById(R.id.layout_body);
        stateImage =   (ImageView)hasViews.findViewById(R.id.state);

        // TopMenu is built on rootLayout, so that view must be found first; it also receives the
        // parent's progressHandler.
        playerControl = TopMenu.create(this, rootLayout, progressHandler);
        playerControl.showHelpButton();	 
        // The adapter is given this activity and set on the playlist view; onResume later calls
        // notifyDataSetChanged on it.
        adapter  = new CustomPlaylistAdapter(this);
		listView.setAdapter(adapter);	
		listView.setOnItemClickListener(new PlaySongItemClickListener(this));
		
		playButton.setOnClickListener(new PlayClickListener(this));
		nextButton.setOnClickListener(new YiJianPlayClickListener(this));
		prevButton.setOnClickListener(new OpenMainActivityClickListener(this));
		playModeButton.setOnClickListener(new ModeButtonClickListener(this));
		        

        // ---- register receivers ----
		IntentFilter filter = new IntentFilter();
        // finishAction broadcasts go to playStateReceiver and seekbarAction broadcasts to
        // songChangeReceiver; the parent's onDestroy unregisters both.
        filter.addAction(MediaMP3Server.finishAction);
        registerReceiver(playStateReceiver, filter);
        
        IntentFilter filter2 = new IntentFilter();
        filter2.addAction(MediaMP3Server.seekbarAction);
        registerReceiver(songChangeReceiver, filter2);
       
        
		progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    public void setContentView(int layoutResID)
    {
        super.setContentView(layoutResID);
        // Every overload notifies, so any later content-view change runs onViewChanged again and
        // reassigns the fields.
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

    /**
     * Field initializers run at construction, so the notifier exists before onCreate swaps it in.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
}
