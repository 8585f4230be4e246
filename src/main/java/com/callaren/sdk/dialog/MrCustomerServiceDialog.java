/*
 * Shows a web customer-service page in a dialog, with a close button that dismisses it. The
 * constructor collects the stored user id and user name, the app name, the cached role's server id
 * and role name, and the given payment total. It escapes each value with escapeJs and fills them
 * into an HTML page. The page's script configures the service widget and opens it on success. The
 * page is built as a string and loaded directly, not fetched.
 */
package com.callaren.sdk.dialog;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callaren.sdk.entity.MrRoleEntity;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.ResourceUtil;
import com.callaren.sdk.utils.SharedPreferenceUtil;

import java.util.Formatter;

/**
 * 启动客服中心
 *
 */
public class MrCustomerServiceDialog extends MrBaseDialog {
    private Activity mAct;

    public MrCustomerServiceDialog(Activity activity, int themeResId, String totalPay) {
        super(activity, themeResId);
        this.mAct = activity;

        setContentView(ResourceUtil.getLayoutIdentifier(mAct, "mr_customer_service_view")); // 设置布局
        findViewById(ResourceUtil.getIdIdentifier(mAct, "mr_close")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MrCustomerServiceDialog.this.dismiss();
            }
        });
        // 接入webView客服
        WebView webView = findViewById(ResourceUtil.getIdIdentifier(mAct, "mr_contact_us_webview"));
        // JavaScript, script-opened windows and DOM storage are enabled for the widget script. A
        // plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        //设置参数 确保一致
        Formatter formatter = new Formatter();
        String uid = SharedPreferenceUtil.getUserId(mAct);
        //用户名，没有默认为游客
        String username = SharedPreferenceUtil.getUsername(mAct);
        // An empty stored name is replaced by the guest label.
        if (username.equals("")) {
            username = "游客";
        } else {
            username = SharedPreferenceUtil.getUsername(mAct);
        }
        String gamename = ResourceUtil.findStringByName(mAct, "app_name");
        // Server and role name stay empty strings when no role entity is cached.
        String server = "";
        String rolename = "";
        MrRoleEntity roleEntity = DataCacheHandler.getRoleEntity();
        if(roleEntity != null){
            server = roleEntity.getServerId();
            rolename = roleEntity.getRoleName();

        }
        // The eight %s slots are filled in order: uid, name, email, mobile, game name, server id,
        // role name, total pay. Email and mobile are passed empty. Every value lands inside a
        // double-quoted script string, hence escapeJs. Any literal percent sign added to this
        // template must be written as %% or Formatter will read it as a format specifier.
        formatter.format("<!DOCTYPE html>\n" +
                "<html>\n" +
                "    <head>\n" +
                "        <meta charset=\"utf-8\">\n" +
                "        <title>Web访客接入</title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "        <script src=\"/script/YOUR_QIYU_APP_KEY.js\"\n" +
                "            charset=\"utf-8\"></script>\n" +
                "        <script type=\"text/javascript\">\n" +
                "            ysf.on({\n" +
                "                'onload': function(){\n" +
                "                    ysf.config({\n" +
                "                       uid:\"%s\",\n" +
                "                       name:\"%s\",\n" +
                "                       email:\"%s\",\n" +
                "                       mobile:\"%s\",\n" +
                "                       data:JSON.stringify([{\"index\":0, \"key\":\"gamename\", \"label\":\"游戏名\", \"value\":\"%s\"},\n" +
                "                           {\"index\":1, \"key\":\"serverid\", \"label\":\"服务器ID\", \"value\":\"%s\"},\n" +
                "                           {\"index\":2, \"key\":\"rolename\", \"label\":\"角色名\", \"value\":\"%s\"},\n" +
                "                           {\"index\":3, \"key\":\"totalpay\", \"label\":\"充值总额\", \"value\":\"%s\"}]),\n" +
                "                       success: function(){\n" +
                "                           ysf.open();\n" +
                "                       },\n" +
                "                       error: function(){\n" +
                "                       }\n" +
                "                   });\n" +
                "                }\n" +
                "            })\n" +
                "        </script>\n" +
                "    </body>\n" +
                "</html>\n",escapeJs(uid),escapeJs(username),"","",escapeJs(gamename),escapeJs(server),escapeJs(rolename),escapeJs(totalPay));

        // The base URL gives the page an origin, so the script's root-relative src resolves
        // against that host.
        webView.loadDataWithBaseURL("https://qiyukf.com", formatter.toString(), "text/html", "utf-8", null);
    }

    // 转义后放入页面脚本的双引号字符串中
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("<", "\\u003c")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
