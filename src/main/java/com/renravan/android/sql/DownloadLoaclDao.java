package com.renravan.android.sql;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table DOWNLOADLOACLDAO.
*/
public class DownloadLoaclDao extends AbstractDao<DownloadLoacl, Long> {

    public static final String TABLENAME = "DOWNLOADLOACLDAO";

    /**
     * Properties of entity DownloadLoacl.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Timestamp = new Property(2, Long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Classify = new Property(4, String.class, "classify", false, "CLASSIFY");
        public final static Property Keyword = new Property(5, String.class, "keyword", false, "KEYWORD");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Lyricpath = new Property(7, String.class, "lyricpath", false, "LYRICPATH");
        public final static Property Filepath = new Property(8, String.class, "filepath", false, "FILEPATH");
        public final static Property Age = new Property(9, String.class, "age", false, "AGE");
        public final static Property FileMD5 = new Property(10, String.class, "fileMD5", false, "FILEMD5");
        public final static Property Filesize = new Property(11, String.class, "filesize", false, "FILESIZE");
        public final static Property Islocal = new Property(12, Long.class, "isLocal", false, "ISLOCAL");
        public final static Property Belong = new Property(13, String.class, "belong", false, "BELONG");
        public final static Property Downpath = new Property(14, String.class, "downpath", false, "DOWNPATH");
        public final static Property Downcover = new Property(15, String.class, "downcover", false, "DOWNCOVER");
        public final static Property Downlengh = new Property(16, Long.class, "downlengh", false, "DOWNLENGH");
    };

    private DaoSession daoSession;

    public DownloadLoaclDao(DaoConfig config) {
        super(config);
    }
    
    public DownloadLoaclDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'DOWNLOADLOACLDAO' (" + //
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'CID' INTEGER," + // 1: cid
                "'TIMESTAMP' INTEGER," + // 2: timestamp
                "'NAME' TEXT," + // 3: name
                "'CLASSIFY' TEXT," + // 4: classify
                "'KEYWORD' TEXT," + // 5: keyword
                "'COVER' TEXT," + // 6: cover
                "'LYRICPATH' TEXT," + // 7: lyricpath
                "'FILEPATH' TEXT," + // 8: filepath
                "'AGE' TEXT," + // 9: age
                "'FILEMD5' TEXT," + // 10: fileMD5
                "'FILESIZE' TEXT," + // 11: filesize
                "'ISLOCAL' INTEGER," + // 12: isLocal
                "'BELONG' TEXT," + // 13: belong
                "'DOWNPATH' TEXT," + // 14: downpath
                "'DOWNCOVER' TEXT," + // 15: downcover
                "'DOWNLENGH' INTEGER);"); // 16: downlengh
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'DOWNLOADLOACLDAO'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadLoacl entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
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
 
        String fileMD5 = entity.getFileMD5();
        if (fileMD5 != null) {
            stmt.bindString(11, fileMD5);
        }
 
        String filesize = entity.getFilesize();
        if (filesize != null) {
            stmt.bindString(12, filesize);
        }
 
        Long isLocal = entity.getIsLocal();
        if (isLocal != null) {
            stmt.bindLong(13, isLocal);
        }
 
        String belong = entity.getBelong();
        if (belong != null) {
            stmt.bindString(14, belong);
        }
 
        String downpath = entity.getDownpath();
        if (downpath != null) {
            stmt.bindString(15, downpath);
        }
 
        String downcover = entity.getDowncover();
        if (downcover != null) {
            stmt.bindString(16, downcover);
        }
 
        Long downlengh = entity.getDownlengh();
        if (downlengh != null) {
            stmt.bindLong(17, downlengh);
        }
    }

    @Override
    protected void attachEntity(DownloadLoacl entity) {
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
    public DownloadLoacl readEntity(Cursor cursor, int offset) {
        DownloadLoacl entity = new DownloadLoacl( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // timestamp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // classify
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // keyword
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lyricpath
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // filepath
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // age
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fileMD5
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // filesize
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // isLocal
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // belong
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // downpath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // downcover
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16) // downlengh
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DownloadLoacl entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTimestamp(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setClassify(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyword(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLyricpath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFilepath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAge(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFileMD5(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFilesize(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLocal(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setBelong(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDownpath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDowncover(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDownlengh(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(DownloadLoacl entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DownloadLoacl entity) {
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
