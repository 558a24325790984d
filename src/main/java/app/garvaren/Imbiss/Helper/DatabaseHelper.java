/*
 * Keeps a one-column SQLite table of nicknames: addUser inserts a row, and getUser reports whether
 * any row holds the given nickname. SQLiteOpenHelper opens the database on the first
 * getWritableDatabase or getReadableDatabase call, and runs onCreate at that point if the table
 * does not exist yet.
 */
package app.garvaren.Imbiss.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the nicknames that signed in.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "imbiss.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_USER = "user";
    private static final String COLUMN_NICK = "nick";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_USER + " (" + COLUMN_NICK + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops every stored nickname before it recreates the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
        onCreate(db);
    }

    public void addUser(String nick) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NICK, nick);
        // The column has no key or unique rule, so adding a nickname twice stores two rows.
        getWritableDatabase().insert(TABLE_USER, null, values);
    }

    public boolean getUser(String nick) {
        Cursor cursor = getReadableDatabase().query(TABLE_USER, null, COLUMN_NICK + " = ?",
                new String[]{nick}, null, null, null);
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }
}
