package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Treats did as the lookup key for BABYTESTDATA rows and keeps the last query result in mlist.
 */
public class DataBabyTestDataDao {
	Context mContext;
	String TAG = "DataBabyTestDataDao";
	List<BabyTestData> mlist;
	long listid = -3;
	String playmode = "";
	BabyTestDataDao mDao = null;
	QueryBuilder<BabyTestData> qmusic = null;

	public DataBabyTestDataDao(Context mContext) {
		this.mContext = mContext;
		// The DAO is taken from the application's shared session.
		mDao = BaseApplication.getDaoSession(mContext).getBabyTestData();
		mlist = new ArrayList<BabyTestData>();
	}
	
	/**
	 * 查看表
	 * @param mBabyTestData
	 * @return
	 */
	public boolean check(BabyTestData mBabyTestData){
		mlist = mDao.queryBuilder().where(BabyTestDataDao.Properties.Did.eq(mBabyTestData.getDid())).list();
		// Empty result means no row matched.
		if(mlist.size() == 0){
			return false;
		}
		return true;
	}
	
	/**
	 * 查看数据
	 * @param did
	 * @return
	 */
	public List<BabyTestData> checkOutBabyTestData(String did){
		LogUtil.E(TAG, "did = " + did);
		mlist = mDao.queryBuilder().where(BabyTestDataDao.Properties.Did.eq(did)).list();
    return mlist;	

	}
	
	/**
	 * 插入BABYTESTDATA表
	 * @param mBabyTestData
	 */
	public void inster(BabyTestData mBabyTestData){
		// Inserts only when no row matches this did; otherwise it logs and writes nothing. Did
		// uniqueness is kept here, not by the schema.
		mlist = mDao.queryBuilder().where(BabyTestDataDao.Properties.Did.eq(mBabyTestData.getDid())).list();
		if(mlist.size()==0){
			mDao.insert(mBabyTestData);
		}
		else{
			LogUtil.E(TAG, mBabyTestData.getDid() + " is have");
		}
	}
	
	/**
	 * 更新数据表babytestdata
	 * @param mBabyTestData
	 */
	public void updata(BabyTestData mBabyTestData){
		// Inserts when nothing matches. Otherwise it updates the row found in mlist, using its id
		// as the key for the entity as passed.
		mlist = mDao.queryBuilder().where(BabyTestDataDao.Properties.Did.eq(mBabyTestData.getDid())).list();
		if(mlist.size()==0){
			mDao.insert(mBabyTestData);
		}
		else{
			mBabyTestData.setId(mlist.get(0).getId());
			mDao.update(mBabyTestData);
		}
		
	}
}
