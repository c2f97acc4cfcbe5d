/*
 * Ties the app's greenDAO schema together: one fixed list of fourteen DAO classes is created,
 * dropped and registered in the same order, and sessions are opened over the single database given
 * to the constructor. OpenHelper builds every table when Android creates the database file.
 * DevOpenHelper answers any change of schema version by removing every table and building them all
 * again, so no stored rows survive an upgrade.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Master of DAO (schema version 1000): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    String TAG ="DaoMaster";
	 /**
	  * OpenHelper passes this to SQLiteOpenHelper; raising it makes Android call onUpgrade on
	  * existing databases, and in DevOpenHelper that drops every table.
	  */
	 public static final int SCHEMA_VERSION = 1000;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // The three lists of fourteen DAOs are identical; a DAO added here but not in
        // dropAllTables and the constructor would be created but never dropped or registered.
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
        BabyTestDataDao.createTable(db, ifNotExists);
        
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        NoteDao.dropTable(db, ifExists);
        CustomerDao.dropTable(db, ifExists);
        OrderDao.dropTable(db, ifExists);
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
        BabyTestDataDao.dropTable(db, ifExists);
        
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registered class gets a DaoConfig in daoConfigMap, which newSession hands to every
        // DaoSession.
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
        registerDaoClass(BabyTestDataDao.class);
        
    }
    
    @Override
    public DaoSession newSession() {
    	
        // Session scope gives each session its own identity cache, so loading the same row twice
        // in one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, DaoMaster.SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new database file, where none of the
            // tables can exist yet.
            DaoMaster.createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade!
    */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passes true so a table missing from the old schema does not stop the upgrade;
            // onCreate then builds the current schema.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

}
