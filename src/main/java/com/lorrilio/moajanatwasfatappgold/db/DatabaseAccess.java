/*
 * Keeps the app's favourites in a SQLite table, one row per unique name with its title. One shared
 * instance wraps the helper; open() gets the writable database that each add, delete and list call
 * uses, and close() releases it. The two list readers return names and titles as matching lists.
 */
package com.lorrilio.moajanatwasfatappgold.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseAccess {
    private static final String DATABASE_NAME = "favorites.db";
    private static final String TABLE_FAV = "favorites";
    private static DatabaseAccess instance;
    private final Context context;
    private final SQLiteOpenHelper openHelper;
    /**
     * Null until open() runs, and every data method uses it, so open() must come first.
     */
    private SQLiteDatabase database;

    private DatabaseAccess(Context context) {
        this.context = context;
        this.openHelper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Making name the primary key is what makes a second insert of the same name fail.
                db.execSQL("CREATE TABLE " + TABLE_FAV + " (name TEXT PRIMARY KEY, title TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    // One instance for the application.
    public static DatabaseAccess getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the instance, which gets a new helper.
        if (instance == null || instance.context != appContext) {
            instance = new DatabaseAccess(appContext);
        }
        return instance;
    }

    public void open() {
        database = openHelper.getWritableDatabase();
    }

    public void close() {
        if (database != null) {
            database.close();
        }
    }

    // False, storing nothing, when that name is already a favourite.
    public boolean addImageFav(String name, String title) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("title", title);
        return database.insert(TABLE_FAV, null, values) != -1;
    }

    public boolean deleteImageFav(String name) {
        // Since name is unique, at most one row matches, so true means that favourite existed and
        // was removed.
        return database.delete(TABLE_FAV, "name = ?", new String[]{name}) > 0;
    }

    public List<String> getAllImagesFavName() {
        return getAllFav("name");
    }

    public List<String> getAllImagesFavTitle() {
        return getAllFav("title");
    }

    // Both lists come in the order the favourites were added, so position i is one favourite.
    private List<String> getAllFav(String column) {
        List<String> list = new ArrayList<>();
        // The column name is joined into the SQL text, and callers pass only fixed column names.
        // Only that one column is selected, hence index 0 below.
        Cursor cursor = database.rawQuery("SELECT " + column + " FROM " + TABLE_FAV + " ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }
}
