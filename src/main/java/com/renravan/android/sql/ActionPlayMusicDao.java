package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table ACTIONPLAYMUSICDAO.
*/
public class ActionPlayMusicDao extends AbstractDao<ActionPlayMusic, Long> {

    public static final String TABLENAME = "ACTIONPLAYMUSICDAO";

    /**
     * Properties of entity ActionPlayMusic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(3, String.class, "classify", false, "CLASSIFY");
        public final static Property Keyword = new Property(4, String.class, "keyword", false, "KEYWORD");
        public final static Property Cover = new Property(5, String.class, "cover", false, "COVER");
        public final static Property Lyricpath = new Property(6, String.class, "lyricpath", false, "LYRICPATH");
        public final static Property Filepath = new Property(7, String.class, "filepath", false, "FILEPATH");
        public final static Property Playmodel = new Property(8, String.class, "playmodel", false, "PLAYMODEL");
    };

    private DaoSession daoSession;

    public ActionPlayMusicDao(DaoConfig config) {
        super(config);
    }
    
    public ActionPlayMusicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'ACTIONPLAYMUSICDAO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CID' INTEGER," + // 1: cid
                "'NAME' TEXT," + // 2: name
                "'CLASSIFY' TEXT," + // 3: classify
                "'KEYWORD' TEXT," + // 4: keyword
                "'COVER' TEXT," + // 5: cover
                "'LYRICPATH' TEXT," + // 6: lyricpath
                "'FILEPATH' TEXT," + // 7: filepath
                "'PLAYMODEL' TEXT);"); // 8: playmodel
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTIONPLAYMUSICDAO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ActionPlayMusic entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String classify = entity.getClassify();
        if (classify != null) {
            stmt.bindString(4, classify);
        }
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(5, keyword);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(6, cover);
        }
 
        String lyricpath = entity.getLyricpath();
        if (lyricpath != null) {
            stmt.bindString(7, lyricpath);
        }
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(8, filepath);
        }
 
        String playmodel = entity.getPlaymodel();
        if (playmodel != null) {
            stmt.bindString(9, playmodel);
        }
    }

    @Override
    protected void attachEntity(ActionPlayMusic entity) {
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
    public ActionPlayMusic readEntity(Cursor cursor, int offset) {
        ActionPlayMusic entity = new ActionPlayMusic( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // classify
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // keyword
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cover
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // lyricpath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // filepath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // playmodel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ActionPlayMusic entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setClassify(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeyword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCover(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLyricpath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFilepath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPlaymodel(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ActionPlayMusic entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ActionPlayMusic entity) {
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
