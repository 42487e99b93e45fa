package w3;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for the Room-style open-helper factory over the framework's SQLite. */
public final class c_2 {

    /** An open helper for the named database, version 1, with no tables of its own. */
    public SQLiteOpenHelper a(Context context, String name) {
        return new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
