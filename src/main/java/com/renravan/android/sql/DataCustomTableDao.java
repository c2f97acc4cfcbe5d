/*
 * Stores and reads rows of the customized-list table through the CustomizedTableDao taken from the
 * application's DaoSession, and holds play settings as public mutable static fields. New rows are
 * built from list data, collection entries or play records; each gets a null id and the current
 * time as its timestamp. Lookups match the Listid column against the id turned into text, so 42 is
 * compared as "42".
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;

import java.util.List;

public class DataCustomTableDao {
	/** 播放模式 */
	public static long SETING_PLAY_MODEL = 2;

	/** 用户选项：音乐播放时长 */
	public static long SETING_PLAY_KEEP = 30 * 60 * 1000;
	public static long SETING_PLAY_SOUND = 60;
	/** 用户选项：上调的音量 */
	public static long SETING_SOUND_HIGHTER = 0;
	/** 用户选项：下调的音量 */
	public static long SETING_SOUND_LOWER = 0;
	/** 用户选项：下载 */
	public static long SETING_ACTION_DOWNLOAD = 0;
	/** 用户选项：摇动 */
	public static long SETING_SHAKE = 0;
	
	CustomizedTableDao customtableDao = null; // Dao
	QueryBuilder customQuery = null; // 数据库查询操作
	Context mContext;
	
	public DataCustomTableDao(Context context) {
		mContext = context;
		// The DAO comes from the DaoSession that BaseApplication returns for this context, so
		// every wrapper built this way writes through that session.
		customtableDao = BaseApplication.getDaoSession(mContext).getCustomizedTableDao();
	}


	// update
	public void update(CustomizedTable mscustom) {
		customtableDao.update(mscustom);
	}
	

	// 传入DataInterface 的Insert
	public void insert(TableDataInterface musicdata) {
		if (iscustom(musicdata.getListId()) != true) {
			CustomizedTable newCustomizedTable = new CustomizedTable(null,musicdata.getListId(),
					System.currentTimeMillis(), musicdata.getName(),
					musicdata.getClassify(), "", musicdata.getCover());
			customtableDao.insert(newCustomizedTable);
		}
	}
	
	public void insert(CollectionTable mscustom) {
		CustomizedTable newCustomizedTable = new CustomizedTable(null, mscustom.getListid(),
				System.currentTimeMillis(), mscustom.getName(),
				mscustom.getClassify(), "", mscustom.getCover());
		customtableDao.insert(newCustomizedTable);
	}
	
	/**
	 * The record's did is stored in the list id column.
	 */
	public void insert(PlayRecord mscustom) {
		CustomizedTable newCustomizedTable = new CustomizedTable(null, mscustom.getDid(),
				System.currentTimeMillis(), mscustom.getName(),
				mscustom.getClassify(), "", mscustom.getCover());
		customtableDao.insert(newCustomizedTable);
	}


	public void deleteByKeyInTx() {
	}

	/**
	 * Returns the first row whose Listid matches, or null when none does.
	 */
	public CustomizedTable getAllcustomtable(long listid) {
		List resultList = customtableDao.queryBuilder()
				.where(CustomizedTableDao.Properties.Listid.eq((Object) (listid + "")))
				.list();
		if (resultList.size() != 0)
			return (CustomizedTable) resultList.get(0);
		return null;
	}

	public List getAllcustomtable() {
		List resultList = customtableDao.queryBuilder().list();
		return resultList;
	}

	/**
	 * Builds its query on a new builder each call, and answers true when at least one row carries
	 * this list id.
	 */
	public boolean iscustom(long ListId) {
		customQuery = customtableDao.queryBuilder();
		return customQuery
				.where(CustomizedTableDao.Properties.Listid.eq((Object) (ListId + "")))
				.list().size() > 0;
	}

}
