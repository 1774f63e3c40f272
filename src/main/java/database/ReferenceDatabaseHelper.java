/*
 * Opens the references.db SQLite file at schema version 1 through SQLiteOpenHelper, which calls
 * onCreate only when the file has no schema yet.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the saved reference numbers in the table user_Reference_Number.
 */
public final class ReferenceDatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;

    public ReferenceDatabaseHelper(Context context) {
        super(context, "references.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Four TEXT columns with no key or constraint, so saving the same reference twice gives
        // two rows.
        db.execSQL("CREATE TABLE user_Reference_Number (reference_Title TEXT, Company_Name TEXT, "
                + "Web_Link_Of_Bill TEXT, ReferenceNumber TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }
}
