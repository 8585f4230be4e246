/*
 * Runs one scripted game session for each ad plugin name set under the app metadata key
 * MR_AD_SDK_NAME. It then compares the combined static event lists of four SDK classes with the
 * exact calls expected for that plugin. session resets the app, sets the key, launches a page,
 * logs in, reports a role, marks the matrix paid and pays 6, and checks that the pay reply is
 * success. The last session uses an empty name and must leave every list empty.
 */
package com.callaren.common.plugin.adstatistics;

import static org.junit.Assert.assertEquals;

import com.bytedance.applog.GameReportHelper;
import com.callaren.qianhai.YYWAdSdk;
import com.calribex.control.XmwMatrix;
import com.qq.gdt.action.GDTAction;
import com.reyun.tracking.sdk.Tracking;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.AppMeta;
import testsupport.Page;
import testsupport.RecordingWebView;

/** Each ad plugin named in MR_AD_SDK_NAME gets the events it handles from a game session; none named, none. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AdPluginTest {
    /**
     * The role id r1 here matches the roleid in the pay entity built below.
     */
    private static final String ROLE = "{\"roleid\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"12\"}";

    /** Start, sign in as a new user, create a role, pay 6 (paid); returns the uid. */
    private String session(String plugin) {
        Page.freshApp();
        AppMeta.set("MR_AD_SDK_NAME", plugin);
        Page page = Page.launch();
        String uid = page.login().optString("mUid");
        page.mrsdk.sendRoleCreateData(ROLE);
        // Paid is set before pay so that the payResult awaited below is success rather than fail.
        XmwMatrix.getInstance().setPaid(true);
        page.mrsdk.pay("{\"productid\":\"p6\",\"productName\":\"60元宝\",\"price\":\"6\",\"uid\":\"" + uid
                + "\",\"roleid\":\"r1\",\"gamecno\":\"g1\"}");
        assertEquals("success", page.awaitReply("payResult").optString("result"));
        return uid;
    }

    private static List<String> all() {
        // The lists are joined in a fixed order, so each expected list also fixes the order of
        // calls within one SDK. The assertions rely on each list holding only the latest session's
        // events.
        List<String> events = new ArrayList<>(GDTAction.events);
        events.addAll(Tracking.events);
        events.addAll(YYWAdSdk.events);
        events.addAll(GameReportHelper.events);
        return events;
    }

    @Test
    public void eachNamedPluginHandsItsEventsToItsSdk() {
        session("MrGDTActionSDK");
        // The pay price string 6 reaches this SDK as value 600, a factor of 100, while the other
        // plugins below see 6 or 6.0.
        assertEquals(List.of("init 1110000001 gdt_secret_1001", "logAction START_APP {\"audience_type\":0}",
                "logAction REGISTER", "logAction PURCHASE {\"value\":600}"), all());

        String uid = session("ReYunActionSDK");
        assertEquals(List.of("initWithKeyAndChannelId reyun_key_1001 _default_", "setEvent activateApp",
                "setEvent startApp", "setRegisterWithAccountID " + uid, "setPayment undefined CNY 6.0"), all());

        session("TouTiaoActionSDK");
        assertEquals(List.of("register mrgame true", "purchase null null null 1 null ¥ true 6"), all());

        uid = session("YouYiWanSDK");
        assertEquals(List.of("activate", "registerEvent uid=" + uid, "loginEvent uid=" + uid,
                "roleCreateEvent roleid=r1", "payEvent productid=p6 price=6"), all());

        // With no plugin named, every one of the four lists must stay empty.
        session("");
        assertEquals(List.of(), all());
    }
}
