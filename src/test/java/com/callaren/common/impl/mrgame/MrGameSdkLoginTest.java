/*
 * Tests the in-house SDK's login flows through the game page's mrsdk bridge, with MR_SDK_API set
 * to MrGameSdk. Before a test starts, accounts are created on the server through LoginModel and
 * VerifyCodeModel with a NoopPresent, and the token they leave is cleared afterwards. Each test
 * then opens the login dialog with loginWithUI, types into the SDK's compound input widgets and
 * taps views found by resource name. Results are read from page replies, toasts, StandIn's request
 * log and the local account store. An @After step waits until requests stop arriving, so one
 * test's late calls are not counted in the next.
 */
package com.callaren.common.impl.mrgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.api.SdkApi;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.dialog.MrBindDialog;
import com.callaren.sdk.dialog.MrGameBroadcastDialog;
import com.callaren.sdk.dialog.MrLoginDialog;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestFreeLoginData;
import com.callaren.sdk.entity.request.RequestRegisterData;
import com.callaren.sdk.entity.request.RequestVerifyCodeData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.MrUserInfoDbHelper;
import com.callaren.sdk.model.account.LoginModel;
import com.callaren.sdk.model.account.VerifyCodeModel;
import com.callaren.sdk.present.empty.NoopPresent;
import com.callaren.sdk.utils.MrLoginTokenUtil;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import testsupport.AppMeta;
import testsupport.Await;
import testsupport.Page;
import testsupport.RecordingWebView;
import testsupport.StandIn;

/** The in-house SDK's login jobs, played through the page's mrsdk bridge with MrGameSdk named. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class MrGameSdkLoginTest {
    /**
     * Host whose request counts and login types the assertions read.
     */
    private static final String HOST = "api.gamesdk.example";
    private static final String PHONE = "13800000001";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets the app and then turns the notice off. MR_SDK_API must be set after freshApp on
        // every run, or the bridge would not use MrGameSdk.
        Page.freshApp();
        StandIn.setFlag("notice", "0");
        AppMeta.set("MR_SDK_API", MrGameSdk.class.getName());
    }

    /** Lets the requests still in flight (the notice fetch after a login) land in this test, not the next. */
    @After
    public void settle() throws Exception {
        // The loop ends only when the request log stops growing across a 500 ms sleep and a
        // main-looper idle. A test that keeps sending requests would keep it looping.
        int seen;
        do {
            seen = StandIn.requests().length();
            Thread.sleep(500);
            ShadowLooper.idleMainLooper();
        } while (seen != StandIn.requests().length());
    }

    private int id(String name) {
        return ResourceUtil.getIdIdentifier(app, name);
    }

    private String text(String name) {
        // Resolves a string resource by name, so toasts can be compared with the same texts the
        // SDK uses.
        return app.getString(ResourceUtil.getStringIdentifer(app, name));
    }

    /** The latest dialog of that class still showing; null if none. */
    private <T extends Dialog> T showing(Class<T> cls) {
        // All shown dialogs are scanned in order and the last one that matches and is still
        // showing wins, so the newest instance is returned.
        T found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(dialog) && dialog.isShowing()) {
                found = cls.cast(dialog);
            }
        }
        return found;
    }

    private <T extends Dialog> T awaitShowing(Class<T> cls) {
        // Waits until such a dialog is showing and then looks it up once more to return it.
        Await.until(() -> showing(cls) != null);
        return showing(cls);
    }

    /** Types into an SDK input widget, as the user does into its inner field. */
    private void type(Dialog dialog, String field, String text) {
        // The id names the outer widget. The text goes into its inner plain field, or into the
        // password field when there is no plain one, and a widget with neither causes a
        // NullPointerException.
        View widget = dialog.findViewById(id(field));
        EditText input = widget.findViewById(id("mr_et_input"));
        if (input == null) {
            input = widget.findViewById(id("mr_et_pwd_input"));
        }
        input.setText(text);
    }

    private void click(Dialog dialog, String view) {
        dialog.findViewById(id(view)).performClick();
    }

    private TextView codeButton(Dialog dialog, String field) {
        // The code button sits inside the field widget, so it is looked up within that widget and
        // not in the whole dialog.
        return dialog.findViewById(id(field)).findViewById(id("mr_et_icon_code"));
    }

    private void awaitToast(String name) {
        // Waits until the latest toast shows exactly that string resource's text.
        Await.until(() -> text(name).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An account made on the server beforehand; this device keeps nothing of it. */
    private void account(String username, String password) {
        // The token appearing marks the registration as done; it is then cleared, so this device
        // is not left logged in.
        new LoginModel(app, new NoopPresent(), new RequestRegisterData(app, username, password)).executeTask();
        Await.until(() -> !MrLoginTokenUtil.getToken(app).isEmpty());
        MrLoginTokenUtil.clearToken(app);
    }

    /** A code-login account of that phone made on the server beforehand. */
    private void phoneAccount(String phone) {
        // Requests a code, waits until StandIn has recorded one for that phone, then logs in with
        // that code once, which creates the account.
        new VerifyCodeModel(new NoopPresent(), new RequestVerifyCodeData(app, phone)).executeTask();
        Await.until(() -> !StandIn.lastCode(phone).isEmpty());
        new LoginModel(app, new NoopPresent(), new RequestFreeLoginData(app, phone, StandIn.lastCode(phone))).executeTask();
        Await.until(() -> !MrLoginTokenUtil.getToken(app).isEmpty());
        MrLoginTokenUtil.clearToken(app);
    }

    /** Taps the account field's list icon and waits for the saved-account popup. */
    private PopupWindow openAccountList(View listIcon) {
        listIcon.performClick();
        // The popup is posted, so the looper is idled 100 ms before waiting for it to be showing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Await.until(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing());
        return shadowOf(app).getLatestPopupWindow();
    }

    private JSONObject loginInDialog(Page page, String account, String password) {
        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);
        type(dialog, "mr_login_account", account);
        type(dialog, "mr_login_pwd", password);
        click(dialog, "mr_go_login");
        return page.awaitReply("loginWithUIResult");
    }

    /**
     * Counts every MrLoginDialog shown so far, including closed ones, so a second opening raises
     * the count.
     */
    private int loginDialogsShown() {
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            count += dialog instanceof MrLoginDialog ? 1 : 0;
        }
        return count;
    }

    /** The login requests of that type the server received. */
    private int logins(String type) throws Exception {
        JSONArray requests = StandIn.requests();
        int count = 0;
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            if ("login".equals(request.optString("ac")) && type.equals(request.getJSONObject("params").optString("type"))) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void accountLoginRefusesAnEmptyFieldShowsAWrongPasswordAndLogsIn() {
        account("mr_ab12345678", "pass1234");
        Page page = Page.launch();
        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);

        type(dialog, "mr_login_account", "mr_ab12345678");
        type(dialog, "mr_login_pwd", "");
        click(dialog, "mr_go_login");
        // An empty password is refused on the device with a toast, before any login request is
        // sent.
        assertEquals(text("r2_err_password_empty"), ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.count(HOST, "login"));

        type(dialog, "mr_login_pwd", "wrong123");
        click(dialog, "mr_go_login");
        // A wrong password comes back from the server as a toast, and the dialog stays open for
        // another try.
        awaitToast("r2_err_password_error");
        assertTrue(dialog.isShowing());

        type(dialog, "mr_login_pwd", "pass1234");
        click(dialog, "mr_go_login");
        JSONObject reply = page.awaitReply("loginWithUIResult");
        assertEquals("success", reply.optString("result"));
        // The reply's mUid matches the user id the SDK saved on the device.
        assertEquals(SharedPreferenceUtil.getUserId(app), reply.optJSONObject("data").optString("mUid"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theAccountListShowsEarlierLoginsAndDeleteRemovesOne() {
        account("mr_aa00000001", "pass1234");
        account("mr_bb00000002", "pass1234");
        Page page = Page.launch();
        // Each account logs in once and logs out again, so both are stored as earlier logins.
        for (String name : new String[]{"mr_aa00000001", "mr_bb00000002"}) {
            assertEquals("success", loginInDialog(page, name, "pass1234").optString("result"));
            page.mrsdk.logOut("");
            page.awaitReply("logOutResult");
        }

        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);
        View listIcon = dialog.findViewById(id("mr_login_account")).findViewById(id("mr_et_icon_list"));
        // close the list, then switch to the phone tab and back: the list is loaded again
        openAccountList(listIcon).dismiss();
        click(dialog, "mr_phone_login_nav_layout");
        click(dialog, "mr_account_login_nav_layout");
        PopupWindow popup = openAccountList(listIcon);
        ListView list = popup.getContentView().findViewById(id("lvAccountList"));
        // Both stored accounts are listed, the one logged in last at the top.
        assertEquals(2, list.getChildCount());
        // the latest login first
        assertEquals("mr_bb00000002", ((TextView) list.getChildAt(0).findViewById(id("tvAccount"))).getText().toString());

        // Deleting the top row leaves one stored account, fills the field with it, closes the
        // popup and hides the list icon.
        list.getChildAt(0).findViewById(id("layoutDelete")).performClick();
        assertEquals(1, new MrUserInfoDbHelper(app).getAllAccountInfo().size());
        assertEquals("mr_aa00000001", new MrUserInfoDbHelper(app).getAllAccountInfo().get(0).getUsername());
        assertEquals("mr_aa00000001", ((EditText) dialog.findViewById(id("mr_login_account")).findViewById(id("mr_et_input"))).getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(View.GONE, listIcon.getVisibility());
    }

    @Test
    public void phoneCodeLoginAndTheTermsScreen() {
        Page page = Page.launch();
        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);
        click(dialog, "mr_phone_login_nav_layout");

        click(dialog, "mr_tv_register_service");
        android.webkit.WebView terms = dialog.findViewById(id("r2_term_content_wv"));
        Await.until(() -> shadowOf(terms).getLastLoadedUrl() != null);
        // The terms link opens the terms page on the SDK host inside the dialog's own web view.
        assertEquals("https://api.gamesdk.example/sdk/terms.html", shadowOf(terms).getLastLoadedUrl());
        click(dialog, "r2_title_back_img");
        // The back arrow returns to the phone login part.
        assertEquals(View.VISIBLE, dialog.findViewById(id("mr_login_phone_part")).getVisibility());

        type(dialog, "mr_login_phone", PHONE);
        TextView codeButton = codeButton(dialog, "mr_login_phone");
        codeButton.performClick();
        Await.until(() -> !codeButton.isEnabled());
        // A started countdown disables the button and shows seconds, for example "60s".
        assertTrue(codeButton.getText().toString().matches("\\d+s"));
        type(dialog, "mr_login_code", StandIn.lastCode(PHONE));
        click(dialog, "mr_go_login");
        assertEquals("success", page.awaitReply("loginWithUIResult").optString("result"));
        // The phone code login sends exactly one login request.
        assertEquals(1, StandIn.count(HOST, "login"));
    }

    @Test
    public void registerShowsTheNewAccountKeepsItsPictureAndEntersTheGame() {
        Page page = Page.launch();
        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);
        click(dialog, "mr_go_register_account");
        EditText accountField = dialog.findViewById(id("mr_register_account")).findViewById(id("mr_et_input"));
        String account = accountField.getText().toString();
        // The dialog proposes a generated account name of the form mr_ plus two lowercase letters
        // plus eight digits, for example mr_ab12345678.
        assertTrue(account.matches("mr_[a-z]{2}\\d{8}"));

        click(dialog, "mr_btn_user_register");
        Await.until(() -> dialog.findViewById(id("mr_save_account_account")) != null);
        TextView shownAccount = dialog.findViewById(id("mr_save_account_account"));
        assertTrue(shownAccount.getText().toString().contains(account));
        // The account picture is saved under external storage at the path MrConstants gives; the
        // test waits for the file to exist.
        File picture = new File(Environment.getExternalStorageDirectory(), MrConstants.getAccountInfoImageSdCardSaveFilePath(app));
        Await.until(picture::exists);

        click(dialog, "mr_save_account_btn_ok");
        assertEquals("success", page.awaitReply("loginWithUIResult").optString("result"));
        // Exactly one register request is sent.
        assertEquals(1, StandIn.count(HOST, "register"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void forgotPasswordSetsANewPasswordThatLogsIn() {
        phoneAccount(PHONE);
        Page page = Page.launch();
        page.mrsdk.loginWithUI("");
        MrLoginDialog dialog = awaitShowing(MrLoginDialog.class);
        click(dialog, "mr_tv_go_find_pwd");

        type(dialog, "r2_pwd_phone_et", PHONE);
        TextView codeButton = codeButton(dialog, "r2_pwd_code_et");
        codeButton.performClick();
        Await.until(() -> !codeButton.isEnabled());
        type(dialog, "r2_pwd_code_et", StandIn.lastCode(PHONE));
        type(dialog, "r2_pwd_resetpwd_et", "newpass12");
        click(dialog, "r2_pwd_reset_btn");
        // After the reset, the account login form is back, which is detected by its login button
        // existing again.
        Await.until(() -> dialog.findViewById(id("mr_go_login")) != null);
        awaitToast("r2_pwd_reset_success");

        // The phone number serves as the account name, together with the new password.
        type(dialog, "mr_login_account", PHONE);
        type(dialog, "mr_login_pwd", "newpass12");
        click(dialog, "mr_go_login");
        assertEquals("success", page.awaitReply("loginWithUIResult").optString("result"));
    }

    @Test
    public void aSecondLoginUsesTheTokenAndAfterLogoutTheDialogShowsAgain() throws Exception {
        account("mr_ab12345678", "pass1234");
        Page page = Page.launch();
        loginInDialog(page, "mr_ab12345678", "pass1234");

        // The second loginWithUI succeeds from the stored token: no new dialog is shown, and
        // exactly one token login is sent.
        page.mrsdk.loginWithUI("");
        assertEquals("success", page.awaitReply("loginWithUIResult").optString("result"));
        assertEquals(1, loginDialogsShown());
        assertEquals(1, logins("token"));

        page.mrsdk.logOut("");
        page.awaitReply("logOutResult");
        // After logout the dialog appears again and no further token login is made.
        page.mrsdk.loginWithUI("");
        awaitShowing(MrLoginDialog.class);
        assertEquals(2, loginDialogsShown());
        assertEquals(1, logins("token"));
    }

    @Test
    public void afterALoginWithNoPhoneTheBindDialogBindsAndSkipCloses() {
        // The notice is turned back on here because the bind prompt is only shown from the notice
        // fetch.
        StandIn.setFlag("notice", "1");
        account("mr_ab12345678", "pass1234");
        Page page = Page.launch();
        loginInDialog(page, "mr_ab12345678", "pass1234");

        // the notice fetch after the login shows the queued bind prompt; the notice comes next
        MrBindDialog bind = awaitShowing(MrBindDialog.class);
        // When binding a phone, the bind dialog hides its password field.
        assertEquals(View.GONE, bind.findViewById(id("r2_bind_pwd_et")).getVisibility());
        type(bind, "r2_bind_phone_et", PHONE);
        TextView codeButton = codeButton(bind, "r2_bind_code_et");
        codeButton.performClick();
        Await.until(() -> !codeButton.isEnabled());
        type(bind, "r2_bind_code_et", StandIn.lastCode(PHONE));
        click(bind, "mr_bind_confirm_btn");
        Await.until(() -> !bind.isShowing());
        assertEquals(text("r2_bind_success"), ShadowToast.getTextOfLatestToast());
        // After a successful bind, the phone number is stored on the device.
        assertEquals(PHONE, SharedPreferenceUtil.getPhoneNum(app));
        awaitShowing(MrGameBroadcastDialog.class);

        // A bind dialog opened directly, with null as its second argument, still closes on skip.
        MrBindDialog again = new MrBindDialog(page.activity, null);
        again.show();
        click(again, "mr_bind_skip_btn");
        assertFalse(again.isShowing());
    }

    @Test
    public void guestLoginThroughTheNamedSdkApi() throws Exception {
        Page page = Page.launch();
        // Reads the private sdkApi field to check which implementation the named class produced.
        SdkApi sdkApi = ReflectionHelpers.getField(CommonMrSdk.getInstance(), "sdkApi");
        assertTrue(sdkApi instanceof MrGameSdk);
        ResponseLoginData[] loggedIn = new ResponseLoginData[1];
        sdkApi.loginByGuest(page.activity, new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(ResponseLoginData data) {
                loggedIn[0] = data;
            }

            @Override
            public void onFail(MrError error) {
                // A failure callback throws an AssertionError carrying the error text.
                throw new AssertionError(error.toString());
            }
        });
        Await.until(() -> loggedIn[0] != null);
        assertFalse(loggedIn[0].getUid().isEmpty());
        // A guest login sends exactly one login of type "open" and shows no login dialog.
        assertEquals(1, logins("open"));
        assertNull(showing(MrLoginDialog.class));
    }

    @Test
    public void initFetchesTheShowDataThenInitsAndFailsWhenTheServerAnswersNothing() throws Exception {
        Page page = Page.launch();
        page.mrsdk.init("");
        assertEquals("success", page.awaitReply("initResult").optString("result"));
        JSONArray requests = StandIn.requests();
        int resTxt = -1;
        int init = -1;
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            // Records the index of the res.txt fetch and of the init request, keeping the last
            // match of each.
            if ("ldp.resources.example".equals(request.optString("host")) && request.optString("path").endsWith("/res.txt")) {
                resTxt = i;
            } else if ("init".equals(request.optString("ac"))) {
                init = i;
            }
        }
        // The show data (res.txt) is fetched before init is sent.
        assertTrue(resTxt >= 0 && init > resTxt);

        // The app is reset again, so MR_SDK_API must be set once more. init_empty makes the server
        // answer init with nothing, and init then replies fail.
        Page.freshApp();
        StandIn.setFlag("init_empty", "1");
        AppMeta.set("MR_SDK_API", MrGameSdk.class.getName());
        Page again = Page.launch();
        again.mrsdk.init("");
        assertEquals("fail", again.awaitReply("initResult").optString("result"));
    }
}
