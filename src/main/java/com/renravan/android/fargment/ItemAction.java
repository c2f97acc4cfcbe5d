package com.renravan.android.fargment;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.renravan.android.LoginAndShare.ShareUtil;
import com.renravan.android.activity.MusicNewTable;
import com.renravan.android.app.R;
import com.renravan.android.server.DownloadServer;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.tool.AppUtils;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;

/**
 * The buttons of an opened row: download, love, share and add to a list, as
 * activity.MusicItemActionListener does for MusicLove.
 */
final class ItemAction implements ActionSlideExpandableListView.OnActionClickListener {
	final MusicLoveFragment owner;

	ItemAction(MusicLoveFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onClick(View itemView, View clickedView, int position) {
		MusicDataInterface music = owner.musicList.get(position);
		switch (clickedView.getId()) {
		case R.id.item_xiazai:
			AppUtils.saveMusicRecord(owner.activity, AppUtils.DOWNLOAD_RECORD, music);
			Intent download = new Intent();
			download.setClass(owner.activity, DownloadServer.class);
			download.putExtra("state", "110102983");
			download.putExtra("didlist", new long[] { music.getDid() });
			owner.activity.startService(download);
			Toast.makeText(owner.activity, "开始下载", Toast.LENGTH_SHORT).show();
			clickedView.setVisibility(View.GONE);
			break;
		case R.id.item_shoucang:
			if (((CompoundButton) clickedView).isChecked()) {
				DaoManage.GetDao(owner.activity).getDataCollectionMusic().insertlove(music, owner.listId);
				Toast.makeText(owner.activity, "添加到我的收藏", Toast.LENGTH_SHORT).show();
			} else {
				DaoManage.GetDao(owner.activity).getDataCollectionMusic().dellove(music);
				Toast.makeText(owner.activity, "已从我的收藏移除", Toast.LENGTH_SHORT).show();
				owner.handler.sendEmptyMessage(123786);
			}
			break;
		case R.id.item_fenxiang:
			ShareUtil.shareSongList(owner.activity, "http://music.example/client/music_share.php?musicid="
					+ owner.listId + "&albmid=" + music.getDid(), music.getName());
			break;
		case R.id.item_yijian:
			// The same "add to a list" screen as the edit menu's collect button, for this one song.
			Intent intent = new Intent();
			intent.setClass(owner.activity, MusicNewTable.class);
			intent.putExtra("arreyid", new long[] { music.getDid() });
			intent.putExtra("addmodel", 1);
			owner.startActivity(intent);
			break;
		}
	}
}
