/*
 * Keeps a play queue in the ActionPlayMusic table. insterupdate wipes the table and writes the
 * given songs with one play mode, getList reloads all rows, and setPlayModel rewrites the mode on
 * the cached rows. The current mode is read back from the first row on each reload.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

public class DataActionPlayMusicDao {
	String TAG = "DataActionPlayMusicDao";
	/**
	 * Stays -3 until insterupdate stores the list id it was given; it is never read back from the
	 * table.
	 */
	long listid = -3;
	 /**
	  * Empty means no mode is known yet, and the two-argument insterupdate then writes "2".
	  */
	 String playmode="";
	ActionPlayMusicDao mDao = null;

	 QueryBuilder qmusic = null;

	Context mContext;
	List mlist;

	public DataActionPlayMusicDao(Context context) {
		mContext = context;
		mDao = BaseApplication.getDaoSession(mContext).getActionPlayMusicDao();
		mlist = new ArrayList<ActionPlayMusic>();
		initlistdata();
	}

	private List initlistdata() {
		mlist = mDao.loadAll();
		if(mlist.size()!=0){
		 // Only the first row's mode is read, because each insert pass writes the same mode into
		 // every row.
		 playmode=((ActionPlayMusic)mlist.get(0)).getPlaymodel();
		 Logger.print(TAG, "playmode = "+playmode);
		}
		return mlist;
	}

	/**
	 * 返回表ID
	 * 
	 * @return
	 */
	public long getActionListId() {
		return listid;
	}

	public List getList() {
		return initlistdata();
	}

	/**
	 * 插入或者更新列表
	 * 
	 * @param list
	 * @param listId
	 */
	public void insterupdate(List list, long listId) {
		if(playmode!=null&&!playmode.equals("")){
			insterupdate(list, listId,""+playmode);
		}else{
			insterupdate(list, listId,"2");
		}
		
	}

	public void insterupdate(List list, long listid, String playmode) {
		this.listid = listid;
		mDao.deleteAll();
		for (int i = 0; i < list.size(); i++) {
			MusicDataInterface plist = (MusicDataInterface) list.get(i);
			ActionPlayMusic collect = new ActionPlayMusic(null, plist.getDid(), 
					plist.getName(),
					plist.getClassify(), plist.getKeyword(),
					plist.getCover(), plist.getLyricpath(),
					plist.getFilepath(), playmode);
			Logger.print(TAG, "i = " + i + "  " + plist.getName() + "   "
					+ mDao.insert(collect));
		}
		mlist = mDao.loadAll();
	}
	
	/**
	 * 按序改变播放模式
	 */
	public void setPlayModel(String playmodel) {
		this.playmode = playmodel;
		// Walks mlist from the last load, so rows added since then by other code keep their old
		// mode.
		for (int i = 0; i < mlist.size(); i++) {
			ActionPlayMusic collect = (ActionPlayMusic) mlist.get(i);
			collect.setPlaymodel(playmodel);
			mDao.update(collect);
		}
	}
}
