package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.callaren.sdk.utils.MrLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * pay order db handler  
 */
public class MrPayOrderDBHandler {
    private PayOrderDBOpenHelper sqLiteOpenHelper;

    public MrPayOrderDBHandler(Context context) {
        sqLiteOpenHelper = new PayOrderDBOpenHelper(context);
    }

    /**
     * add one record
     *
     * @param entity uid and cp order number of the pay order
     */
    public boolean insertPayOrder(PayOrderEntity entity) {
        boolean success = false;
        // Each call opens its own database and closes it before returning, so no connection is
        // held between calls.
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // Create a new map of values, where column names are the keys
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("cno", entity.getCno());
        // insert returns -1 on failure, which is the only thing treated as an error here.
        long ret = db.insert("R2_PAY_ORDER_TABLE", null, values);
        success = ret != -1;
        MrLogger.d(success ? "insert pay order success" : "insert pay order failed");
        if (db.isOpen()) {
            db.close();
        }
        return success;
    }

    /**
     * get all records
     */
    public List<PayOrderEntity> getAllPayOrder() {
        List<PayOrderEntity> entities = new ArrayList<PayOrderEntity>();
        SQLiteDatabase db = sqLiteOpenHelper.getReadableDatabase();
        // Reads every row with no filter or order, so the list holds all stored orders, or is
        // empty if there are none.
        Cursor cursor = db.query("R2_PAY_ORDER_TABLE", null, null, null,
                null, null, null);
        while (cursor.moveToNext()) {
            // get the uid and cno
            String uid =
                    cursor.getString(cursor.getColumnIndex("uid"));
            String cno =
                    cursor.getString(cursor.getColumnIndex("cno"));
            entities.add(new PayOrderEntity(uid, cno));
        }
        // The cursor is closed before the database so the cursor is released first.
        if (!cursor.isClosed()) {
            cursor.close();
        }
        if (db.isOpen()) {
            db.close();
        }
        return entities;
    }

    /**
     * delete one record
     */
    public boolean deletePayOrder(PayOrderEntity entity) {
        boolean success = false;
        SQLiteDatabase db = sqLiteOpenHelper.getWritableDatabase();
        // Define 'where' part of query.
        String selection = "cno = ?";
        // Specify arguments in placeholder order.
        String[] whereArgs = {entity.getCno()};
        // Issue SQL statement.
        int ret = db.delete("R2_PAY_ORDER_TABLE", selection, whereArgs);
        // A delete that removes zero rows, such as an unknown cno, is reported as a failure.
        success = ret != 0;
        MrLogger.d(success ? "delete pay order success" : "delete pay order failed");
        if (db.isOpen()) {
            db.close();
        }
        return success;
    }

    /**
     * uid and cno for pay order. used for storing in db
     *
     */
    public static class PayOrderEntity {
        private String uid;
        private String cno;

        public PayOrderEntity(String uid, String cno) {
            this.uid = uid;
            this.cno = cno;
        }

        public String getUid() {
            return uid;
        }

        public String getCno() {
            return cno;
        }
    }

}
