/*
 * Exercises two local stores. The saved-account helper keeps one entry per account and lists the
 * most recently inserted first. The pending pay-order handler keeps each order until it is
 * deleted.
 */
package com.callaren.sdk.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {

    @Test
    public void savedAccountsAreListedNewestFirstAndDeleted() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Robolectric gives each test fresh app storage, so the counts below start from zero.
        MrUserInfoDbHelper db = new MrUserInfoDbHelper(ctx);
        db.insertAccountInfo(new MrUserInfoDbHelper.AccountInfoEntity("1", "mr_aa00000001", "", "pass01"));
        db.insertAccountInfo(new MrUserInfoDbHelper.AccountInfoEntity("2", "mr_bb00000002", "13800000002", "pass02"));
        // logging in again with the first account brings it to the top, once
        db.insertAccountInfo(new MrUserInfoDbHelper.AccountInfoEntity("1", "mr_aa00000001", "", "pass01new"));

        // Three inserts leave two accounts. Account 1's entry was replaced, with password
        // pass01new, and moved ahead of account 2.
        List<MrUserInfoDbHelper.AccountInfoEntity> accounts = db.getAllAccountInfo();
        assertEquals(2, accounts.size());
        assertEquals("mr_aa00000001", accounts.get(0).getUsername());
        assertEquals("pass01new", accounts.get(0).getPassword());
        assertEquals("13800000002", accounts.get(1).getPhone());

        // Deleting with the entity read back from the list removes it, leaving only the second
        // account.
        assertTrue(db.deleteAccountInfo(accounts.get(0)));
        accounts = db.getAllAccountInfo();
        assertEquals(1, accounts.size());
        assertEquals("mr_bb00000002", accounts.get(0).getUsername());
    }

    @Test
    public void pendingPayOrdersAreKeptUntilDeleted() {
        MrPayOrderDBHandler db = new MrPayOrderDBHandler(RuntimeEnvironment.getApplication());
        assertTrue(db.insertPayOrder(new MrPayOrderDBHandler.PayOrderEntity("7", "cno-1")));
        // Two orders under the same uid with different cno values are both kept.
        assertTrue(db.insertPayOrder(new MrPayOrderDBHandler.PayOrderEntity("7", "cno-2")));
        assertEquals(2, db.getAllPayOrder().size());

        assertTrue(db.deletePayOrder(new MrPayOrderDBHandler.PayOrderEntity("7", "cno-1")));
        // Deleting an order that is already gone returns false rather than throwing.
        assertFalse(db.deletePayOrder(new MrPayOrderDBHandler.PayOrderEntity("7", "cno-1")));
        List<MrPayOrderDBHandler.PayOrderEntity> left = db.getAllPayOrder();
        assertEquals(1, left.size());
        assertEquals("cno-2", left.get(0).getCno());
    }
}
