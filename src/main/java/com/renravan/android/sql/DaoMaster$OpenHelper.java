package com.renravan.android.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Abstract because it does not implement onUpgrade. Subclasses such as DevOpenHelper supply it.
 */
public abstract class DaoMaster$OpenHelper extends SQLiteOpenHelper {

    public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // SQLiteOpenHelper compares this version with the one stored in the database file. It
        // calls onCreate for a new file and onUpgrade when this version is higher.
        super(context, name, factory, DaoMaster.SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO", "Creating tables for schema version " + DaoMaster.SCHEMA_VERSION);
        // Runs only when the database file is first created. With false, any table that already
        // exists is an error.
        DaoMaster.createAllTables(db, false);
    }
}
