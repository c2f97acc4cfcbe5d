/*
 * Wraps the DownloadLoaclDao from the application's DaoSession for rows about downloaded and local
 * song files. Two columns sort the rows: Downlengh "100" with Islocal "0" selects finished
 * downloads, Downlengh below "100" selects unfinished ones, and Islocal "1" selects local files.
 * Each query starts from a new query builder and stores its rows in the shared resultList field,
 * so that field holds only the most recent result. Lookups by cid compare the id as text.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.tool.Logger;

import java.io.File;
import java.util.List;

public class DataDownloadLoaclDao {

	DownloadLoaclDao downloadLoaclDao = null;
	QueryBuilder collectQuery = null;
	Context mContext;
	List resultList;
	String TAG = "DataDownloadLoacl";

	public  DataDownloadLoaclDao(Context context) {
		mContext = context;
		downloadLoaclDao = BaseApplication.getDaoSession(mContext).getDownloadLoaclDao();
		resultList = downloadLoaclDao.loadAll();
	}

	/**
	 * True returns finished downloads that are not local files; false returns every row whose
	 * Downlengh compares below "100", with no Islocal condition.
	 */
	public List getallDownloadLoacl(boolean iscomplete) {
		collectQuery = downloadLoaclDao.queryBuilder();
		if (iscomplete) {
			resultList = collectQuery
					.where(DownloadLoaclDao.Properties.Downlengh.eq((Object) "100"), DownloadLoaclDao.Properties.Islocal.eq((Object) "0"))
					.list();						
		}else{
			resultList = collectQuery
					.where(new WhereCondition.PropertyCondition(DownloadLoaclDao.Properties.Downlengh, "<?", "100"))
					.list();						
		}
			
		Logger.log(TAG, "malllist = " + resultList.size());
		return resultList;
	}

    /**对外提供一个方法用于根据id返回下载文件 */
    public  DownloadLoacl getallDownloadLoaclOfID(long did) {
        collectQuery = downloadLoaclDao.queryBuilder();
        resultList = collectQuery.where(DownloadLoaclDao.Properties.Cid.eq((Object) (did+"")))
                .list();

        // With several matches the first is returned; with none the miss is logged together with
        // the id and null comes back.
        if (resultList.size() !=0){
            return (DownloadLoacl)resultList.get(0);}

        else {
            Logger.log(TAG, "getallDownloadLoaclOfID ERROR "+"did = " + did);
            return null;}

    }

	public void dellect(long id) {

		Logger.log(TAG, "dellect" + id);
		// Deletes by primary key inside a transaction, so id is the row key and not the cid.
		downloadLoaclDao.deleteByKeyInTx(id);

	}

	/**
	 * Removes each row marked Islocal "1" one at a time, which leaves every downloaded row in
	 * place.
	 */
	public void dellectLoaclMueicData() {
		collectQuery = downloadLoaclDao.queryBuilder();
		resultList = collectQuery
				.where(DownloadLoaclDao.Properties.Islocal.eq((Object) "1"))
				.list();
		for (int i = 0; i < resultList.size(); i++) {
			downloadLoaclDao
					.delete((DownloadLoacl) resultList.get(i));
		}
	}

	public void dellectLoaclMueicData(DownloadLoacl musciLoacl) {
        downloadLoaclDao.delete(musciLoacl);
}

	public List getLoaclMusicFile() {
		collectQuery = downloadLoaclDao.queryBuilder();
		resultList = collectQuery
				.where(DownloadLoaclDao.Properties.Islocal.eq((Object) "1"))
				.list();
		Logger.log(TAG, "malllist = " + resultList.size());

		return resultList;
	}

	/**
	 * Returns the stored path of the first row with this cid only when that file exists on disk;
	 * with no row, or with a file that is gone, it returns the text "false", which callers must
	 * check for instead of null.
	 */
	public  String  check(long cid) {
		collectQuery = downloadLoaclDao.queryBuilder();
		resultList = collectQuery.where(DownloadLoaclDao.Properties.Cid.eq((Object) (cid+"")))
				.list();
		if (resultList.size() > 0){
            String path = ((DownloadLoacl)resultList.get(0)).getFilepath();
			File file = new File(path);


            if(file.exists()) return path;
        }

		return "false";
	}


	/**
	 * Returns the row id that the DAO gives back for the insert.
	 */
	public long insert(DownloadLoacl musiclocal) {
		 return downloadLoaclDao.insert(musiclocal);
	}

    public void updatat(DownloadLoacl musiclocal) {
        downloadLoaclDao.update(musiclocal);
    }

    public void updatat(MusicDataInterface MusicData){
        // What the song does not carry (md5, size, download path and cover) is kept from the
        // stored row. isLocal is 1 and downlengh is 100.
        DownloadLoacl stored = downloadLoaclDao.load(MusicData.getId());
        // The rebuilt row keeps the song's id as its key, so update overwrites the stored row with
        // that id.
        DownloadLoacl musicLocal   = new DownloadLoacl(MusicData.getId(),MusicData.getDid(),
                MusicData.getTimeStamp(),MusicData.getName(),MusicData.getClassify(),MusicData.getKeyword(),
                MusicData.getCover(),MusicData.getLyricpath(),MusicData.getFilepath(),MusicData.getAge(),
                stored.getFileMD5(),stored.getFilesize(),1L,MusicData.getBelong(),stored.getDownpath(),
                stored.getDowncover(),100L);
        downloadLoaclDao.update(musicLocal);}

}
