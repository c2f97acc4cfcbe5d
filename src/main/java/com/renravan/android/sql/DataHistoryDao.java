/*
 * Keeps the play history table through PlayRecordDao. insert replaces any earlier records for the
 * same list id with a single record stamped at the current time, and gethistoryData loads the
 * newest records into historyList. The index getters, size and getListData all read that list, so
 * gethistoryData must run first: before it historyList is null, and after later inserts it keeps
 * the old snapshot until it is loaded again. Flags are written as 0 or 1, and any nonzero value
 * reads back as true.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;

import java.util.List;

public class DataHistoryDao {
	/**
	 * Upper bound on the number of records that gethistoryData loads.
	 */
	final int GET_HISTORY_SIZE = 5 ;
	PlayRecordDao mPlayRecordDao ;
	QueryBuilder recordQuery = null;
	List historyList ;
	Context mContext ;
	String TAG = "DataHistory";
	
	public DataHistoryDao(Context context){
		mContext = context ; 
		mPlayRecordDao = BaseApplication.getDaoSession(mContext).getPlayRecordDao() ;
		recordQuery = mPlayRecordDao.queryBuilder() ;
	}
	
	// 删除播放记录表中的所有数据
	public  void clear(){
		mPlayRecordDao.deleteAll();
	}
	
	public  void deleteByKeyInTx(){
	}	

	public void gethistoryData(){
		
		recordQuery = mPlayRecordDao.queryBuilder();
        // GET_HISTORY_SIZE is concatenated into the SQL text, so changing it changes the row cap.
        // The record's columns follow the leading A1 column, so they are read from offset 1.
        String query = "SELECT DISTINCT T.'DID' AS A1 , * FROM PLAYRECORDDAO T" + " ORDER BY "
        		+ "T.'TIMESTAMP'" + " DESC LIMIT "+ GET_HISTORY_SIZE+";";
        historyList = mPlayRecordDao.queryRawSql(query, 1);
    }
	

    /**
     * Each index getter reads the record at position i of the loaded list, so i must lie from 0 to
     * size() minus one.
     */
    public String getClassify(int i){return ((PlayRecord) historyList.get(i)).getClassify() ;}

    public String getCover(int i){return ((PlayRecord) historyList.get(i)).getCover() ;}

    public long getDid(int i){return ((PlayRecord) historyList.get(i)).getDid();}

    public long getId(int i){return ((PlayRecord) historyList.get(i)).getId() ;}

	public boolean getIscustomized(int i){return ((PlayRecord) historyList.get(i)).getIscustomized() != 0L;}

	public boolean getIslocal(int i){return ((PlayRecord) historyList.get(i)).getIslocal() != 0L;}

	public long getLove(int i){return ((PlayRecord) historyList.get(i)).getLove() ;}

    public String getName(int i){return ((PlayRecord) historyList.get(i)).getName() ;}

    public long getTimestamp(int i){return ((PlayRecord) historyList.get(i)).getTimestamp() ;}

    public List getListData(){return  historyList;}
	
	public PlayRecord getIndexPlayRecord(int i){return (PlayRecord) historyList.get(i);}

	public int size(){return    historyList.size() ;}

	/**
	 * When several records share the list id, the last one in query order is changed; when none
	 * does, nothing is written.
	 */
	public void updateLocal(TableDataInterface mobileTable , boolean isLocal){
		recordQuery = mPlayRecordDao.queryBuilder();		
		List mdatalist = recordQuery.where(PlayRecordDao.Properties.Did.eq((Object) (mobileTable.getListId()+""))).list();
		PlayRecord record = null;
		if (mdatalist.size()!= 0){
			record = (PlayRecord)mdatalist.get(mdatalist.size()-1);
			if(isLocal){
                record.setIslocal(1L);
            }
			else{
                record.setIslocal(0L);
            }
			mPlayRecordDao.update(record);
		}
	}
	
	/**
	 * Booleans are mapped to 1 or 0, for example a customized list that is not loved gives
	 * customized 1 and love 0.
	 */
	public void insert(TableDataInterface mobileTable ) {
		int customized = 0 ;
		if(mobileTable.getIsCustomized()) {customized = 1 ;}
		int love = 0 ;
		if(mobileTable.getIsLove()) {love = 1 ;}
		PlayRecord newRecord = null;
		recordQuery = mPlayRecordDao.queryBuilder();
		List mdatalist = recordQuery.where(PlayRecordDao.Properties.Did.eq((Object) (mobileTable.getListId()+""))).list();
		// Deleting every earlier record for this list id first means that after the insert exactly
		// one record exists for it, carrying the newest time.
		for(int i = 0; i < mdatalist.size(); i ++){
			mPlayRecordDao.delete((PlayRecord)mdatalist.get(i));
		}
		newRecord = new PlayRecord(null, mobileTable.getListId(), System.currentTimeMillis(), 
				mobileTable.getName(), mobileTable.getClassify(), (long) customized, (long) love,mobileTable.getCover(),(long) mobileTable.getLoveNumber(), mobileTable.getKeyword());
		mPlayRecordDao.insert(newRecord);
	}
}
