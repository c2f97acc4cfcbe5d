/*
 * Manages the MusicCollectionList table. Each song, found by its Did stored as text, has one row
 * whose Belong column is a chain of "(id)" tokens naming the lists it is in, such as "(5)(12)".
 * Adding a song to a list appends the token, or inserts a new row when the Did is unknown;
 * removing it cuts the token out. mlist caches the rows of the list chosen by listid and is
 * refreshed by initlistdata, which the constructor and setListId call; the methods that change
 * rows do not refresh it.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.tool.Logger;

import java.util.ArrayList;
import java.util.List;

public class DataCollectionMusicDao {
	String TAG = "DataCollectionMusic";
	MusicCollectionListDao qmusicDao = null;
	QueryBuilder qmusic = null;

	Context mContext;
	List mlist;

	public DataCollectionMusicDao(Context context) {
		mContext = context;
		qmusicDao = BaseApplication.getDaoSession(mContext).getMusicCollectionListDao();
		initlistdata();
	}

	/**
	 * Field initialisers run before the constructor body, so -1 is already set when the
	 * constructor calls initlistdata. A value of -1 selects the fixed token (999999909) instead of
	 * "(-1)".
	 */
	long listid = -1;

	/**
	 * 设置当前歌单ID并重新加载歌单数据
	 */
	public void setListId(long listid2) {
		this.listid = listid2;
		initlistdata();
	}

	/**
	 * 查询该DID的歌曲是否已收藏
	 */
	public boolean checkMusicColl(long did) {
		// Only the first row with this Did is checked, and only for the token (999999909).
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(did + ""));
		List search = qmusic.list();
		if (search.size() > 0) {
			MusicCollectionList sear = (MusicCollectionList) search.get(0);
			if (sear.getBelong().contains("(999999909)")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Strips the token from every row, which removes a whole list. With belongId 5 the token is
	 * "(5)", and "%(5)%" matches "(5)(12)" but not "(15)" because the parentheses bound the
	 * number; that row becomes "(12)".
	 */
	public void delBelong(Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		String Belong = "(" + belongId + ")";
		// Matches every row whose chain holds the token.
		qmusic.where(MusicCollectionListDao.Properties.Belong.like("%" + Belong + "%"));
		List list = qmusic.list();
		if (list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				MusicCollectionList music = (MusicCollectionList) list.get(i);
				String oldBelong = music.getBelong();
				if (oldBelong.contains(Belong)) {
					// replace removes every copy of the token in the chain, not just the first.
					music.setBelong(oldBelong.replace(Belong, ""));
					qmusicDao.update(music);
				}
			}
		}
	}

	public void delBelong(MusicDataInterface music, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		// Drops the song from the cached list before the row is changed. List.remove finds it by
		// equals, and nothing is reloaded afterwards.
		mlist.remove(music);
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(music.getDid() + ""));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(" + belongId + ")";
			if (oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong.replace(Belong, ""));
				qmusicDao.update(plist);
			}
		}
	}

	/**
	 * 删除某歌曲的归属
	 * 
	 * @param DID
	 * @param belongId
	 */
	public void delBelong(Long DID, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq("" + DID));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(" + belongId + ")";
			if (oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong.replace(Belong, ""));
				qmusicDao.update(plist);
			}

		}
	}

	/**
	 * Removes the token (999999909) from the first row with this Did. A row without the token, or
	 * no row at all, is left as is.
	 */
	public void dellove(long DID) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(DID + ""));
		List list = qmusic.list();
		Logger.log(TAG, "dellove = " + list.size());
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(999999909)";
			if (oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong.replace(Belong, ""));
				qmusicDao.update(plist);
			}
		}

	}

	public void dellove(MusicCollectionList music, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq("" + music.getDid()));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(999999909)";
			if (oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong.replace(Belong, ""));
				qmusicDao.update(plist);
			}
		}
	}

	public void dellove(MusicDataInterface music) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(music.getDid() + ""));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(999999909)";
			if (oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong.replace(Belong, ""));
				qmusicDao.update(plist);
			}
		}
	}

	/**
	 * Unlike the lookups above, returns every row with this Did, possibly none.
	 */
	public List getIdMusicCollection(Long did) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq("" + did));
		return qmusic.list();
	}

	/**
	 * 返回当前歌单的某个位置歌曲
	 * 
	 * @param i
	 * @return
	 */
	public MusicCollectionList getIndexMusicCollectionList(int i) {
		// Indexes the cached list, so i must be below size(). The list reflects the last
		// initlistdata call, not later writes.
		return (MusicCollectionList) mlist.get(i);
	}

	/**
	 * 返回歌单数据 曲库组装数据
	 * 
	 * @return
	 */
	public List getMusicCollectionList() {
		List colist = new ArrayList<MusicCollectionList>();
		for (int i = 0; i < mlist.size(); i++) {
			MusicDataCollect music = new MusicDataCollect(
					(MusicCollectionList) mlist.get(i));
			colist.add(music);
		}
		return colist;
	}

	/**
	 * 初始化当前歌单数据
	 */
	public void initlistdata() {
		qmusic = qmusicDao.queryBuilder();
		String Belong = "(" + listid + ")";
		if (listid == -1) {
			Belong = "(999999909)";
		}

		// A song of several lists holds several tokens, so the token is matched inside the chain.
		qmusic.where(MusicCollectionListDao.Properties.Belong.like("%" + Belong + "%"));
		mlist = qmusic.list();
	}

	public void insert(MusicDataInterface music) {

		// The IsLocal column takes 1 for a local song and 0 otherwise.
		int collection = (music.getLocal() == true) ? 1 : 0;
		// A null key lets the database assign the id. The current time goes into the third column,
		// and Belong is taken from music as the caller set it.
		MusicCollectionList collect = new MusicCollectionList(null, music
				.getDid(), System.currentTimeMillis(), music.getName(), music
				.getClassify(), music.getKeyword(), music.getCover(),
				music.getLyricpath(), music.getFilepath(), music.getAge(),
				(long)collection, music.getBelong());
		qmusicDao.insert(collect);
	}

	/**
	 * Adds belongId's list to the song. With row "(5)" and belongId 12 the chain becomes
	 * "(5)(12)", and a second call finds "(12)" and writes nothing. An unknown Did gets a new row
	 * holding just "(12)".
	 */
	public void insertTableforlove(MusicDataInterface music, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(music.getDid() + ""));
		List list = qmusic.list();
		Logger.log(TAG, "insertlove = " + list.size());
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(" + belongId + ")";
			if (!oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong + Belong);
				qmusicDao.update(plist);
			}
		} else {
			// This sets Belong on the caller's object before insert copies it into the new row.
			music.setBelong("(" + belongId + ")");
			insert(music);
		}
	}

	public void insertTableforlove(Long DID, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq("" + DID));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(" + belongId + ")";
			if (!oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong + Belong);

				qmusicDao.update(plist);
			}

		} else {
			// Unlike the other overload, an unknown Did is only logged and no row is created,
			// since there is no song data here to build one from.
			Logger.log(TAG, "insertTableforlove ERROR list.size() == 0");
		}
	}

	public void insertlove(MusicCollectionList music, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq("" + music.getDid()));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(999999909)";
			if (!oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong + Belong);

				qmusicDao.update(plist);

			}

		} else {
			music.setBelong("(999999909)");
			// Clearing the key makes insert assign a new one instead of reusing music's id.
			music.setId(null);
			qmusicDao.insert(music);
		}

	}

	public void insertlove(MusicDataInterface music, Long belongId) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(music.getDid() + ""));
		List list = qmusic.list();
		if (list.size() > 0) {
			MusicCollectionList plist = (MusicCollectionList) list.get(0);
			String oldBelong = plist.getBelong();
			String Belong = "(999999909)";
			if (!oldBelong.contains(Belong)) {
				plist.setBelong(oldBelong + Belong);

				qmusicDao.update(plist);

			}

		} else {
			music.setBelong("(999999909)");
			insert(music);
		}
	}

	/**
	 * 返回当前表的长度
	 * 
	 * @return
	 */
	public int size() {
		// Size of the cached list, which can lag behind the table after inserts or removals until
		// initlistdata runs.
		return mlist.size();
	}

	public void updataMusic(MusicCollectionList music) {
		qmusicDao.update(music);
	}

	public void updataMusicPlayPath(long did, String playpath) {
		qmusic = qmusicDao.queryBuilder();
		qmusic.where(MusicCollectionListDao.Properties.Did.eq(did + ""));
		List list = qmusic.list();
		Logger.log(TAG, "playpath = " + playpath + "  list = " + list.size());
		if (list.size() > 0) {
			// This local shadows the field mlist, so the cache is not touched.
			MusicCollectionList mlist = (MusicCollectionList) list.get(0);
			mlist.setFilepath(playpath);
			mlist.setIsLocal((long)1);
			qmusicDao.update(mlist);
		} else {
			Logger.log(TAG, "updataMusicPlayPath  ERROR  list size = 0");
		}
	}
}
