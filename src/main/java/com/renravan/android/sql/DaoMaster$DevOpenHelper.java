package com.renravan.android.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * WARNING: Drops all table on Upgrade!
*/
public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper {
    public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change, up or down the chain, drops every table dropAllTables lists and then
        // recreates them through onCreate, so their rows are lost.
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        // Dropping must come first because onCreate creates tables without IF NOT EXISTS. ifExists
        // true keeps a missing table from failing the drop.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
