package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table READWORKSTABLEDAO.
*/
public class ReadWorksTableDao extends AbstractDao<ReadWorks, Long> {

    public static final String TABLENAME = "READWORKSTABLEDAO";

    /**
     * Properties of entity ReadWorks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, Long.class, "listid", false, "DID");
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(4, String.class, "classify", false, "CLASSIFY");
        public final static Property Iscollect = new Property(5, Long.class, "iscollect", false, "ISCOLLECT");
    };

    private DaoSession daoSession;

    public ReadWorksTableDao(DaoConfig config) {
        super(config);
    }
    
    public ReadWorksTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'READWORKSTABLEDAO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DID' INTEGER," + // 1: listid
                "'TIMESTAMP' INTEGER," + // 2: timestamp
                "'NAME' TEXT," + // 3: name
                "'CLASSIFY' TEXT," + // 4: classify
                "'ISCOLLECT' INTEGER);"); // 5: iscollect
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'READWORKSTABLEDAO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ReadWorks entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long listid = entity.getListid();
        if (listid != null) {
            stmt.bindLong(2, listid);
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
 
        Long iscollect = entity.getIscollect();
        if (iscollect != null) {
            stmt.bindLong(6, iscollect);
        }
    }

    @Override
    protected void attachEntity(ReadWorks entity) {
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
    public ReadWorks readEntity(Cursor cursor, int offset) {
        ReadWorks entity = new ReadWorks( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // listid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classify
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // iscollect
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ReadWorks entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setListid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassify(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIscollect(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ReadWorks entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ReadWorks entity) {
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
