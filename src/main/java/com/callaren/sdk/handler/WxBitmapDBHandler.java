/*
 * Caches one QR-code data URI per user id in its own SQLite database. getBitmap and saveBitmap
 * each open the database, run one statement and close it again, so nothing stays open between
 * calls. The column named bitmap holds the data URI text, not decoded image bytes.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 缓存每个用户的公众号二维码(data URI)
 */
public class WxBitmapDBHandler extends SQLiteOpenHelper {

    public WxBitmapDBHandler(Context context) {
        super(context, "mr_wx_bitmap.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Making userid the primary key keeps at most one cached code per user.
        db.execSQL("CREATE TABLE R2_WX_BITMAP_TABLE (userid TEXT PRIMARY KEY, bitmap TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 没有缓存时返回null
     */
    public String getBitmap(String userId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("R2_WX_BITMAP_TABLE", new String[]{"bitmap"}, "userid = ?",
                new String[]{userId}, null, null, null);
        // moveToFirst is false when no row matches the user id, which produces the null return.
        String bitmap = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        db.close();
        return bitmap;
    }

    public void saveBitmap(String userId, String dataUri) {
        ContentValues values = new ContentValues();
        values.put("userid", userId);
        values.put("bitmap", dataUri);
        SQLiteDatabase db = getWritableDatabase();
        // Replace-on-conflict overwrites an earlier code for the same user instead of failing on
        // the primary key.
        db.insertWithOnConflict("R2_WX_BITMAP_TABLE", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }
}
