/*
 * Checks payment and role reports on the channel SDK through the page's mrsdk bridge. Pay tests
 * log in first and reuse the returned mUid. They check the bridge's payResult replies, the payment
 * call XmwMatrix recorded, and placeOrder counts from StandIn, turning server states on and off
 * with StandIn and XmwMatrix. Role tests send one role JSON through four report calls and compare
 * what reached XmwMatrix with what reached YYWAdSdk.
 */
package com.belvelio.FXCQ1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.callaren.common.CommonMrSdk;
import com.callaren.qianhai.YYWAdSdk;
import com.calribex.control.XmwMatrix;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import testsupport.AppMeta;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** Pay and role reports on the channel SDK, played through the page's mrsdk bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class PayAndRoleBridgeTest {
    /**
     * One role, sent unchanged to all four report methods, so any difference in output comes from
     * the report type alone.
     */
    static final String ROLE = "{\"roleid\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"12\",\"vipLevel\":\"3\","
            + "\"serverId\":\"s1\",\"serverName\":\"一区\"}";

    /**
     * Builds a pay request for product p6 at price 6 for the given uid; the other fields are
     * fixed.
     */
    static String pay(String uid) {
        return "{\"productid\":\"p6\",\"productName\":\"60元宝\",\"price\":\"6\",\"uid\":\"" + uid + "\","
                + "\"roleid\":\"r1\",\"rolename\":\"hero\",\"rolelevel\":\"12\",\"serverid\":\"s1\","
                + "\"serverName\":\"一区\",\"gamecno\":\"g1\",\"channel\":\"xmw\",\"extradata\":\"x\","
                + "\"notifyurl\":\"https://game.example/notify\"}";
    }

    @Before
    public void setUp() {
        Page.freshApp();
    }

    @Test
    public void payFailsWhileUnpaidAndSucceedsOnceTheOrderIsMarkedPaid() throws Exception {
        Page page = Page.launch();
        String uid = page.login().optString("mUid");
        page.mrsdk.pay(pay(uid));
        JSONObject unpaid = page.awaitReply("payResult");
        assertEquals("fail", unpaid.optString("result"));
        assertEquals("pay fail", unpaid.getJSONObject("data").optString("msg"));
        // The recorded call must show an order id starting with XMW, price 6 and product p6, and
        // the channel's answer 99 unpaid.
        assertTrue(XmwMatrix.getInstance().calls.stream().anyMatch(
                call -> call.matches("invokePayNew XmwPayParams\\{xmwOrderId=XMW.+, price=6, productId=p6\\} -> 99 unpaid")));

        // a failed status query and a failed channel payment reply fail too
        page.mrsdk.pay(pay("nobody"));
        // A uid the server does not know fails at the status query, with the message 用户不存在.
        assertEquals("用户不存在", page.awaitReply("payResult").getJSONObject("data").optString("msg"));
        // setPayFailed makes the channel payment itself fail; it is reset right after, so the last
        // pay is not affected.
        XmwMatrix.getInstance().setPayFailed(true);
        page.mrsdk.pay(pay(uid));
        assertEquals("fail", page.awaitReply("payResult").optString("result"));
        XmwMatrix.getInstance().setPayFailed(false);

        // Marks paid the order whose cno the SDK holds from its latest order response, so the next
        // pay finds it paid.
        StandIn.markPaid(CommonMrSdk.getInstance().getThirdResponsePayData().getCno());
        page.mrsdk.pay(pay(uid));
        assertEquals("success", page.awaitReply("payResult").optString("result"));
        // Of the four pay calls, only two reach placeOrder on that host.
        assertEquals(2, StandIn.count("api3.gamepay.example", "placeOrder"));
    }

    @Test
    public void roleReportsReachTheChannelSdkAndTheAdPlugin() {
        // MR_AD_SDK_NAME selects the ad plugin, so role reports are also passed to YYWAdSdk.
        AppMeta.set("MR_AD_SDK_NAME", "YouYiWanSDK");
        Page page = Page.launch();
        page.mrsdk.sendRoleCreateData(ROLE);
        page.mrsdk.sendRoleLoginData(ROLE);
        page.mrsdk.sendRoleLevelData(ROLE);
        page.mrsdk.sendRoleVipLevelData(ROLE);
        ShadowLooper.idleMainLooper();

        List<String> submitted = XmwMatrix.getInstance().calls.stream()
                .filter(call -> call.startsWith("submitGameRoleData")).collect(Collectors.toList());
        // Four reports give only three submitGameRoleData calls. Their dataType runs 2, 3, 4 in
        // send order, which is what i + 2 checks; each call also carries vip=3.
        assertEquals(3, submitted.size());
        for (int i = 0; i < 3; i++) {
            assertTrue(submitted.get(i), submitted.get(i).startsWith("submitGameRoleData XmwGameRoleInfo{dataType="
                    + (i + 2) + ", roleId=r1, roleName=hero, roleLevel=12, serverId=s1, serverName=一区, vip=3"));
        }
        // The ad plugin receives create, login and level-up events, with the level read from
        // roleLevel; nothing starting with "role" is recorded for the VIP report.
        assertEquals(List.of("roleCreateEvent roleid=r1", "roleLoginEvent roleid=r1", "roleLevelUpEvent roleid=r1 level=12"),
                YYWAdSdk.events.stream().filter(e -> e.startsWith("role")).collect(Collectors.toList()));
    }
}
