/*
 * Opens one of four activities for a tapped home menu row, chosen by the Integer tag the row was
 * given.
 */
package com.renravan.android.ui;

import android.content.Intent;
import android.view.View;

import com.renravan.android.activity.MusicDownload_;
import com.renravan.android.activity.MusicLocalFile_;
import com.renravan.android.activity.MusicLove_;
import com.renravan.android.activity.MyMusicTableLove_;

final class HomeItemClickListener implements android.view.View.OnClickListener {
    final HomeFragment owner;
    
    HomeItemClickListener(HomeFragment homefragment) {
    	owner = homefragment;
    }
    
    public final void onClick(View view) {
    	Intent intent = new Intent();
    	// Tags 0 to 3 come from HomeFragment's menu loop; the tag must be an Integer, or the cast
    	// throws.
    	switch (((Integer)view.getTag()).intValue()) {
    	default:
    		break;

    	case 0:
    		intent.setClass(owner.activity, MyMusicTableLove_.class);
    		break;

    	case 1:
    		intent.setClass(owner.activity, MusicLove_.class);
    		break;

    	case 2:
    		intent.setClass(owner.activity, MusicDownload_.class);
    		break;

    	case 3:
    		intent.setClass(owner.activity, MusicLocalFile_.class);
    		break;
    	}
    	intent.addFlags(268435456);
    	owner.activity.startActivity(intent);
    }
}
