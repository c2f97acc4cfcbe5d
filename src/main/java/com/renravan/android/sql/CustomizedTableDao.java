/*
 * Maps CustomizedTable objects to rows of the CUSTOMIZEDTABLEDAO SQLite table through the greenDAO
 * base class. The Properties ordinals, the column order in createTable, the bind indexes in
 * bindValues and the cursor offsets in both readEntity methods follow one 0 to 17 sequence, so a
 * column added or moved must be changed in all four places. The base class calls bindValues when
 * writing, readKey and readEntity when loading, and updateKeyAfterInsert after an insert. When it
 * attaches an object, attachEntity also hands that object the session this DAO was built with.
 */
package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.renravan.android.tool.Logger;

/** 
 * DAO for table CUSTOMIZEDTABLEDAO.
*/
public class CustomizedTableDao extends AbstractDao<CustomizedTable, Long> {

    /**
     * Used inside single quotes by createTable and dropTable, so it must stay valid as a quoted
     * SQL identifier.
     */
    public static final String TABLENAME = "CUSTOMIZEDTABLEDAO";

    /**
     * Properties of entity CustomizedTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
       /**
        * The first argument is the column position that readEntity reads, and one less than the
        * bind index in bindValues; true marks the primary key, held in the '_id' column that
        * readKey and getKey expose.
        */
       public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Listid = new Property(1, Long.class, "listid", false, "LISTID");
        public final static Property TimeStamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(4, String.class, "classify", false, "CLASSIFY");
        public final static Property Keyword = new Property(5, String.class, "keyword", false, "KEYWORD");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property ItemModel = new Property(7, Long.class, "itemModel", false, "ITEMMODEL");
        public final static Property Begintime = new Property(8, Long.class, "begintime", false, "BEGINTIME");
        public final static Property Keeptime = new Property(9, Long.class, "keeptime", false, "KEEPTIME");
        public final static Property Sound = new Property(10, Long.class, "sound", false, "SOUND");
        public final static Property SoundHighter = new Property(11, Long.class, "soundHighter", false, "SOUNDHIGHTER");
        public final static Property SoundLower = new Property(12, Long.class, "soundLower", false, "SOUNDLOWER");
        public final static Property Playmodel = new Property(13, Long.class, "playmodel", false, "PLAYMODEL");
        public final static Property Light = new Property(14, Long.class, "light", false, "LIGHT");
        public final static Property ActionDown = new Property(15, Long.class, "actionDown", false, "ACTIONDOWN");
        public final static Property Shake = new Property(16, Long.class, "shake", false, "SHAKE");
        /**
         * The Java name is lastplayid but the column is LASTPALYID, as in createTable; queries
         * built from this Property use the column name.
         */
        public final static Property Lastplayid = new Property(17, Long.class, "lastplayid", false, "LASTPALYID");
    }

    /**
     * Set only by the two-argument constructor and null otherwise; attachEntity passes it on, so
     * entities from a DAO built with the one-argument constructor get a null session.
     */
    private DaoSession daoSession;

    public CustomizedTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The base class receives the session as well; the copy kept here is what attachEntity hands
     * to each entity.
     */
    public CustomizedTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: createTable(db, true) builds "CREATE TABLE IF NOT EXISTS 'CUSTOMIZEDTABLEDAO'
        // (...", which does nothing when the table already exists; with false, a second call
        // throws from execSQL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        String sql = "CREATE TABLE " + constraint + "'" + TABLENAME + "' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'LISTID' INTEGER NOT NULL ," + // 1: listid
                "'TIMESTAMP' INTEGER," + // 2: timestamp
                "'NAME' TEXT," + // 3: name
                "'CLASSIFY' TEXT," + // 4: classify
                "'KEYWORD' TEXT," + // 5: keyword
                "'COVER' TEXT," + // 6: cover
                "'ITEMMODEL' TEXT," + // 7: itemModel
                "'BEGINTIME' INTEGER," + // 8: begintime
                "'KEEPTIME' INTEGER," + // 9: keeptime
                "'SOUND' INTEGER," + // 10: sound
                "'SOUNDHIGHTER' TEXT," + // 11: soundHighter
                "'SOUNDLOWER' TEXT," + // 12: soundLower
                "'PLAYMODEL' INTEGER," + // 13: playmodel
                "'LIGHT' INTEGER," + // 14: light
                "'ACTIONDOWN' TEXT," + // 15: actionDown
                "'SHAKE' TEXT," + // 16: shake
                "'LASTPALYID' INTEGER);"; // 17: lastplayid
        // Logs the whole statement before running it, so the schema that was actually created can
        // be read from the log.
        Logger.log("CustomizedTableDao","createTable  CustomizedTableDao = "+sql);
        db.execSQL(sql);
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws from execSQL; DaoMaster's
        // upgrade path passes true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'" + TABLENAME + "'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CustomizedTable entity) {
        // The statement is reused from one entity to the next, so old values are cleared first; a
        // null field below then stays unbound and is written as SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Property ordinal: id (ordinal 0) binds at 1
            // and lastplayid (ordinal 17) at 18. A null id stays unbound, so SQLite picks the row
            // id on insert.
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
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(6, keyword);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        Long itemModel = entity.getItemModel();
        if (itemModel != null) {
            stmt.bindLong(8, itemModel);
        }
 
        Long begintime = entity.getBegintime();
        if (begintime != null) {
            stmt.bindLong(9, begintime);
        }
 
        Long keeptime = entity.getKeeptime();
        if (keeptime != null) {
            stmt.bindLong(10, keeptime);
        }
 
        Long sound = entity.getSound();
        if (sound != null) {
            stmt.bindLong(11, sound);
        }
 
        Long soundHighter = entity.getSoundHighter();
        if (soundHighter != null) {
            stmt.bindLong(12, soundHighter);
        }
 
        Long soundLower = entity.getSoundLower();
        if (soundLower != null) {
            stmt.bindLong(13, soundLower);
        }
 
        Long playmodel = entity.getPlaymodel();
        if (playmodel != null) {
            stmt.bindLong(14, playmodel);
        }
 
        Long light = entity.getLight();
        if (light != null) {
            stmt.bindLong(15, light);
        }
 
        Long actionDown = entity.getActionDown();
        if (actionDown != null) {
            stmt.bindLong(16, actionDown);
        }
 
        Long shake = entity.getShake();
        if (shake != null) {
            stmt.bindLong(17, shake);
        }
 
        Long lastplayid = entity.getLastplayid();
        if (lastplayid != null) {
            stmt.bindLong(18, lastplayid);
        }
    }

    @Override
    protected void attachEntity(CustomizedTable entity) {
        super.attachEntity(entity);
        // Runs after the base class has done its own attaching, and gives the entity the session
        // from the two-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields a null key instead of a call to getLong on a
        // NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CustomizedTable readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column: with offset 0 columns 0 to 17
        // are read, and with offset 5 columns 5 to 22. Each column is checked with isNull first so
        // SQL NULL becomes Java null, and the argument order must match the CustomizedTable
        // constructor.
        CustomizedTable entity = new CustomizedTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // listid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classify
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keyword
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // itemModel
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // begintime
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // keeptime
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // sound
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // soundHighter
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // soundLower
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // playmodel
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // light
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15), // actionDown
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // shake
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17) // lastplayid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomizedTable entity, int offset) {
        // Refreshes an existing object in place from the same column layout, overwriting every
        // field, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setListid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassify(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setItemModel(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setBegintime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setKeeptime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setSound(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setSoundHighter(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setSoundLower(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setPlaymodel(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setLight(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setActionDown(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
        entity.setShake(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setLastplayid(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CustomizedTable entity, long rowId) {
        // _id is declared INTEGER PRIMARY KEY, which makes it SQLite's row id; copying rowId into
        // the entity lets a later update or delete of this object address the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CustomizedTable entity) {
        // A null entity yields a null key instead of throwing; an unsaved entity also yields null
        // until updateKeyAfterInsert sets its id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Always true, which tells the base class that CustomizedTable objects can be changed in
        // place.
        return true;
    }
    
}
