/*
 * Wraps CollectionTableDao for the list table, where Listid, compared as text, identifies a list.
 * Each insert overload turns its source into a CollectionTable row and passes it to insertall,
 * which keeps one row per Listid. malllist is loaded once by the constructor, and the writes below
 * do not refresh it.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.query.QueryBuilder;

import android.content.Context;

import com.renravan.android.activity.BaseApplication;
import com.renravan.android.tool.Logger;

import java.util.List;

/**
 * DataCollectionTableDao表数据操作
 * 
 *
 */
public class DataCollectionTableDao {
	String TAG = "DataCollectionTable";
	CollectionTableDao qCollectDao = null;
	QueryBuilder qCollect = null;

	Context mContext;
	List malllist;

	public DataCollectionTableDao(Context context) {
		mContext = context;
		qCollectDao = BaseApplication.getDaoSession(mContext).getCollectionTableDao();

		// getTableList, getIndexCollectionTable and size read this snapshot, so after clear() or
		// inserts they still show the rows as first loaded.
		malllist = qCollectDao.loadAll();
	}

	/**
	 * 返回表列表
	 * 
	 * @return
	 */
	public List getTableList() {
		return malllist;
	}

	/**
	 * 返回表某一不的数据
	 * 
	 * @return
	 */
	public CollectionTable getIndexCollectionTable(int i) {
		return (CollectionTable) malllist.get(i);
	}

	public void clear() {
		qCollectDao.deleteAll();
	}

	public int size() {
		return malllist.size();
	}

	/**
	 * Returns 1 if any row has this Listid and 0 otherwise; islove makes the same check as a
	 * boolean.
	 */
	public int checkId(long id) {
		qCollect = qCollectDao.queryBuilder();
		qCollect.where(CollectionTableDao.Properties.Listid.eq(id + ""));
		List list = qCollect.list();
		if (list.size() > 0) {
			return 1;
		}
		return 0;
	}

	/**
	 * Takes a Listid, not a primary key. It finds the first row with that Listid and deletes it by
	 * its Id, and an unknown Listid deletes nothing.
	 */
	public void deleteByKeyInTx(long tableid) {
		qCollect = qCollectDao.queryBuilder();
		qCollect.where(CollectionTableDao.Properties.Listid.eq(tableid + ""));
		List list = qCollect.list();
		if (list.size() != 0) {
			CollectionTable collectionTable = (CollectionTable) list.get(0);
			long ID = collectionTable.getId();
			qCollectDao.deleteByKeyInTx(ID);
		}
	}

	public boolean islove(long id) {
		qCollect = qCollectDao.queryBuilder();
		qCollect.where(CollectionTableDao.Properties.Listid.eq(id + ""));
		List list = qCollect.list();
		if (list.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the Id of the row already holding this Listid instead of inserting a duplicate,
	 * otherwise the new row's Id. For example, two calls with Listid 7 give the same Id and leave
	 * one row.
	 */
	public long insertall(CollectionTable collect) {
		long id = 0;
		qCollect = qCollectDao.queryBuilder();
		qCollect.where(CollectionTableDao.Properties.Listid.eq(collect.getListid()
				+ ""));
		List list = qCollect.list();
		if (list.size() > 0) {
			Logger.print(TAG, "CollectionTable insertall is have");
			id = ((CollectionTable) list.get(0)).getId();
		} else {
			id = qCollectDao.insert(collect);
		}
		return id;
	}

	/**
	 * Builds a full row keyed by collect.getId() and writes it only when some row has the same
	 * Listid. The update itself matches by primary key, and the sixth column is overwritten with
	 * "".
	 */
	public void update(TableDataInterface collect) {
		qCollect = qCollectDao.queryBuilder();
		// The last constructor argument gets the 1/0 customized flag, as in
		// the insert methods.
		CollectionTable table = new CollectionTable(
				collect.getId(), (Long) collect.getListId(),
				System.currentTimeMillis(), collect.getName(),
				collect.getClassify(), "",
				collect.getCover(), (Long) (long) (collect.getIsCustomized() ? 1 : 0));
		qCollect.where(CollectionTableDao.Properties.Listid.eq(table.getListid()
				+ ""));
		List list = qCollect.list();
		if (list.size() > 0) {
			qCollectDao.update(table);
		} else {
			Logger.log(TAG, "CollectionTable update is not have");
		}
	}

	public long insert(TableDataInterface collect) {
		long id = 0;
		int iscommen = collect.getIsCustomized() ? 1 : 0;
		CollectionTable table = new CollectionTable(null,
				(Long) collect.getListId(), System.currentTimeMillis(),
				collect.getName(), collect.getClassify(),
				"", collect.getCover(),
				(Long) (long)iscommen);
		id = insertall(table);
		return id;
	}

	public void insert(CollectionTable collect, boolean isCustomized) {

		int iscommen = isCustomized ? 1 : 0;
		CollectionTable table = new CollectionTable(null, collect.getListid(),
				System.currentTimeMillis(), collect.getName(),
				collect.getClassify(),
				"", collect.getCover(),
				(Long) (long)iscommen);
		insertall(table);
	}

	public long insert(PlayRecord playrecord, boolean isCustomized) {
		long id = 0;
		int iscommen = isCustomized ? 1 : 0;
		// The play record's Did becomes the Listid, so insertall keeps one row per Did.
		CollectionTable table = new CollectionTable(null,
				playrecord.getDid(), System.currentTimeMillis(),
				playrecord.getName(), playrecord.getClassify(),
				"", playrecord.getCover(),
				(Long) (long)iscommen);
		id = insertall(table);
		return id;
	}

}
