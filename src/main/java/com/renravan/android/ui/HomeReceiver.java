/*
 * Turns broadcasts into collect-state updates on the home list presenter. Action codes 2 and 3
 * mark the broadcast list id as collected, code 4 unmarks it, and other codes are ignored.
 */
package com.renravan.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HomeReceiver extends BroadcastReceiver {
    final HomeFragment owner;
    
    HomeReceiver(HomeFragment homefragment) {
    	owner = homefragment;
    }
    
    public final void onReceive(Context context, Intent intent) {
        // The "action" extra is a string; a missing or non-numeric value throws from
        // Integer.valueOf.
        switch(Integer.valueOf(intent.getStringExtra("action"))) {
            default:
                break;
            case 2: 
                // The presenter is created in onCreateView, after onAttach registers this
                // receiver, so it may still be null here.
                if(owner.adapter != null) {
                    // A missing listid arrives as -1.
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
