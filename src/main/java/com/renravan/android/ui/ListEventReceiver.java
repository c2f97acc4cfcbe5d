/*
 * Forwards collect changes from broadcasts to the owning fragment's adapter. Codes 2 and 3 call
 * updateCollect with true, code 4 calls it with false, and other codes do nothing.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ListEventReceiver extends BroadcastReceiver {
    final RecommendFragment owner;
    
    ListEventReceiver(RecommendFragment recommendfragment) {
        owner = recommendfragment;
    }
    
    public final void onReceive(Context context, Intent intent) {
        // The action arrives as a string extra and is parsed with Integer.valueOf, which throws if
        // it is missing or not a number.
        switch(Integer.valueOf(intent.getStringExtra("action"))) {
        default:
            break;
        case 2: 
            // Skipped while the adapter is still null; a missing listid falls back to -1.
            if(owner.adapter != null) {
	            long listId = intent.getLongExtra("listid", -1L);
	            owner.adapter.updateCollect(true, listId);
            }
            break;
        case 4: 
            if(owner.adapter != null) {
	            long listId = intent.getLongExtra("listid", -1L);
	            owner.adapter.updateCollect(false, listId);
            }
            break;
        case 3: 
            if(owner.adapter != null) {
	            long listId = intent.getLongExtra("listid", -1L);
	            owner.adapter.updateCollect(true, listId);
            }
            break; 
        }
    }
}
