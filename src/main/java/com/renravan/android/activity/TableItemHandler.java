/*
 * Handles fetched album messages on the thread that created the manager's handler. It wraps the
 * album's play record and song list, using arg1 as the list id. With pendingAdd set, it stores the
 * songs as the active playlist, adds history and plays. Otherwise it saves each song as a
 * favourite of that list and shows a toast.
 */
package com.renravan.android.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.renravan.android.net.AlbumData;
import com.renravan.android.sql.DaoManage;
import com.renravan.android.sql.MusicDataInterface;
import com.renravan.android.sql.TableDataCollect;
import com.renravan.android.sql.TableDataInterface;

import java.util.List;

final class TableItemHandler extends Handler
{
  final MusicTableItemManager manager;

  TableItemHandler(MusicTableItemManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void handleMessage(Message message)
  {
    int j = 0;
    switch (message.what)
    {
    // Only this message code is handled; every other code is ignored.
    case 115533276:
      {
        // arg1 is an int, and it serves as the list id for both DAO writes below.
        int i = message.arg1;

        //从对象获取播放列表数据
        AlbumData albumData = ((AlbumData)message.obj);

        //将albumData添加到TableDataInterface中
        TableDataInterface localTableDataInterface = new TableDataCollect(albumData.playRecord);

        //音乐列表
        List localList = albumData.songs;

        if (manager.pendingAdd == true)
        {
          // The history record takes manager.listId rather than arg1, and it is marked neither
          // customised nor favourite.
          localTableDataInterface.setListId(manager.listId);
          localTableDataInterface.setIsCustomized(false);
          localTableDataInterface.setIsLove(false);
          DaoManage.GetDao(manager.activity).updateActionPlaylist(localList, i);
          DaoManage.GetDao(manager.activity).insterHistory(localTableDataInterface);
          manager.playPlaylist();
          // This break skips the favourite inserts and the toast.
          break;
        }

        for (; j < localList.size(); j++)
        {
          // Each song is stored separately, so an empty song list stores nothing but still shows
          // the toast.
          DaoManage.GetDao(manager.activity).getDataCollectionMusic().insertTableforlove((MusicDataInterface)localList.get(j), Long.valueOf(i));
        }

        Toast.makeText(manager.activity, new StringBuilder(String.valueOf(localTableDataInterface.getName())).append(" 已添加到我的收藏").toString(), 1000).show();
        break;
      }
    default:
      break;
    }
  }
}
