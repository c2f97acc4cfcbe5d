/*
 * Routes player broadcasts to MusicTableDetail by the decimal "action" extra. Codes 1 and 2 pass
 * the intent to the owner's slideHelper. Codes 2 and 3 also call onPlayStateChanged. Codes 3 and 4
 * switch slideHelper to the playing or paused look. Code 4 also stores the broadcast's list id
 * and, when it matches this table, resets the favourite icon and its tag to false.
 */
package com.renravan.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlaybackReceiver extends BroadcastReceiver {
   final MusicTableDetail owner;

   PlaybackReceiver(MusicTableDetail detail) {
      this.owner = detail;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // A missing action extra makes Integer.valueOf throw. Unknown codes fall to default and do
      // nothing.
      switch(Integer.valueOf(intent.getStringExtra("action"))) {
      case 1:
         this.owner.slideHelper.handleBroadcast(intent);
         break;
      case 2:
         this.owner.slideHelper.onPlaybackUpdate(intent);
         this.owner.onPlayStateChanged(intent);
         break;
      case 3:
         this.owner.slideHelper.showPlaying();
         this.owner.onPlayStateChanged(intent);
         break;
      case 4:
         this.owner.slideHelper.showPaused();
         this.owner.currentListId = intent.getLongExtra("listid", -1L);
         if(this.owner.favoriteIcon != null && this.owner.tableId == this.owner.currentListId) {
            this.owner.favoriteIcon.setTag(Boolean.valueOf(false));
            this.owner.favoriteIcon.setImageResource(2130837924);
         }
         break;
      default:
         break;
      }

   }
}
