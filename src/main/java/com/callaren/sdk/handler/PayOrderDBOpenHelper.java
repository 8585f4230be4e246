/*
 * Creates a separate SQLite database whose one table pairs a user id with an order number, for
 * orders whose payment status still has to be queried. This class only creates the table at
 * version 1, and its onUpgrade is empty.
 */
package com.callaren.sdk.handler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 待查询支付状态的订单库
 */
public class PayOrderDBOpenHelper extends SQLiteOpenHelper {

    public PayOrderDBOpenHelper(Context context) {
        super(context, "mr_pay_order.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE R2_PAY_ORDER_TABLE (uid TEXT, cno TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
