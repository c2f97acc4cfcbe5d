/*
 * Gives the app one entry point to its local tables by holding one helper object per table group
 * and forwarding each call to the right one. A single shared instance lives in a static field:
 * getIntent creates it on first use, getIntent_ and resetDao replace it, and GetDao fills in any
 * helpers that are missing. The helpers start as null and are created only in GetDao or resetDao,
 * so an instance taken from getIntent or the constructor alone throws a NullPointerException on
 * its first forwarding call. Some operations touch several tables: adding or removing a collection
 * also updates the history helper, and adding a custom entry also sends a broadcast.
 */
package com.renravan.android.sql;

import android.content.Context;
import android.content.Intent;

import com.renravan.android.tool.ThemeColors;
import com.renravan.android.tool.Logger;

import java.util.List;

public class DaoManage {
	/**
	 * Used for sendBroadcast in insterCustom; the shared instance keeps the context it was first
	 * made with until getIntent_ or resetDao replaces it.
	 */
	Context mContext;
	static String TAG = "DaoManage";

	public static String TABLE_ITEM_NULL = "--";
	/** classify and keyword of a list the user makes (as MusicNewYiJian's new lists). */
	public static String TABLE_USER_COLLECT = "自定义";
	public static String TYPE_LOCAL_COLLECT = "自定义";

	public DaoManage(Context context) {
		mContext = context;
	}

	/**
	 * Each helper below stays null until GetDao or resetDao creates it; the forwarding methods do
	 * not check for null.
	 */
	DataHistoryDao mHistory = null;
	DataCollectionTableDao mCollectionTable = null;
	DataCustomTableDao mCustomTable = null;
	DataCollectionMusicDao mCollectionMusic = null;

	DataActionPlayMusicDao mActionPlayMusicDao = null;
	DataReadWorksTableDao mReadWorksTableDao = null;

	DataDownloadLoaclDao mDataDownloadLoaclDao = null;
	DataBabyData mBabyData = null;
	DataBabyTestDataDao mBabyTestData = null;

	/**
	 * Shared instance that getIntent, getIntent_, GetDao and resetDao read and replace.
	 */
	static DaoManage allDaoManage = null;

	/**
	 * Creates the shared instance only on the first call; the context passed on later calls is
	 * ignored, and the helpers are null unless GetDao has run.
	 */
	public static DaoManage getIntent(Context mContext) {
		if (allDaoManage == null)
			allDaoManage = new DaoManage(mContext);

		return allDaoManage;
	}

	/**
	 * Always replaces the shared instance with a new one whose helpers are all null; code still
	 * holding the old instance keeps using the old helpers.
	 */
	public static DaoManage getIntent_(Context mContext) {
		allDaoManage = new DaoManage(mContext);
		return allDaoManage;
	}

	/**
	 * Creates each helper only when it is null, so repeated calls reuse the same helpers. After
	 * getIntent_, this builds all nine again.
	 */
	public static DaoManage GetDao(Context mContext) {

		// Reuses the current shared instance, so helpers already built keep their original context
		// even when a different one is passed here.
		DaoManage aDaoManage = getIntent(mContext);

		if (aDaoManage.mHistory == null)
			aDaoManage.mHistory = new DataHistoryDao(mContext);

		if (aDaoManage.mCollectionTable == null)
			aDaoManage.mCollectionTable = new DataCollectionTableDao(mContext);
		if (aDaoManage.mCustomTable == null)
			aDaoManage.mCustomTable = new DataCustomTableDao(mContext);
		if (aDaoManage.mCollectionMusic == null)
			aDaoManage.mCollectionMusic = new DataCollectionMusicDao(mContext);
		if (aDaoManage.mActionPlayMusicDao == null)
			aDaoManage.mActionPlayMusicDao = new DataActionPlayMusicDao(
					mContext);
		if (aDaoManage.mReadWorksTableDao == null) {
			aDaoManage.mReadWorksTableDao = new DataReadWorksTableDao(mContext);
		}
		if (aDaoManage.mDataDownloadLoaclDao == null) {
			aDaoManage.mDataDownloadLoaclDao = new DataDownloadLoaclDao(
					mContext);
		}
		if (aDaoManage.mBabyData == null) {
			aDaoManage.mBabyData = new DataBabyData(mContext);
		}
		if (aDaoManage.mBabyTestData == null) {
			aDaoManage.mBabyTestData = new DataBabyTestDataDao(mContext);
		}

		return aDaoManage;
	}

	/**
	 * Replaces the shared instance and builds all nine helpers without checks. The object this is
	 * called on is not changed, so callers must use the returned instance.
	 */
	public DaoManage resetDao(Context mContext) {
		DaoManage aDaoManage = getIntent_(mContext);
		aDaoManage.mHistory = new DataHistoryDao(mContext);
		aDaoManage.mCollectionTable = new DataCollectionTableDao(mContext);
		aDaoManage.mCustomTable = new DataCustomTableDao(mContext);
		aDaoManage.mCollectionMusic = new DataCollectionMusicDao(mContext);
		aDaoManage.mActionPlayMusicDao = new DataActionPlayMusicDao(mContext);
		aDaoManage.mReadWorksTableDao = new DataReadWorksTableDao(mContext);
		aDaoManage.mDataDownloadLoaclDao = new DataDownloadLoaclDao(mContext);
		aDaoManage.mBabyData = new DataBabyData(mContext);
		aDaoManage.mBabyTestData = new DataBabyTestDataDao(mContext);
		return aDaoManage;
	}

	/* 历史记录 */

	public void insterHistory(TableDataInterface data) {
		mHistory.insert(data);
	}

	public List getHistory() {
		// Raw query on the PLAYRECORDDAO table that returns at most five rows, the largest _id
		// first.
		return mHistory.mPlayRecordDao.queryRawSql(
				"SELECT * FROM  PLAYRECORDDAO T  ORDER BY T.'_id' DESC LIMIT 5;", 0);
	}

	public void clearAllTable() {
		// Only the history and collection helpers are cleared; the custom, music, works, download
		// and baby helpers are left as they are.
		mHistory.clear();
		mCollectionTable.clear();
	}

	/* 收藏表 */
	public List getAllCollectTable() {
		return mCollectionTable.qCollectDao.queryBuilder().list();
	}

	public long insterCollect(TableDataInterface data) {
		// Calls the history helper's updateLocal with true before the insert; delCollect makes the
		// matching call with false.
		mHistory.updateLocal(data, true);
		return mCollectionTable.insert(data);
	}

	public void updataCollect(TableDataInterface data) {
		mCollectionTable.update(data);
	}

	public void delCollect(TableDataInterface data) {
		// The key handed to deleteByKeyInTx is data.getListId(); the history helper is updated
		// only after the delete.
		mCollectionTable.deleteByKeyInTx(data.getListId());
		mHistory.updateLocal(data, false);
	}

	/**
	 * A new user list, id "1000" followed by the time: its table (sixth field 1L, insterTable with
	 * true; NewTableClickListener passes 0L and false), collect and custom records.
	 */
	public long addCollectTable(String name, String classify, String cover, String keyword) {
		// Example: if currentTimeMillis returned 123, the string "1000123" gives id 1000123. The
		// clock is read twice, so the id and the record's time stamp can differ, and two calls in
		// the same millisecond get the same id.
		long tableId = Long.valueOf("1000" + System.currentTimeMillis());
		PlayRecord table = new PlayRecord(null, tableId, System.currentTimeMillis(), name,
				classify, 1L, 1L, cover, 0L, keyword);
		// The table record is stored first, then wrapped as a collect record that goes to both the
		// collection and the custom helpers.
		insterTable(table, true);
		TableDataCollect collect = new TableDataCollect(table);
		insterCollect(collect);
		insterCustom(collect);
		return tableId;
	}

	public void deleteCollectTable(String name) {
		// Removes every collected table whose name matches exactly, not only the first one; a null
		// name throws from equals.
		for (Object table : getAllCollectTable()) {
			if (name.equals(((CollectionTable) table).getName()))
				delCollect(new TableDataCollect((CollectionTable) table));
		}
	}

	/** The playing list's table as classify + name, or "" when it is no stored table. */
	public String getActionCollectTableName() {
		CollectionTable table = getCollectTableData(getActionPlayListId());
		return table == null ? "" : table.getClassify() + table.getName();
	}

	public void setCollectMusicListId(long listid) {
		mCollectionMusic.setListId(listid);
	}

	public int checkCollectTable(long listid) {
		return mCollectionTable.checkId(listid);
	}

	public boolean checkCollectTableBoolean(long listid) {
		// True only when checkId returns exactly 1; any other value, including counts above 1,
		// gives false.
		int a = mCollectionTable.checkId(listid);
		if (a == 1)
			return true;
		else
			return false;
	}

	public boolean checkMusicColl(long music_id) {
		return mCollectionMusic.checkMusicColl(music_id);
	}

	public CollectionTable getCollectTableData(long listId) {
		List list = mCollectionTable.qCollectDao.queryBuilder()
				.where(CollectionTableDao.Properties.Listid.eq(listId + "")).list();
		CollectionTable aCollectionTable = null;

		// Only the first match is returned; with no match it logs and returns null, which
		// getActionCollectTableName checks for.
		if (list.size() > 0) {
			aCollectionTable = (CollectionTable) list.get(0);

		} else {
			Logger.log(TAG, "getCollectTableData is error = " + listId);
		}
		return aCollectionTable;
	}

	public boolean inlove(long listId) {
		return mCollectionTable.islove(listId);
	}

	/* 自定义表 */
	public List getCustomTableData() {
		return mCustomTable.getAllcustomtable();
	}

	public CustomizedTable getCustomTableData(long listId) {
		return mCustomTable.getAllcustomtable(listId);
	}

	public void insterCustom(TableDataInterface data) {
		// Sets the customized flag before storing, then broadcasts
		// ThemeColors.ACTION_CUSTOM_TABLE_ADDED through this instance's context once the insert
		// call has returned.
		data.setIsCustomized(true);
		mCustomTable.insert(data);
		Intent intent = new Intent();
		intent.setAction(ThemeColors.ACTION_CUSTOM_TABLE_ADDED);
		mContext.sendBroadcast(intent);

	}
	public void updataCustomTable(CustomizedTable data) {
		mCustomTable.update(data);
	}

	public int checkCustom(long listid) {
		// The 1 or 0 form of checkCustomBoolean, for callers that compare with ints.
		return mCustomTable.iscustom(listid) ? 1 : 0;
	}

	public boolean checkCustomBoolean(long listid) {
		return mCustomTable.iscustom(listid);
	}

	/* 播放标 */
	public long insterTable(PlayRecord aCollection,boolean asUrl) {

		// 插入本地表
		return mCollectionTable.insert(aCollection,asUrl);
	}

	public List getCollectWorks(){
		return mReadWorksTableDao.getCollectWorks();
	}
	
	public void deleteHaveRead() {
		mReadWorksTableDao.deleteHaveRead();
	}
	/* 作品表 */

	public void insertReadWorks(ReadWorks mReadWorks) {
		mReadWorksTableDao.insert(mReadWorks);
	}

	public boolean checkReadWworks(long listId) {
		return mReadWorksTableDao.check(listId);
	}

	public boolean checkloveReadWworks(long listId) {
		return mReadWorksTableDao.checklove(listId);
	}

	public ReadWorks getWorksData(long listId) {
		return mReadWorksTableDao.getWorksData(listId);

	}

	public void uodateReadWorks(long lisId, int love) {
		mReadWorksTableDao.changelove(lisId, love);
	}

	public void deleteAllReadWork() {
		mReadWorksTableDao.deleteAll();
	}

	/* 下载文件表 */
	public void insterDownFile(DownloadLoacl mDownloadLoacl) {
		mDataDownloadLoaclDao.insert(mDownloadLoacl);
	}

	public void updataDownloadLoacl(DownloadLoacl mDownloadLoacl) {
		mDataDownloadLoaclDao.updatat(mDownloadLoacl);
	}

	/**
	 * Both overloads call the same helper method; Java picks the overload from the argument's
	 * static type, DownloadLoacl or MusicDataInterface.
	 */
	public void updataDownloadLoacl(MusicDataInterface mDownloadLoacl) {
		mDataDownloadLoaclDao.updatat(mDownloadLoacl);
	}

	public void dellectLoaclMueicData() {
		mDataDownloadLoaclDao.dellectLoaclMueicData();
	}

	public void dellectLoaclMueicData(DownloadLoacl mDownloadLoacl) {
		mDataDownloadLoaclDao.dellectLoaclMueicData(mDownloadLoacl);
	}

	public List getDownloadLoacl(boolean islocal) {
		return mDataDownloadLoaclDao.getallDownloadLoacl(islocal);
	}

	public DownloadLoacl getallDownloadLoaclOfID(long id) {
		return mDataDownloadLoaclDao.getallDownloadLoaclOfID(id);
	}

	public List getLoaclMusicFile() {
		return mDataDownloadLoaclDao.getLoaclMusicFile();
	}

	public void delDownloadLoacl(long id) {
		mDataDownloadLoaclDao.dellect(id);
	}

	public String checkDownloadLoacl(long cid) {
		return mDataDownloadLoaclDao.check(cid);
	}

	public List getBabydata() {
		return mBabyData.getBabydata();
	}

	public List getBabydata(boolean israder) {
		return mBabyData.getBabydata(israder);
	}

	public BabyData checkreturnB(BabyData results) {
		// Only the id from getBagbyid is used; the other fields of results are not read here.
		return mBabyData.checkreturnB(results.getBagbyid());
	}

	public BabyData checkreturnB(String babyid) {
		return mBabyData.checkreturnB(babyid);
	}

	public List<BabyTestData> checkOutBabyTestData(String babyid) {
		return mBabyTestData.checkOutBabyTestData(babyid);
	}

	public boolean checkBabyData(BabyData results) {

		return mBabyData.check(results.getBagbyid());
	}

	public void insertBabyDataCheck(BabyData results) {
		mBabyData.insertcheck(results);
	}

	public long insertBabyData(BabyData results) {
		return mBabyData.insert(results);
	}

	public void updatatBabyData(BabyData results) {
		mBabyData.updatat(results);
	}

	public void delectBabydata(long id) {
		mBabyData.delect(id);
	}

	public void delectAllBabydata() {
		mBabyData.delectall();
	}

	public DataCollectionMusicDao getDataCollectionMusic() {
		return mCollectionMusic;
	}

	// 动作播放列表

	public void updataActionPlayModel(String setPlayModel) {
		mActionPlayMusicDao.setPlayModel(setPlayModel);

	}

	/**
	 * getActionCollectTableName reads this to find the table record of the list being played.
	 */
	public long getActionPlayListId() {
		return mActionPlayMusicDao.getActionListId();
	}

	public List getActionPlayList() {
		return mActionPlayMusicDao.getList();
	}

	public void updateActionPlaylist(List list, long id) {
		mActionPlayMusicDao.insterupdate(list, id);
	}

}
