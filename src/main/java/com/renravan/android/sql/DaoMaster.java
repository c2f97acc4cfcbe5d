package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 1000): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    String TAG ="DaoMaster";
	 /**
	  * This value is passed to SQLiteOpenHelper. Raising it triggers onUpgrade, and
	  * DevOpenHelper's onUpgrade drops the tables and loses their rows.
	  */
	 public static final int SCHEMA_VERSION = 1000;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // onCreate calls this with ifNotExists false, so any table that already exists makes
        // execSQL throw.
        NoteDao.createTable(db, ifNotExists);
        CustomerDao.createTable(db, ifNotExists);
        OrderDao.createTable(db, ifNotExists);
        MonthsofAgeDao.createTable(db, ifNotExists);
        DownloadLoaclDao.createTable(db, ifNotExists);
        CollectionTableDao.createTable(db, ifNotExists);
        CustomizedTableDao.createTable(db, ifNotExists);
        ActionPlayMusicDao.createTable(db, ifNotExists);
        TestingResultDao.createTable(db, ifNotExists);
        MusicCollectionListDao.createTable(db, ifNotExists);
        ReadWorksTableDao.createTable(db, ifNotExists);
        PlayRecordDao.createTable(db, ifNotExists);
        BabyDataDao.createTable(db, ifNotExists);
        
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        MonthsofAgeDao.dropTable(db, ifExists);
        DownloadLoaclDao.dropTable(db, ifExists);
        CollectionTableDao.dropTable(db, ifExists);
        CustomizedTableDao.dropTable(db, ifExists);
        ActionPlayMusicDao.dropTable(db, ifExists);
        TestingResultDao.dropTable(db, ifExists);
        MusicCollectionListDao.dropTable(db, ifExists);
        ReadWorksTableDao.dropTable(db, ifExists);
        PlayRecordDao.dropTable(db, ifExists);
        BabyDataDao.dropTable(db, ifExists);
        
    }

    /**
     * Each DAO must be registered here to get a DaoConfig in daoConfigMap, which every session is
     * built from.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(NoteDao.class);
        registerDaoClass(CustomerDao.class);
        registerDaoClass(OrderDao.class);
        registerDaoClass(MonthsofAgeDao.class);
        registerDaoClass(DownloadLoaclDao.class);
        registerDaoClass(CollectionTableDao.class);
        registerDaoClass(CustomizedTableDao.class);
        registerDaoClass(ActionPlayMusicDao.class);
        registerDaoClass(TestingResultDao.class);
        registerDaoClass(MusicCollectionListDao.class);
        registerDaoClass(ReadWorksTableDao.class);
        registerDaoClass(PlayRecordDao.class);
        registerDaoClass(BabyDataDao.class);
        
    }
    
    @Override
    public DaoSession newSession() {
    	
        // The default Session identity scope caches entities by key within the session, so loading
        // the same key twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the scope, for example None to turn off entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
