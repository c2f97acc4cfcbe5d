/*
 * Acts on the buttons inside an expanded MusicLove row, choosing the action by the clicked child's
 * view id for the track at position. One action queues a download through DownloadServer, and
 * another adds or removes a favourite by the button's checked state. A third shares a link, and
 * the last removes the track from the current list. Each action reads owner.musicList and
 * owner.listId, and both removal paths post 123786 to owner.handler.
 */
package com.renravan.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.tool.AppUtils;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

/** 展开项按钮点击监听: 下载/收藏/分享/移出列表 */
final class MusicItemActionListener implements ActionSlideExpandableListView.OnActionClickListener
{
    MusicItemActionListener(MusicLove activity)
    {
        this.owner = activity;
    }

	@Override
	public final void onClick(View paramView1, View paramView2, int position)
	{
        switch (paramView2.getId())
        {
        	case 2131296416:
    		{
  			  AppUtils.saveMusicRecord(owner.getApplicationContext(), AppUtils.DOWNLOAD_RECORD, owner.musicList.get(position));
  			  // DownloadServer takes an array of dids, so the single track is wrapped in a
  			  // one-element array.
  			  long[] arrayOfLong = new long[1];
  			  arrayOfLong[0] = owner.musicList.get(position).getDid();
  			  Intent locIntent = new Intent();
  			  locIntent.setClass(owner, DownloadServer.class);
  			  // The state value is sent as a string, not an int, so the service must read it with
  			  // a string getter.
  			  locIntent.putExtra("state", "110102983");
  			  locIntent.putExtra("didlist", arrayOfLong);
  			  owner.startService(locIntent);
  			  Toast.makeText(owner.getApplicationContext(), "开始下载", 1000).show();
  	          // The download button hides once queued, in line with the adapter, which hides that
  	          // same id for tracks already stored locally.
  	          paramView2.setVisibility(View.GONE);
          	}
            break;
        	
        	case 2131296417: 
        		// Checked inserts the track as a favourite under listId; unchecked deletes it and
        		// asks for a reload.
        		if (((CompoundButton)paramView2).isChecked())
        		{
        		  DaoManage.GetDao(owner.getApplicationContext()).getDataCollectionMusic().insertlove(owner.musicList.get(position), Long.valueOf(owner.listId));
  	              Toast.makeText(owner.getApplicationContext(),"添加到我的收藏",1000).show();
        		}
        		else
        		{
        		  DaoManage.GetDao(owner.getApplicationContext()).getDataCollectionMusic().dellove(owner.musicList.get(position));
	              Toast.makeText(owner.getApplicationContext(),"已从我的收藏移除",1000).show();
	              // Only removal posts the reload, so adding a favourite leaves the list as it is.
	              owner.handler.sendEmptyMessage(123786);
        		}
	            break;

        	case 2131296418: 
        		// The share link carries listId and the track's did, and the track name is passed
        		// as the share title.
        		String str3 = "http://music.example/client/music_share.php?musicid=" + owner.listId + "&albmid=" + owner.musicList.get(position).getDid();
        		ShareUtil.shareSongList(owner.getApplicationContext(), str3, owner.musicList.get(position).getName());
        		break;
        	case 2131296419: 
	              // delBelong takes listId and drops the track from this list only, while dellove
	              // above is given no list id.
	              DaoManage.GetDao(owner.getApplicationContext()).getDataCollectionMusic().delBelong(owner.musicList.get(position), Long.valueOf(owner.listId));
	              // Message 123786 reloads the list without the track, as a removed favourite does.
	              owner.listView.setAdapter(owner.adapter);
	              owner.handler.sendEmptyMessage(123786);
	              Toast.makeText(owner.getApplicationContext(), "已从", 1000).show();
        		break;
        }
	}

    final MusicLove owner;
}
