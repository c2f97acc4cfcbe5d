/*
 * Wraps BabyDataDao with lookups by the Babyid column, filters on the Islive flag, and plain
 * inserts, updates and deletes.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.tool.Logger;

import java.util.List;

public class DataBabyData {
	String TAG = "DataBabyData";
	BabyDataDao bDao = null;
	 QueryBuilder qBuilder = null;
	 List malllist;
	Context mContext;
	public DataBabyData(Context context){
		mContext=context;
		bDao=BaseApplication.getDaoSession(mContext).getBabyDataDao();
		// malllist is filled once here and is not refreshed by the methods below.
		malllist=bDao.loadAll();
	}
	
	/**
	 * Runs a fresh query on each call and returns true for one or more rows with this Babyid.
	 */
	public boolean	 check(String babyid){
		qBuilder=bDao.queryBuilder();
		qBuilder.where(BabyDataDao.Properties.Babyid.eq(babyid));
		if(qBuilder.list().size()>0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Returns the first match, or null when there is none.
	 */
	public BabyData	 checkreturnB(String babyid){
		qBuilder=bDao.queryBuilder();
		qBuilder.where(BabyDataDao.Properties.Babyid.eq(babyid));
		List list=qBuilder.list();
		if(list.size()>0){
			return (BabyData) list.get(0);
		}else{
			return null;
		}
	}
	public void delect(long id){
		Logger.log(TAG, "dellect"+ id);
		// id is the primary key, not the Babyid column.
		bDao.deleteByKeyInTx(id);
	}
	public void delectall(){
		
		bDao.deleteAll();
	}
	public List getBabydata(){
		qBuilder=bDao.queryBuilder();
		 List list=qBuilder.list();
		 return list;
	}
	public List getBabydata(boolean islive){
		qBuilder=bDao.queryBuilder();
		// Islive is stored as the text "1" or "0".
		if(islive){
			qBuilder.where(BabyDataDao.Properties.Islive.eq("1"));
		}else{
			qBuilder.where(BabyDataDao.Properties.Islive.eq("0"));
		}
		return qBuilder.list();
	}
	public long insert(BabyData babyData){
		return bDao.insert(babyData);
	}
	public void insertcheck(BabyData babyData){
		// Skips the insert when a row with this id already exists, so a repeat call with the same
		// id adds no second row.
		if(!check(babyData.getBagbyid())){
			bDao.insert(babyData);
		}
	}
	public void updatat(BabyData babyData){
		bDao.update(babyData);
	}

}
