/*
 * Keeps a local SQLite record of accounts that have logged in and of roles that were reported, at
 * schema version 1. Account rows are keyed by username. They hold the password after it passes
 * through AesCipher, plus a login timestamp that orders the account list newest first. Role rows
 * are keyed by user, role and server together. Each method opens the database, does one operation
 * and closes it, so no connection is held between calls.
 */
package com.callaren.sdk.handler;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.utils.AesCipher;
import com.callaren.sdk.utils.MrLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地保存登录过的帐号(密码加密保存)和上报过的角色
 */
public class MrUserInfoDbHelper extends SQLiteOpenHelper {
    private static final String ACCOUNT_TABLE = "R2_ACCOUNT_TABLE";
    private static final String ROLE_TABLE = "R2_ROLE_TABLE";

    public MrUserInfoDbHelper(Context context) {
        // The database file name and version 1 are fixed here; raising the version would call
        // onUpgrade, which is empty, so existing tables would be left as they are.
        super(context, "mr_user_info.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username is the primary key, so there is one row per username, while uid and phone may
        // repeat across rows.
        db.execSQL("CREATE TABLE " + ACCOUNT_TABLE + " (uid TEXT, username TEXT PRIMARY KEY, phone TEXT,"
                + " password TEXT, logintime INTEGER)");
        // The composite key lets one user keep several roles, and the same role id on different
        // servers, as separate rows.
        db.execSQL("CREATE TABLE " + ROLE_TABLE + " (userid TEXT, roleid TEXT, rolename TEXT, rolelevel TEXT,"
                + " viplevel TEXT, serverid TEXT, servername TEXT, type TEXT,"
                + " PRIMARY KEY (userid, roleid, serverid))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 保存帐号，同名帐号被替换并排到最前
     */
    public boolean insertAccountInfo(AccountInfoEntity entity) {
        ContentValues values = new ContentValues();
        values.put("uid", entity.getUid());
        values.put("username", entity.getUsername());
        values.put("phone", entity.getPhone());
        // The password is encrypted before storage and decrypted in getAllAccountInfo, so both
        // sides depend on AesCipher producing matching results.
        values.put("password", new AesCipher().encrypt(entity.getPassword()));
        // This is the time of this save; getAllAccountInfo sorts by it descending, which is how a
        // re-saved account moves to the top.
        values.put("logintime", System.currentTimeMillis());
        SQLiteDatabase db = getWritableDatabase();
        // CONFLICT_REPLACE removes the row with the same username and inserts the new one, so
        // saving account A again after B puts A first in the list; a result of -1 means the insert
        // failed.
        long ret = db.insertWithOnConflict(ACCOUNT_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        MrLogger.d(ret != -1 ? "insert account success" : "insert account failed");
        return ret != -1;
    }

    /**
     * 所有帐号，最近登录的在前
     */
    public List<AccountInfoEntity> getAllAccountInfo() {
        List<AccountInfoEntity> entities = new ArrayList<AccountInfoEntity>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(ACCOUNT_TABLE, new String[]{"uid", "username", "phone", "password"},
                null, null, null, null, "logintime DESC");
        AesCipher cipher = new AesCipher();
        while (cursor.moveToNext()) {
            // Columns are read by position in the order of the projection above, so the projection
            // and these indexes must change together.
            entities.add(new AccountInfoEntity(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cipher.decrypt(cursor.getString(3))));
        }
        cursor.close();
        db.close();
        return entities;
    }

    public boolean deleteAccountInfo(AccountInfoEntity entity) {
        SQLiteDatabase db = getWritableDatabase();
        // Matches only by username, the table key; the result is true when a row was removed and
        // false when none matched.
        int ret = db.delete(ACCOUNT_TABLE, "username = ?", new String[]{entity.getUsername()});
        db.close();
        return ret != 0;
    }

    /**
     * 保存角色，同一帐号同一区服的同一角色被替换
     */
    public boolean insertRoleEntity(MrRoleEntity roleEntity) {
        ContentValues values = new ContentValues();
        values.put("userid", roleEntity.getUserid());
        values.put("roleid", roleEntity.getRoleid());
        values.put("rolename", roleEntity.getRoleName());
        values.put("rolelevel", roleEntity.getRoleLevel());
        values.put("viplevel", roleEntity.getVipLevel());
        values.put("serverid", roleEntity.getServerId());
        values.put("servername", roleEntity.getServerName());
        values.put("type", roleEntity.getType());
        SQLiteDatabase db = getWritableDatabase();
        // Replaces any row with the same userid, roleid and serverid, so a later report with a new
        // level or name overwrites the earlier one.
        long ret = db.insertWithOnConflict(ROLE_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        return ret != -1;
    }

    /**
     * 帐号信息
     */
    public static class AccountInfoEntity {
        /**
         * Plain holder; password is the readable form both when passed to insertAccountInfo and
         * when returned by getAllAccountInfo.
         */
        private String uid;
        private String username;
        private String phone;
        private String password;

        public AccountInfoEntity(String uid, String username, String phone, String password) {
            this.uid = uid;
            this.username = username;
            this.phone = phone;
            this.password = password;
        }

        public String getUid() {
            return uid;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getPassword() {
            return password;
        }
    }
}
