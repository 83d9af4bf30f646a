/*
 * Wraps a SQLiteOpenHelper around one text table keyed by a unique post URL. Every query goes
 * through db, which stays null until open(), so calls made before open() throw. values() maps its
 * varargs onto COLUMNS by position, so argument order must follow that list. Reads rebuild
 * ModelFileList objects in insertion order.
 */
package com.landanix.android.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The stored posts, one row per post URL, in SQLite. open() before use and close() after.
 */
public class DataAdapter {
    private static final String DATABASE_NAME = "posts.db";
    private static final String TABLE = "files";
    /**
     * The order is shared by values() and by the cursor indexes in getAllItems, so reordering
     * breaks both.
     */
    private static final String[] COLUMNS = {"postUrl", "mediaUrl", "thumbUrl", "videoUrl", "siteName",
            "type", "uniqueMediaName", "download", "photoSetData"};

    private final DatabaseHelper helper;
    private SQLiteDatabase db;

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // UNIQUE on postUrl makes the database itself refuse a second row for the same post.
            // AUTOINCREMENT ids give the insertion order.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, postUrl TEXT UNIQUE NOT NULL,"
                    + " mediaUrl TEXT, thumbUrl TEXT, videoUrl TEXT, siteName TEXT, type TEXT,"
                    + " uniqueMediaName TEXT, download TEXT, photoSetData TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public DataAdapter(Context context) {
        helper = new DatabaseHelper(context);
    }

    public DataAdapter open() {
        // The first call creates the file and runs onCreate.
        db = helper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closes the helper's database; open() can be called again afterwards.
        helper.close();
    }

    /**
     * Every stored post, in the order stored.
     */
    public ArrayList getAllItems() {
        ArrayList items = new ArrayList();
        // Ordering by _id yields insertion order. Cursor index i matches COLUMNS[i].
        Cursor cursor = db.query(TABLE, COLUMNS, null, null, null, null, "_id");
        while (cursor.moveToNext()) {
            // Values arrive as stored strings; SQL nulls stay null.
            items.add(new ModelFileList(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                    cursor.getString(7), cursor.getString(8)));
        }
        // Closed before returning so the cursor's resources are released.
        cursor.close();
        return items;
    }

    /**
     * Returns the new row's id, or -1 when the post URL is stored already.
     */
    public long insertFile(String postUrl, String mediaUrl, String thumbUrl, String videoUrl, String siteName,
                           String type, String uniqueMediaName, String download, String photoSetData) {
        // The lookup makes a duplicate return -1 without attempting an insert.
        Cursor cursor = db.query(TABLE, new String[]{"_id"}, "postUrl = ?", new String[]{postUrl}, null, null, null);
        boolean stored = cursor.moveToFirst();
        cursor.close();
        if (stored) {
            return -1;
        }
        return db.insert(TABLE, null, values(postUrl, mediaUrl, thumbUrl, videoUrl, siteName, type,
                uniqueMediaName, download, photoSetData));
    }

    /**
     * Stores the post's fields: the row of that post URL takes them, or a new row is added.
     */
    public void insertRow(String postUrl, String mediaUrl, String thumbUrl, String videoUrl, String siteName,
                          String type, String uniqueMediaName, String download, String photoSetData) {
        // The update runs first. Zero changed rows means the URL is unknown, and only then is a
        // row inserted.
        if (updateRow(postUrl, mediaUrl, thumbUrl, videoUrl, siteName, type, uniqueMediaName, download, photoSetData) == 0) {
            db.insert(TABLE, null, values(postUrl, mediaUrl, thumbUrl, videoUrl, siteName, type,
                    uniqueMediaName, download, photoSetData));
        }
    }

    /**
     * Rewrites the row of the post URL; returns how many rows changed.
     */
    public int updateRow(String postUrl, String mediaUrl, String thumbUrl, String videoUrl, String siteName,
                         String type, String uniqueMediaName, String download, String photoSetData) {
        // postUrl is both in the values and in the where clause, so the key is rewritten to the
        // same value.
        return db.update(TABLE, values(postUrl, mediaUrl, thumbUrl, videoUrl, siteName, type, uniqueMediaName,
                download, photoSetData), "postUrl = ?", new String[]{postUrl});
    }

    public void deleteByUrl(String postUrl) {
        // A URL with no row deletes nothing and reports nothing.
        db.delete(TABLE, "postUrl = ?", new String[]{postUrl});
    }

    /**
     * Expects at least COLUMNS.length fields: fewer throws ArrayIndexOutOfBoundsException, and
     * extra fields are ignored.
     */
    private static ContentValues values(String... fields) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            values.put(COLUMNS[i], fields[i]);
        }
        return values;
    }
}
