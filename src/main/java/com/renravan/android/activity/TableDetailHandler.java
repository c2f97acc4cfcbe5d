/*
 * Carries out work for MusicTableDetail by message code. The codes open the full player activity,
 * load the header image, apply a fetched album, share the album, and toggle the song list's edit
 * mode. The album message sets tableData, classify and musicList from the AlbumData in
 * message.obj. The share message reads the name from tableData.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.net.AlbumData;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.tool.AppUtils;
import com.renravan.android.tool.ImageLoader;

final class TableDetailHandler extends Handler {
   final MusicTableDetail owner;

   TableDetailHandler(MusicTableDetail detail) {
      this.owner = detail;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 426:
         Intent intent = new Intent();
         intent.setClass(this.owner.getApplicationContext(), MediaPlayerMP3_S_.class);
         this.owner.startActivity(intent);
         break;
      case 976123:
         ImageLoader.getInstance(this.owner.activity).display(this.owner.activity, this.owner.headerLayout, 3);
         break;
      case 115533276:
         AlbumData albumData = (AlbumData)message.obj;
         // The new record takes the activity's own customized and collected flags, table id and
         // keyword after it is built, so these override whatever the play record carried.
         this.owner.tableData = new TableDataCollect(albumData.playRecord);
         this.owner.tableData.setIsCustomized(this.owner.isCustomized);
         this.owner.tableData.setIsLove(this.owner.isCollected);
         this.owner.tableData.setListId(this.owner.tableId);
         this.owner.tableData.setKeyword(this.owner.keyword);
         this.owner.classify = albumData.playRecord.getClassify();
         this.owner.musicList = albumData.songs;
         this.owner.showAlbumInfo();
         // An empty album only shows a toast, leaving the list adapter and the list height as they
         // were.
         if(this.owner.musicList.size() == 0) {
            Toast.makeText(this.owner.getApplicationContext(), "本专辑没有歌曲", 1000).show();
         } else {
            this.owner.listAdapter.notifyDataSetChanged();
            // The list height is refit to its rows only after the adapter has been told about the
            // new songs.
            AppUtils.fitListViewHeight(this.owner.songListView);
         }
         break;
      case 129827634:
         // Builds the same share link as ShareClickListener and uses the album name as the title.
         String url = "http://album.example/client/album_share.php?albumid=" + this.owner.tableId;
         ShareUtil.shareSongs(this.owner.getApplicationContext(), url, this.owner.tableData.getName());
         break;
      case 129827638:
         // toggles the edit mode of the song list
         if(this.owner.editBar.getVisibility() == 0) {
            this.owner.editBar.setVisibility(8);

            // checkBoxes and tempList are walked by the same index, so tempList needs at least as
            // many entries as checkBoxes.
            for(int i = 0; i < this.owner.checkBoxes.size(); ++i) {
               ((CheckBox)this.owner.checkBoxes.get(i)).setVisibility(8);
               ((ImageView)this.owner.tempList.get(i)).setVisibility(0);
            }

            // The null check lets the toggle run when no indicator view is set.
            if(this.owner.playingIndicator != null) {
               this.owner.playingIndicator.setVisibility(0);
            }
         } else {
            this.owner.editBar.setVisibility(0);

            for(int i = 0; i < this.owner.checkBoxes.size(); ++i) {
               ((CheckBox)this.owner.checkBoxes.get(i)).setVisibility(0);
               ((ImageView)this.owner.tempList.get(i)).setVisibility(8);
            }

            if(this.owner.playingIndicator != null) {
               this.owner.playingIndicator.setVisibility(8);
            }
         }
         break;
      default:
         break;
      }

   }
}
