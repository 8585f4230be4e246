// Stand-in for the game's servers (they cannot be had here): the signed endpoints of the in-house
// SDK (api.gamesdk.example, api.sdkhost.example) and of the third-party login and pay
// (api3.sdkhost.example). Each reply is computed from the request and the State.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sdk {
    static final String PHONE = "^1[3-9]\\d{9}$";
    static final String PASSWORD = "^[A-Za-z0-9]{6,20}$";
    static final String ID_CARD = "^\\d{17}[\\dXx]$";
    static final long VERIFIED_MS = 10 * 60 * 1000;

    private final State s;

    Sdk(State state) {
        this.s = state;
    }

    /** The reply to a signed request, or null when no endpoint is there. */
    String handle(String host, String path, String ct, String ac, JSONObject p) {
        if (!Wire.signOk(p)) {
            return fail(100, "签名错误");
        }
        String at = ct + "/" + ac;
        if ("api.gamesdk.example".equals(host) && "/sdk/".equals(path)) {
            switch (at) {
                case "user/init": return init();
                case "user/activate": return activate(p);
                case "user/login": return login(p);
                case "user/register": return register(p);
                case "user/sendcode": return sendCode(p);
                case "user/checkcode": return checkCode(p);
                case "user/forgetpassword": return forgetPassword(p);
                case "user/modifypassword": return modifyPassword(p);
                case "user/bind": return bind(p);
                case "user/detailinfo": return detailInfo(p);
                case "user/roleInfo": return roleInfo(p);
                case "user/terms": return ok(Wire.json("title", "用户协议", "url", "https://api.gamesdk.example/sdk/terms.html"));
                case "extend/realnameAuth": return realnameAuth(p);
                case "extend/getRealnameState": return realnameState(p);
                case "extend/getChargeState": return chargeState(p);
                case "extend/getRealNameAntiState": return antiState(p);
                case "extend/qqvip": return qqVip(p);
                case "pay/productInfo": return productInfo(p);
                case "pay/placeOrder": return placeOrder(p);
                case "pay/payStatus": return payStatus(p);
                case "pay/queryOrder": return queryOrder(p);
                case "message/list": return messageList(p);
                case "message/detail": return messageDetail(p);
                case "crash/": return ok(new JSONObject());
                default: return null;
            }
        }
        if ("api.gamesdk.example".equals(host) && "/update/".equals(path) && "sdkDownload/isForceUpdate".equals(at)) {
            return forceUpdate();
        }
        if ("api.gamesdk.example".equals(host) && "/message/".equals(path) && "notice/hideNotice".equals(at)) {
            return hideNotice(p);
        }
        if ("api.sdkhost.example".equals(host) && "/message/".equals(path) && "notice/getNotice".equals(at)) {
            return getNotice(p);
        }
        if ("api3.sdkhost.example".equals(host) || "api3.gamesdk.example".equals(host)) {
            switch (path + ac) {
                case "/user/activate": return activate(p);
                case "/user/login": return thirdLogin(p);
                case "/user/loginStatus": return ok(new JSONObject());
                case "/pay/": return thirdPay(p);
                case "/pay/payStatus": return thirdPayStatus(p);
                case "/pay/response": return thirdPayResponse(p);
                default: return null;
            }
        }
        return null;
    }

    static String ok(JSONObject data) {
        return Wire.reply(0, "ok", data);
    }

    static String fail(int code, String msg) {
        return Wire.reply(code, msg, new JSONObject());
    }

    private State.Account user(JSONObject p) {
        return s.accounts.get(Wire.str(p, "uid"));
    }

    private String init() {
        if ("1".equals(s.flag("init_empty", "0"))) {
            return "";
        }
        return ok(Wire.json("configText", "", "loginState", 1, "welcomeState", "1", "logoState", 1,
                "floatState", Integer.parseInt(s.flag("float", "1")), "accountCenterState", 1, "authState", 1,
                "configIntValue", s.flag("clock", "60")));
    }

    private String activate(JSONObject p) {
        s.activated.add(Wire.str(p, "deviceid"));
        return ok(new JSONObject());
    }

    /** ResponseLoginData; usertype "1" for an account made by this request. */
    private String loggedIn(State.Account account, boolean isNew) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        return ok(Wire.json("uid", account.uid, "username", account.username, "token", s.newToken(account),
                "usertype", isNew ? "1" : "0", "phone", account.phone, "time", time,
                "vsign", Wire.md5(account.uid + time + Wire.SIGN_KEY), "isNeedUpBind", "0"));
    }

    private String login(JSONObject p) {
        String type = Wire.str(p, "type");
        if ("account".equals(type)) {
            String name = Wire.str(p, "username");
            String password = Wire.password(p);
            if (name.isEmpty() || password.isEmpty()) {
                return fail(109, "账号或密码为空");
            }
            State.Account account = s.byUsername.containsKey(name) ? s.byUsername.get(name) : s.byPhone.get(name);
            if (account == null) {
                return name.matches(PHONE) ? fail(106, "手机号不存在") : fail(101, "用户名不存在");
            }
            if (!account.password.equals(password)) {
                return fail(107, "密码错误");
            }
            return loggedIn(account, false);
        }
        if ("free".equals(type)) {
            String phone = Wire.str(p, "username");
            if (!phone.matches(PHONE)) {
                return fail(102, "手机号格式错误");
            }
            if (!s.codeOk(phone, Wire.str(p, "verify"))) {
                return fail(1001, "验证码错误");
            }
            State.Account account = s.byPhone.get(phone);
            boolean isNew = account == null;
            if (isNew) {
                account = s.newAccount(s.byUsername.containsKey(phone) ? null : phone);
                s.setPhone(account, phone);
            }
            return loggedIn(account, isNew);
        }
        if ("open".equals(type)) {
            String openid = Wire.str(p, "openid");
            if (openid.isEmpty()) {
                return fail(109, "openid为空");
            }
            return openLogin(Wire.str(p, "opentype") + ":" + openid);
        }
        if ("token".equals(type)) {
            State.Account account = s.byToken.get(Wire.str(p, "token"));
            if (account == null) {
                return fail(112, "登录已失效，请重新登录");
            }
            return loggedIn(account, false);
        }
        return fail(1, "未知登录方式");
    }

    private String openLogin(String key) {
        State.Account account = s.byOpenId.get(key);
        boolean isNew = account == null;
        if (isNew) {
            account = s.newAccount(null);
            s.byOpenId.put(key, account);
        }
        return loggedIn(account, isNew);
    }

    private String register(JSONObject p) {
        String name = Wire.str(p, "username");
        String password = Wire.password(p);
        if (name.isEmpty() || password.isEmpty()) {
            return fail(109, "账号或密码为空");
        }
        if (s.byUsername.containsKey(name)) {
            return fail(103, "账号已存在");
        }
        if (!password.matches(PASSWORD)) {
            return fail(105, "密码格式错误");
        }
        State.Account account = s.newAccount(name);
        account.password = password;
        return loggedIn(account, true);
    }

    private String sendCode(JSONObject p) {
        String phone = Wire.str(p, "phone");
        if (!phone.matches(PHONE)) {
            return fail(102, "手机号格式错误");
        }
        if (s.codeCounts.getOrDefault(phone, 0) >= 5) {
            return fail(121, "验证码发送次数过多");
        }
        s.newCode(phone);
        return ok(new JSONObject());
    }

    private String checkCode(JSONObject p) {
        String phone = Wire.str(p, "phone");
        if (!phone.matches(PHONE)) {
            return fail(102, "手机号格式错误");
        }
        if (!s.codeOk(phone, Wire.str(p, "verify"))) {
            return fail(1001, "验证码错误");
        }
        s.verifiedUntil.put(phone, System.currentTimeMillis() + VERIFIED_MS);
        return ok(new JSONObject());
    }

    private String forgetPassword(JSONObject p) {
        String phone = Wire.str(p, "username");
        State.Account account = s.byPhone.get(phone);
        if (account == null) {
            return fail(106, "手机号不存在");
        }
        if (s.verifiedUntil.getOrDefault(phone, 0L) < System.currentTimeMillis()) {
            return fail(1001, "请先验证手机号");
        }
        String password = Wire.password(p);
        if (!password.matches(PASSWORD)) {
            return fail(105, "密码格式错误");
        }
        account.password = password;
        s.verifiedUntil.remove(phone);
        return ok(new JSONObject());
    }

    private String modifyPassword(JSONObject p) {
        State.Account account = s.byToken.get(Wire.str(p, "token"));
        if (account == null) {
            return fail(112, "登录已失效，请重新登录");
        }
        String password = Wire.password(p);
        if (!password.matches(PASSWORD)) {
            return fail(105, "密码格式错误");
        }
        account.password = password;
        return ok(new JSONObject());
    }

    private String bind(JSONObject p) {
        State.Account account = s.byToken.get(Wire.str(p, "token"));
        if (account == null) {
            return fail(112, "登录已失效，请重新登录");
        }
        String phone = Wire.str(p, "phone");
        if (!phone.matches(PHONE)) {
            return fail(102, "手机号格式错误");
        }
        if (!account.phone.isEmpty()) {
            return fail(113, "当前账号已绑定手机");
        }
        if (s.byPhone.containsKey(phone)) {
            return fail(103, "手机号已被绑定");
        }
        String password = Wire.password(p);
        if (!password.isEmpty() && !password.matches(PASSWORD)) {
            return fail(105, "密码格式错误");
        }
        if (!s.codeOk(phone, Wire.str(p, "verify"))) {
            return fail(1001, "验证码错误");
        }
        s.setPhone(account, phone);
        if (!password.isEmpty() && account.password.isEmpty()) {
            account.password = password;
        }
        return ok(Wire.json("username", account.username, "phone", phone));
    }

    private String detailInfo(JSONObject p) {
        State.Account account = s.byUsername.get(Wire.str(p, "username"));
        if (account == null) {
            return fail(101, "用户名不存在");
        }
        return ok(Wire.json("uid", account.uid, "username", account.username, "phone", account.phone));
    }

    private String roleInfo(JSONObject p) {
        s.roles.add(Wire.json("type", Wire.str(p, "type"), "uid", Wire.str(p, "uid"), "roleid", Wire.str(p, "roleid"),
                "rolename", Wire.str(p, "rolename"), "rolelevel", Wire.str(p, "rolelevel"),
                "serverid", Wire.str(p, "serverid")));
        return ok(new JSONObject());
    }

    /** ApiResponse: status 1 recorded, status 0 rejected with the reason in msg. */
    private String realnameAuth(JSONObject p) {
        State.Account account = s.byToken.get(Wire.str(p, "token"));
        if (account == null || !account.uid.equals(Wire.str(p, "uid"))) {
            return fail(112, "登录已失效，请重新登录");
        }
        String name = Wire.str(p, "fullname").trim();
        String id = Wire.str(p, "idcardnum").trim();
        if (name.isEmpty()) {
            return Wire.reply(0, "请输入真实姓名", Wire.json("status", 0));
        }
        if (!id.matches(ID_CARD)) {
            return Wire.reply(0, "身份证号格式错误", Wire.json("status", 0));
        }
        account.fullname = name;
        account.idcardnum = id;
        return Wire.reply(0, "实名成功", Wire.json("status", 1));
    }

    /** RealNameResponse: state 0 none, 1 done. */
    private String realnameState(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        int state = account.idcardnum.isEmpty() ? 0 : 1;
        return ok(Wire.json("state", state, "fullname", account.fullname, "idcardnum", account.idcardnum));
    }

    /** PayOrderResponse: status 1 may pay; else antiType 2 (real name first) or 3 (a minor may not pay). */
    private String chargeState(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        if (!s.isMinor(account)) {
            return ok(Wire.json("status", 1, "antiType", 0, "realnameFlag", account.idcardnum.isEmpty() ? 0 : 1));
        }
        if (account.idcardnum.isEmpty()) {
            return Wire.reply(0, "根据国家规定，充值前请先完成实名认证", Wire.json("status", 0, "antiType", 2, "realnameFlag", 0));
        }
        return Wire.reply(0, "根据国家规定，未成年人不能充值", Wire.json("status", 0, "antiType", 3, "realnameFlag", 1));
    }

    /** AntiAddictionResponse: antiState 0 free, 1 real name required, 3 a minor's time is up. */
    private String antiState(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        int realName = account.idcardnum.isEmpty() ? 0 : 1;
        if (!s.isMinor(account)) {
            return ok(Wire.json("antiState", 0, "realNameState", realName));
        }
        if (realName == 0) {
            return Wire.reply(0, "根据国家规定，请先完成实名认证", Wire.json("antiState", 1, "realNameState", 0));
        }
        return Wire.reply(0, "根据国家规定，未成年人今日游戏时间已用完", Wire.json("antiState", 3, "realNameState", 1));
    }

    private String qqVip(JSONObject p) {
        if (user(p) == null) {
            return fail(101, "用户不存在");
        }
        return ok(Wire.json("url", "https://api.gamesdk.example/sdk/qqvip.html?uid=" + Wire.str(p, "uid")));
    }

    /** The price is the number the product id ends with, else 1. */
    static String price(String productid) {
        String digits = productid.replaceAll("^.*?(\\d*)$", "$1");
        return digits.isEmpty() ? "1" : String.valueOf(Integer.parseInt(digits));
    }

    private String productInfo(JSONObject p) {
        String id = Wire.str(p, "productid");
        if (id.isEmpty()) {
            return fail(1, "商品不存在");
        }
        return ok(Wire.json("productid", id, "productname", "商品" + id, "price", price(id)));
    }

    private State.Order newOrder(String prefix, JSONObject p, String price) {
        State.Order order = new State.Order();
        order.cno = s.newId(prefix + System.currentTimeMillis());
        order.uid = Wire.str(p, "uid");
        order.productid = Wire.str(p, "productid");
        order.price = price;
        order.gamecno = Wire.str(p, "gamecno");
        s.orders.put(order.cno, order);
        return order;
    }

    private String placeOrder(JSONObject p) {
        if (user(p) == null) {
            return fail(101, "用户不存在");
        }
        if (Wire.str(p, "productid").isEmpty() || Wire.str(p, "price").isEmpty()) {
            return fail(1, "商品或价格为空");
        }
        State.Order order = newOrder("MR", p, Wire.str(p, "price"));
        return ok(Wire.json("cno", order.cno, "productid", order.productid, "price", order.price,
                "pay_url", "https://api.gamesdk.example/sdk/pay.html?cno=" + order.cno));
    }

    /**
     * PayStatusResponse: payState 2 once paid (payResultCode 0). While unpaid the code is -1, which
     * MrPayOrderStatusHandler takes as no answer yet: it keeps the order and asks again.
     */
    private String payStatus(JSONObject p) {
        State.Order order = s.orders.get(Wire.str(p, "cno"));
        if (order == null) {
            return fail(1, "订单不存在");
        }
        if (!s.paid.contains(order.cno)) {
            return fail(-1, "订单未支付");
        }
        return ok(Wire.json("payState", 2, "payResultCode", 0));
    }

    private String queryOrder(JSONObject p) {
        State.Order order = s.orders.get(Wire.str(p, "cno"));
        if (order == null) {
            return fail(1, "订单不存在");
        }
        return ok(Wire.json("cno", order.cno, "productid", order.productid, "price", order.price,
                "status", s.paid.contains(order.cno) ? 1 : 0));
    }

    private String messageList(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        JSONArray list = new JSONArray();
        for (JSONObject m : account.messages) {
            list.put(Wire.json("id", m.optString("id"), "title", m.optString("title"), "createTime", m.optLong("createTime"),
                    "status", m.optInt("status"), "type", m.optInt("type"), "digest", m.optString("digest")));
        }
        return ok(Wire.json("messages", list));
    }

    private String messageDetail(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        for (JSONObject m : account.messages) {
            if (m.optString("id").equals(Wire.str(p, "id"))) {
                try {
                    m.put("status", 1);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                return ok(Wire.json("content", m.optString("title"), "type", m.optInt("type"), "body", m.optString("body")));
            }
        }
        return fail(1, "消息不存在");
    }

    private String forceUpdate() {
        if (!"1".equals(s.flag("force_update", "0"))) {
            return ok(Wire.json("is_force_update", 0, "url", "", "content", "", "file_md5", "", "file_size", ""));
        }
        byte[] apk = Files.apk();
        return ok(Wire.json("is_force_update", 1, "url", Files.APK_URL, "content", "发现新版本，请更新后继续游戏",
                "file_md5", Wire.md5(apk), "file_size", String.valueOf(apk.length)));
    }

    /** ResponseNoticeData: one notice while the flag is on, until the uid hides it. */
    private String getNotice(JSONObject p) {
        State.Account account = user(p);
        boolean hidden = account != null && account.hiddenNotices.contains("n1");
        if (!"1".equals(s.flag("notice", "1")) || hidden) {
            return ok(new JSONObject());
        }
        return ok(Wire.json("id", "n1", "content", "欢迎进入游戏，祝您游戏愉快！"));
    }

    private String hideNotice(JSONObject p) {
        State.Account account = user(p);
        if (account == null) {
            return fail(101, "用户不存在");
        }
        account.hiddenNotices.add(Wire.str(p, "id"));
        return ok(new JSONObject());
    }

    private String thirdLogin(JSONObject p) {
        String openid = Wire.str(p, "openid");
        if (openid.isEmpty()) {
            return fail(109, "openid为空");
        }
        return openLogin("third:" + openid);
    }

    /** ThirdResponsePayData: a new third-party order. */
    private String thirdPay(JSONObject p) {
        if (user(p) == null) {
            return fail(101, "用户不存在");
        }
        String productid = Wire.str(p, "productid");
        if (productid.isEmpty()) {
            return fail(1, "商品为空");
        }
        State.Order order = newOrder("TP", p, price(productid));
        return ok(Wire.json("cno", order.cno, "price", order.price, "productName", "商品" + productid));
    }

    /**
     * ThirdResponsePayStatusData: fails for an unknown uid; else the flag's value if set, else 1 when
     * an order of that gamecno is paid.
     */
    private String thirdPayStatus(JSONObject p) {
        if (user(p) == null) {
            return fail(101, "用户不存在");
        }
        String value = s.flag("third_pay_status", null);
        if (value != null) {
            return ok(Wire.json("status", Integer.parseInt(value)));
        }
        String gamecno = Wire.str(p, "gamecno");
        int status = 0;
        for (State.Order order : s.orders.values()) {
            if (!gamecno.isEmpty() && gamecno.equals(order.gamecno) && s.paid.contains(order.cno)) {
                status = 1;
            }
        }
        return ok(Wire.json("status", status));
    }

    private String thirdPayResponse(JSONObject p) {
        if (!s.orders.containsKey(Wire.str(p, "cno"))) {
            return fail(1, "订单不存在");
        }
        return ok(new JSONObject());
    }
}
