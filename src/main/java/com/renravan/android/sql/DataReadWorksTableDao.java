/*
 * Reads and writes the read-works table through ReadWorksTableDao. Rows are matched on the Did
 * column as text, and Iscollect "1" marks a collected work while "0" marks one that was only read.
 * insert skips a work whose id is already stored, changelove sets the collected mark, and
 * deleteHaveRead removes read but uncollected rows and keeps the collected ones.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;

import java.util.List;

public class DataReadWorksTableDao {

	ReadWorksTableDao readWorksDao = null;
	QueryBuilder collectQuery = null;
	Context mContext;
	List resultList;
	String TAG = "DataReadWorksTableDao";

	public  DataReadWorksTableDao(Context context) {
		mContext = context;
		readWorksDao = BaseApplication.getDaoSession(mContext).getReadWorksTableDao();
		resultList = readWorksDao.loadAll();
	}

	/**
	 * check and checkid run the same query and return true when any row has this did.
	 */
	public boolean check(long did) {
		collectQuery = readWorksDao.queryBuilder();
		return  collectQuery
				.where(ReadWorksTableDao.Properties.Did.eq((Object) (did+"")))
				.list().size()>0;
	}
    public boolean checkid(long did) {
        collectQuery = readWorksDao.queryBuilder();
        return  collectQuery
                .where(ReadWorksTableDao.Properties.Did.eq((Object) (did+"")))
                .list().size()>0;
    }

    /**
     * True only when a row with this did is also marked collected.
     */
    public boolean checklove(long did) {
        collectQuery = readWorksDao.queryBuilder();
        return  collectQuery
                .where(ReadWorksTableDao.Properties.Did.eq((Object) (did+"")),
                        ReadWorksTableDao.Properties.Iscollect.eq((Object) "1"))
                .list().size()>0;
    }

    public List getCollectWorks() {
        return readWorksDao.queryBuilder()
                .where(ReadWorksTableDao.Properties.Iscollect.eq((Object) "1"))
                .list();

    }

	/**
	 * The work's list id is compared with the Did column, and the work is inserted only when no
	 * row matches.
	 */
	public void insert(ReadWorks readWorks) {
        collectQuery = readWorksDao.queryBuilder();
		if(!checkid(readWorks.getListid()))
		{ readWorksDao.insert(readWorks);}
	}

    /**
     * Returns the first matching row, or null when there is none.
     */
    public ReadWorks getWorksData(long did){
        List mdatalist=  readWorksDao.queryBuilder()
                .where(ReadWorksTableDao.Properties.Did.eq((Object) (did+"")))
                .list();
        if(mdatalist.size()>0) return (ReadWorks)mdatalist.get(0);
        else return  null;
    }


    public void deleteAll(){readWorksDao.deleteAll();}

    public void deleteHaveRead(){
        collectQuery = readWorksDao.queryBuilder();
        resultList = collectQuery
                .where(ReadWorksTableDao.Properties.Iscollect.eq((Object) "0"))
                .list();
        if(resultList.size()>0){
            for(int i =0;i<resultList.size();i++)readWorksDao.delete((ReadWorks)resultList.get(i));}
        else return;
    }
    /**
     * Only rows whose collected value differs from love are updated, so love 1 on a work already
     * collected writes nothing.
     */
    public void changelove(long did,int love) {
        collectQuery = readWorksDao.queryBuilder();
        resultList = collectQuery
                .where(ReadWorksTableDao.Properties.Did.eq((Object) (did+"")))
                .list();
        if(resultList.size()>0){
            for(int i =0;i<resultList.size();i++){
                if(((ReadWorks)resultList.get(i)).getIscollect()!=love){
                    ((ReadWorks)resultList.get(i)).setIscollect((long)love);
                    readWorksDao.update((ReadWorks)resultList.get(i));}
            }
        }
        else return;
    }

}
