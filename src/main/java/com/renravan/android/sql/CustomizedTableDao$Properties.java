package com.renravan.android.sql;

import de.greenrobot.dao.Property;

/**
 * Properties of entity CustomizedTable.<br/>
 * Can be used for QueryBuilder and for referencing column names.
*/
public class CustomizedTableDao$Properties {
   /**
    * Each ordinal must equal the column's position in CustomizedTableDao.createTable. The fourth
    * argument marks the primary key, and the last one is the column name used in generated SQL.
    */
   public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    public final static Property Listid = new Property(1, Long.class, "listid", false, "LISTID");
    /**
     * The Java constant is TimeStamp, the property name is timestamp, and the column is TIMESTAMP.
     */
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
     * Keeps the column spelling LASTPALYID, so queries built from this constant target the column
     * that createTable made.
     */
    public final static Property Lastplayid = new Property(17, Long.class, "lastplayid", false, "LASTPALYID");
}
