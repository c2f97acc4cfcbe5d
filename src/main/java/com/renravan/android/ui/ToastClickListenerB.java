/*
 * Works the same as ToastClickListener: each click shows the front_song_toast text as a toast on
 * the fragment's activity, with 1000 as the duration argument.
 */
package com.renravan.android.ui;

import android.view.View;
import android.widget.Toast;

import com.renravan.android.R;

final class ToastClickListenerB implements View.OnClickListener {

	ToastClickListenerB(FrontFragment frontfragment){
		this.fragment = frontfragment;
	}
	
	final FrontFragment fragment;
	
	
	@Override
	public final void onClick(View v) {
		Toast.makeText(fragment.activity, fragment.getResources().getString(R.string.front_song_toast), 1000).show();
	}
	
}
