/*
 * Shows the main menu of seven tiles and attaches a MainMenuClickListener to each one. onCreate
 * keeps the activity, and onCreateView inflates the layout once and caches it. onActivityCreated
 * posts a message to MainMenuHandler, which works out selectedIndex from the stored baby age.
 * onMonthChanged and the click listeners do not read selectedIndex.
 */
package com.renravan.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renravan.android.R;
import com.renravan.android.listener.IndexListener;
import com.renravan.android.tool.Logger;

/**
 * onMonthChanged is deliberately empty. The fragment only reacts to clicks and to its own handler
 * message.
 */
public class MainMenuFragment extends Fragment implements IndexListener {
	String tag = "TestFragment";
	View rootView = null;
	Activity activity;
	Bundle arguments;
	/**
	 * Stays -1 until MainMenuHandler sets it. It also stays -1 when the first element of the
	 * loaded age is -1.
	 */
	int selectedIndex = -1;
    /**
     * Created together with the fragment, so it runs on the looper of the thread that constructs
     * the fragment. It acts on only the message posted from onActivityCreated.
     */
    Handler handler = new MainMenuHandler(this);
    
	
	@Override
	public final void onMonthChanged(int page, int items)
	{
	}
	@Override
	public void setArguments(Bundle bundle)
	{
		arguments=bundle;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Posted instead of run directly, so the age lookup happens on a later pass of the message
		// loop, after the activity is created.
		handler.sendEmptyMessage(1232132);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = getActivity();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater,
			ViewGroup paramViewGroup, Bundle paramBundle) {
		if(rootView==null){
			// Inflated with a null parent. The fragment manager attaches the returned view.
			rootView =  LayoutInflater.from(activity).inflate(R.layout.fragment_mainmenu, null);
			
			Logger.log(tag, "onCreateView =   "+getId());
			
			RelativeLayout rl_all = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_all);
			rl_all.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			RelativeLayout rl_pregnant = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_pregnant);
			RelativeLayout rl_04 = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_04);
			RelativeLayout rl_1224 = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_1224);
			RelativeLayout rl_2436 = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_2436);
			RelativeLayout rl_3648 = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_3648);
			RelativeLayout rl_4860 = (RelativeLayout) rootView
					.findViewById(R.id.rl_mainmenu_4860);
			
			rl_pregnant.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			rl_04.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			rl_1224.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			rl_2436.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			rl_3648.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			rl_4860.setOnClickListener(new MainMenuClickListener(MainMenuFragment.this));
			
		}else{
			// The cached view can still belong to an earlier parent. Removing it lets the caller
			// add it again.
			ViewGroup viewGroup = (ViewGroup) rootView.getParent();
			if (viewGroup != null) {
				viewGroup.removeView(rootView);
			}
		}
		return rootView; 
	}
}
