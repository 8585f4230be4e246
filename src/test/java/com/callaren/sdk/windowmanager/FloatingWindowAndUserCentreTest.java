/*
 * Robolectric tests that drive the game page on the in-house SDK. A role report through the page's
 * mrsdk bridge shows the floating window when the server's float flag is 1, and the panel entries
 * open the user centre, the customer service dialog and a browser intent. Each test registers a
 * player and launches the page signed in with the saved token. It reaches the user centre through
 * userCentre, clicks its items, and waits with Await for the server replies that change the
 * dialog's views. RecordingWebView is installed as a shadow so that Page can read the replies.
 */
package com.callaren.sdk.windowmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callaren.sdk.dialog.MrCustomerServiceDialog;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.dialog.MrUserCenterDialog;
import com.callaren.sdk.entity.request.RequestAccountLoginData;
import com.callaren.sdk.utils.HttpRequestUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.stream.Collectors;

import testsupport.Await;
import testsupport.InHouse;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** The floating window a role report brings up, and the user centre it opens, on the in-house SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class FloatingWindowAndUserCentreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the server, the preferences and the SDK's float and pay statics, so no window or
        // dialog from an earlier test remains.
        InHouse.freshApp();
    }

    /**
     * Looks up views by resource name through ResourceUtil and returns null when the view is
     * absent; the generic return casts without a check.
     */
    private <T extends View> T view(View root, String name) {
        return root.findViewById(ResourceUtil.getIdIdentifier(app, name));
    }

    private <T extends View> T view(Dialog dialog, String name) {
        return dialog.findViewById(ResourceUtil.getIdIdentifier(app, name));
    }

    /** The floating window's views on the page: the ball (a TextView) or the panel. */
    private List<View> floats(Page page) {
        // The floating window is added through the window manager rather than the activity layout,
        // so it is found among the shadow's attached views. The filter keeps the ball, which is a
        // TextView, or a view that contains floating_big_view, and drops any other window.
        ShadowWindowManagerImpl windows = Shadow.extract(page.activity.getWindowManager());
        return windows.getViews().stream().filter(v -> v instanceof TextView || view(v, "floating_big_view") != null)
                .collect(Collectors.toList());
    }

    /** Opens the panel from the ball and clicks one of its entries. */
    private void panelEntry(Page page, String entry) {
        // The list is read again after the click, so the entry is looked up in the view shown
        // after the ball opens the panel.
        floats(page).get(0).performClick();
        view(floats(page).get(0), entry).performClick();
    }

    private MrUserCenterDialog userCentre(Page page) {
        page.mrsdk.sendRoleLoginData(InHouse.ROLE);
        // Runs the main-thread work the role report posted, including showing the float.
        ShadowLooper.idleMainLooper();
        panelEntry(page, "floating_big_user_center");
        // The user-centre entry shows the dialog, so the latest dialog is that user centre.
        return (MrUserCenterDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Each input row is a layout whose EditText has the id r2_et, so the same lookup works for the
     * phone field and the code field.
     */
    private void type(View field, String text) {
        ((EditText) view(field, "r2_et")).setText(text);
    }

    @Test
    public void theRoleReportShowsTheFloatWhenTheConfigSaysSoAndItsEntriesOpen() {
        InHouse.player("player01", "abc123");
        // With float=0 the role report must add no float view.
        StandIn.setFlag("float", "0");
        Page off = InHouse.launch();
        off.mrsdk.sendRoleLoginData(InHouse.ROLE);
        ShadowLooper.idleMainLooper();
        assertEquals(0, floats(off).size());

        // The flag changes the server's init reply, so a new page is launched to run init again.
        StandIn.setFlag("float", "1");
        Page page = InHouse.launch();
        page.mrsdk.sendRoleLoginData(InHouse.ROLE);
        ShadowLooper.idleMainLooper();
        assertEquals(1, floats(page).size());
        panelEntry(page, "floating_big_user_center");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MrUserCenterDialog);
        panelEntry(page, "floating_big_customer_service");
        assertTrue(ShadowDialog.getLatestDialog() instanceof MrCustomerServiceDialog);
        panelEntry(page, "floating_big_vip_open");
        // The VIP entry starts its activity asynchronously, so the test waits until an intent is
        // queued.
        Await.until(() -> shadowOf(page.activity).peekNextStartedActivity() != null);
        Intent vip = shadowOf(page.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, vip.getAction());
        assertTrue(vip.getDataString().startsWith("https://api.gamesdk.example/sdk/qqvip.html"));
    }

    @Test
    public void mineShowsTheAccountAndBindingAPhoneWithACodeShowsTheSuccessPage() throws Exception {
        String uid = InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        MrUserCenterDialog centre = userCentre(page);
        assertEquals("player01", ((TextView) view(centre, "user_center_username")).getText().toString());
        assertEquals(uid, ((TextView) view(centre, "user_center_userId")).getText().toString());

        view(centre, "user_center_account_safe_item").performClick();
        View phone = view(centre, "r2_bind_phone_et");
        View code = view(centre, "r2_bind_code_et");
        type(phone, "13800000001");
        // Asks the server for a code, then waits until the server has recorded one for that phone.
        view(code, "r2_et_code_btn").performClick();
        Await.until(() -> !StandIn.lastCode("13800000001").isEmpty());
        // The code is typed exactly as the server issued it.
        type(code, StandIn.lastCode("13800000001"));
        view(centre, "bind_confirm_btn").performClick();
        // The bind succeeded once the success page's number view exists.
        Await.until(() -> view(centre, "mr_binded_phone_num_tv") != null);
        // The number is masked: 13800000001 keeps its first two and last two digits, and the seven
        // in between become asterisks, giving 13*******01.
        assertEquals("13*******01", ((TextView) view(view(centre, "mr_binded_phone_num_tv"), "r2_tv")).getText().toString());
        // the login after the bind saves the bound phone, and the account keeps its password
        Await.until(() -> "13800000001".equals(SharedPreferenceUtil.getPhoneNum(app)));
        // A direct login with the original password returns code 0, so the bind left the password
        // unchanged.
        String login = HttpRequestUtil.doRequest(new RequestAccountLoginData(app, "player01", "abc123"));
        assertEquals(0, new JSONObject(login).optInt("code"));
    }

    @Test
    public void theWeChatCodeIsFetchedOnceThenShownFromItsCache() {
        InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        // The WeChat code is opened twice; only the first opening fetches it.
        for (int i = 0; i < 2; i++) {
            MrUserCenterDialog centre = userCentre(page);
            view(centre, "user_center_wechat_item").performClick();
            FrameLayout code = view(centre, "loading_Wx_code_frame_layout");
            // Loaded once the frame holds exactly one child and that child is an ImageView.
            Await.until(() -> code.getChildCount() == 1 && code.getChildAt(0) instanceof ImageView);
            // Dismissed so that the next pass opens a new dialog.
            centre.dismiss();
        }
        // Across both openings, one request with an empty ac reached that host.
        assertEquals(1, StandIn.count("wx.gamesdk.example", ""));
    }

    @Test
    public void theMessageListShowsTheServersMessagesAndAGiftsCodeIsCopied() {
        InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        MrUserCenterDialog centre = userCentre(page);
        view(centre, "user_center_news_item").performClick();
        ListView list = view(centre, "user_center_news_list_view");
        // Three messages arrive from the server; item 1 is the gift message checked below.
        Await.until(() -> list.getAdapter().getCount() == 3);
        // Builds item 1's row from the adapter so its title and content can be read.
        View gift = list.getAdapter().getView(1, null, list);
        assertEquals("新手礼包", ((TextView) view(gift, "message_list_item_title")).getText().toString());
        assertEquals("领取您的新手礼包激活码", ((TextView) view(gift, "message_list_item_content")).getText().toString());

        // Clicking the gift opens the activation-code view, which fills in once the code arrives.
        shadowOf(list).performItemClick(1);
        TextView cdk = view(centre, "activation_code_tv");
        Await.until(() -> cdk.getText().length() > 0);
        view(centre, "copy_activation_code_btn").performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the shown code into the clipboard's primary clip.
        assertEquals(cdk.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anUnverifiedUserSubmitsNameAndIdAndSeesTheSuccessPage() {
        InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        MrUserCenterDialog centre = userCentre(page);
        view(centre, "user_center_real_name_item").performClick();
        Await.until(() -> view(centre, "real_name_et") != null);
        type(view(centre, "real_name_et"), "张三");
        // An 18-character ID number ending in X.
        type(view(centre, "identity_card_num_et"), "11010119900307001X");
        view(centre, "ok_btn").performClick();
        // The success page shows the submitted name.
        Await.until(() -> view(centre, "mr_real_name_tv") != null);
        assertEquals("张三", ((TextView) view(centre, "mr_real_name_tv")).getText().toString());

        // the state query now finds the real name
        view(centre, "user_center_realname_success_back").performClick();
        // Opening the item again queries the real-name state, which now returns the ID number.
        view(centre, "user_center_real_name_item").performClick();
        Await.until(() -> view(centre, "mr_identity_card_num_tv") != null);
        assertEquals("11010119900307001X", ((TextView) view(centre, "mr_identity_card_num_tv")).getText().toString());
    }

    @Test
    public void theModifiedPasswordThenLogsIn() {
        InHouse.player("player01", "abc123");
        Page page = InHouse.launch();
        MrUserCenterDialog centre = userCentre(page);
        view(centre, "user_center_modify_password_item").performClick();
        ((EditText) view(centre, "user_center_new_password_et")).setText("newpw99");
        view(centre, "user_center_password_confirm_btn").performClick();
        // The password change is done when the dialog is back on the page that shows the username.
        Await.until(() -> view(centre, "user_center_username") != null);
        assertEquals("newpw99", SharedPreferenceUtil.getPassword(app));

        // Logging out and waiting for its reply means the next login runs from the saved account.
        page.mrsdk.logOut("");
        page.awaitReply("logOutResult");
        page.mrsdk.loginWithUI("");
        Await.until(() -> ShadowDialog.getLatestDialog() instanceof MrLoginDialog);
        view(ShadowDialog.getLatestDialog(), "mr_go_login").performClick();
        // The login dialog submits the saved account, and success shows that the new password is
        // accepted.
        assertEquals("success", page.awaitReply("loginWithUIResult").optString("result"));
    }
}
