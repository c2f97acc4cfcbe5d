/*
 * Hosts the local player screen. onCreate keeps the activity and its inflater. onCreateView
 * inflates the layout once and hands the root view and the handler to a new LocalMusicPanel.
 * setHandler must be called before the view is first created, or the panel receives a null
 * handler.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renravan.android.R;

/**
 * 播放界面
 */
public final class PlayerPageFragment extends Fragment {
	String tag = "NewYiJian_1";
	Activity activity;
	LayoutInflater inflater;
	Handler handler;
	View rootView = null;
	public final void setHandler(Handler paramHandler) {
		this.handler = paramHandler;
	}
 
	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		this.activity = getActivity();
		this.inflater = this.activity.getLayoutInflater();
	}

	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if(rootView==null){
			//加载播放器界面
			this.rootView =  this.inflater.inflate(R.layout.activity_localmusic, null);
			//本地播放控制器
			new LocalMusicPanel(this.activity,this.rootView,this.handler);
		}else{
			// Later calls reuse the cached view, so the panel is built only once. The view is
			// detached from any earlier parent first.
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(rootView);
			}
		}
		return this.rootView; 
	}

}
