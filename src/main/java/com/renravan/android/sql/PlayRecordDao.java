package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** 
 * DAO for table PLAYRECORDDAO.
*/
public class PlayRecordDao extends AbstractDao<PlayRecord, Long> {

    public static final String TABLENAME = "PLAYRECORDDAO";

    /**
     * Properties of entity PlayRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, Long.class, "did", false, "DID");
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(4, String.class, "classify", false, "CLASSIFY");
        public final static Property Iscustomized = new Property(5, Long.class, "iscustomized", false, "ISCUSTOMIZED");
        public final static Property Love = new Property(6, Long.class, "love", false, "LOVE");
        public final static Property Cover = new Property(7, String.class, "cover", false, "COVER");
        public final static Property Islocal = new Property(8, Long.class, "islocal", false, "ISLOCAL");
        public final static Property Keyword = new Property(9, String.class, "keyword", false, "KEYWORD");
    };

    private DaoSession daoSession;

    public PlayRecordDao(DaoConfig config) {
        super(config);
    }
    
    public PlayRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'PLAYRECORDDAO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DID' INTEGER," + // 1: did
                "'TIMESTAMP' INTEGER," + // 2: timestamp
                "'NAME' TEXT," + // 3: name
                "'CLASSIFY' TEXT," + // 4: classify
                "'ISCUSTOMIZED' INTEGER," + // 5: iscustomized
                "'LOVE' INTEGER," + // 6: love
                "'COVER' TEXT," + // 7: cover
                "'ISLOCAL' INTEGER," + // 8: islocal
                "'KEYWORD' TEXT);"); // 9: keyword
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'PLAYRECORDDAO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PlayRecord entity) {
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
 
        Long iscustomized = entity.getIscustomized();
        if (iscustomized != null) {
            stmt.bindLong(6, iscustomized);
        }
 
        Long love = entity.getLove();
        if (love != null) {
            stmt.bindLong(7, love);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(8, cover);
        }
 
        Long islocal = entity.getIslocal();
        if (islocal != null) {
            stmt.bindLong(9, islocal);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(10, keyword);
        }
    }

    @Override
    protected void attachEntity(PlayRecord entity) {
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
    public PlayRecord readEntity(Cursor cursor, int offset) {
        PlayRecord entity = new PlayRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // did
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classify
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // iscustomized
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // love
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cover
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // islocal
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // keyword
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PlayRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassify(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIscustomized(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLove(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCover(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIslocal(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setKeyword(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(PlayRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PlayRecord entity) {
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

    /**
     * Runs a whole hand-written SELECT on this table and reads each row as an entity, starting at
     * column offset of the result.
     */
    public List<PlayRecord> queryRawSql(String sql, int offset) {
        List<PlayRecord> list = new ArrayList<PlayRecord>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                list.add(readEntity(cursor, offset));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
    
}
