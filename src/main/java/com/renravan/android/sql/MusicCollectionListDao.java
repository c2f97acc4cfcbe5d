package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table MUSICCOLLECTIONLISTDAO.
*/
public class MusicCollectionListDao extends AbstractDao<MusicCollectionList, Long> {

    public static final String TABLENAME = "MUSICCOLLECTIONLISTDAO";

    /**
     * Properties of entity MusicCollectionList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, Long.class, "did", false, "DID");
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(4, String.class, "classify", false, "CLASSIFY");
        public final static Property Keyword = new Property(5, String.class, "keyword", false, "KEYWORD");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Lyricpath = new Property(7, String.class, "lyricpath", false, "LYRICPATH");
        public final static Property Filepath = new Property(8, String.class, "filepath", false, "FILEPATH");
        public final static Property Age = new Property(9, String.class, "age", false, "AGE");
        public final static Property IsLocal = new Property(10, Long.class, "isLocal", false, "ISLOCAL");
        public final static Property Belong = new Property(11, String.class, "belong", false, "BELONG");
    };

    private DaoSession daoSession;

    public MusicCollectionListDao(DaoConfig config) {
        super(config);
    }
    
    public MusicCollectionListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MUSICCOLLECTIONLISTDAO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DID' INTEGER," + // 1: did
                "'TIMESTAMP' INTEGER," + // 2: timestamp
                "'NAME' TEXT," + // 3: name
                "'CLASSIFY' TEXT," + // 4: classify
                "'KEYWORD' TEXT," + // 5: keyword
                "'COVER' TEXT," + // 6: cover
                "'LYRICPATH' TEXT," + // 7: lyricpath
                "'FILEPATH' TEXT," + // 8: filepath
                "'AGE' TEXT," + // 9: age
                "'ISLOCAL' INTEGER," + // 10: isLocal
                "'BELONG' TEXT);"); // 11: belong
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MUSICCOLLECTIONLISTDAO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MusicCollectionList entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long did = entity.getDid();
        if (did != null) {
            stmt.bindLong(2, did);
        }
 
        Long timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindLong(3, timestamp);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(5, classify);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(6, keyword);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String lyricpath = entity.getLyricpath();
        if (lyricpath != null) {
            stmt.bindString(8, lyricpath);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(9, filepath);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(10, age);
        }
 
        Long isLocal = entity.getIsLocal();
        if (isLocal != null) {
            stmt.bindLong(11, isLocal);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(12, belong);
        }
    }

    @Override
    protected void attachEntity(MusicCollectionList entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MusicCollectionList readEntity(Cursor cursor, int offset) {
        MusicCollectionList entity = new MusicCollectionList( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // did
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classify
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keyword
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lyricpath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filepath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // age
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // isLocal
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // belong
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MusicCollectionList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassify(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLyricpath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilepath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAge(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsLocal(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setBelong(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MusicCollectionList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MusicCollectionList entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
