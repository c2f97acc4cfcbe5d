/*
 * A greenDAO data access object that maps `BabyTestData` to the table BABYTESTDATA. `Properties`
 * fixes the column order 0–8 that `createTable`, `bindValues` and `readEntity` all depend on. A
 * bind index is the column number plus one, and a cursor index is the offset plus the column
 * number. After an insert, `updateKeyAfterInsert` copies the new row id into the entity. Entities
 * loaded in the session are linked back to it through `attachEntity`.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renravan.android.util.LogUtil;

/** 
  * DAO for table "BABYTESTDATA".
*/
public class BabyTestDataDao extends AbstractDao<BabyTestData, Long> {

    public static final String TABLENAME = "BABYTESTDATA";

    /**
     * Properties of entity BabyTestData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Id property is the primary key and maps to SQLite's "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Did = new Property(1, String.class, "did", false, "DID");
        public final static Property Heightbirth = new Property(2, Long.class, "heightbirth", false, "HEIGHTBIRTH");
        public final static Property Weightbirth = new Property(3, Long.class, "weightbirth", false, "WEIGHTBIRTH");
        public final static Property Heightaction = new Property(4, Long.class, "heightaction", false, "HEIGHTACTION");
        public final static Property Weightaction = new Property(5, Long.class, "weightaction", false, "WEIGHTACTION");
        public final static Property Note1 = new Property(6, String.class, "note1", false, "NOTE1");
        /**
         * The fields named Note3 and Note4 point at the note2 and note3 columns, ordinals 7 and 8.
         */
        public final static Property Note3 = new Property(7, String.class, "note2", false, "NOTE2");
        public final static Property Note4 = new Property(8, String.class, "note3", false, "NOTE3");
    };

    /**
     * Stays null when the one-argument constructor is used, and `attachEntity` then hands null to
     * each entity.
     */
    private DaoSession daoSession;


    public BabyTestDataDao(DaoConfig config) {
        super(config);
    }
    
    public BabyTestDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With `ifNotExists` true, running this on an existing table is a no-op instead of an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // DID is declared NOT NULL, so an entity with a null did, left unbound by `bindValues`, is
        // rejected by SQLite on insert.
        String sql = "CREATE TABLE " + constraint + "'BABYTESTDATA' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'DID' INTEGER NOT NULL ," + // 1: did
                "'HEIGHTBIRTH' INTEGER," + // 2: heightbirth
                "'WEIGHTBIRTH' INTEGER," + // 3: weightbirth
                "'HEIGHTACTION' INTEGER," + // 4: heightaction
                "'WEIGHTACTION' INTEGER," + // 5: weightaction
                "'NOTE1' TEXT," + // 6: note1
                "'NOTE2' TEXT," + // 7: note2
                "'NOTE3' TEXT);"; // 8: note3
        // The full CREATE statement is logged on every call.
        LogUtil.E("BabyTestDataDao" , "createTable  BabyTestDataDao = " + sql);
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BABYTESTDATA'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BabyTestData entity) {
        // The statement is reused across entities. Clearing the bindings means a null field binds
        // as NULL, rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the rowid. For example, a new row with
            // rowid 7 then gets id 7 through `updateKeyAfterInsert`.
            stmt.bindLong(1, id);
        }
 
        String did = entity.getDid();
        if (did != null) {
            stmt.bindString(2, did);
        }
 
        Long heightbirth = entity.getHeightbirth();
        if (heightbirth != null) {
            stmt.bindLong(3, heightbirth);
        }
 
        Long weightbirth = entity.getWeightbirth();
        if (weightbirth != null) {
            stmt.bindLong(4, weightbirth);
        }
 
        Long heightaction = entity.getHeightaction();
        if (heightaction != null) {
            stmt.bindLong(5, heightaction);
        }
 
        Long weightaction = entity.getWeightaction();
        if (weightaction != null) {
            stmt.bindLong(6, weightaction);
        }
 
        String note1 = entity.getNote1();
        if (note1 != null) {
            stmt.bindString(7, note1);
        }
 
        String note2 = entity.getNote2();
        if (note2 != null) {
            stmt.bindString(8, note2);
        }
 
        String note3 = entity.getNote3();
        if (note3 != null) {
            stmt.bindString(9, note3);
        }
    }

    @Override
    protected void attachEntity(BabyTestData entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BabyTestData readEntity(Cursor cursor, int offset) {
        // With offset 0, cursor columns 0–8 map to id through note3. A non-zero offset shifts all
        // nine reads by the same amount.
        BabyTestData entity = new BabyTestData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // did
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // heightbirth
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // weightbirth
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // heightaction
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // weightaction
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // note1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // note2
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // note3
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BabyTestData entity, int offset) {
        // Overwrites every field of an existing instance in place. A NULL column sets that field
        // to null, not left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeightbirth(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setWeightbirth(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setHeightaction(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWeightaction(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setNote1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNote2(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNote3(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BabyTestData entity, long rowId) {
        // The SQLite rowid becomes the id, because "_id" is the INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BabyTestData entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh on this entity.
        return true;
    }
    
}
