// Stand-in for the game's servers (they cannot be had here): the channel's server
// (api3.gamepay.example): the XiongMaow sign-in check and order, {"state":"1","data":{...}} as
// com.callaren.xiongmaow.model.WebModel reads them, and the Alipay H5 order and result endpoints.
package standin;

import org.json.JSONObject;

import java.util.Map;

public class Channel {
    private final State s;

    Channel(State state) {
        this.s = state;
    }

    /** POST /pay/index.php?ct=xiongmaowPay&ac=...; null when no endpoint is there. */
    String xiongmaow(String ac, Map<String, String> form) {
        if ("checkLogin".equals(ac)) {
            String code = form.getOrDefault("code", "");
            if (code.isEmpty() || form.getOrDefault("client_id", "").isEmpty()) {
                return fail("code or client_id empty");
            }
            String openId = s.channelOpenIds.computeIfAbsent(code, c -> "xmw" + Wire.md5(c).substring(0, 16));
            String token = s.randomHex(16);
            s.channelTokens.put(token, openId);
            return ok(Wire.json("xmw_open_id", openId, "access_token", token));
        }
        if ("placeOrder".equals(ac)) {
            if (!s.channelTokens.containsKey(form.getOrDefault("access_token", ""))) {
                return fail("invalid access_token");
            }
            String orderId = form.getOrDefault("app_order_id", "");
            if (orderId.isEmpty() || form.getOrDefault("amount", "").isEmpty()) {
                return fail("app_order_id or amount empty");
            }
            String serial = s.newId("XMW" + System.currentTimeMillis());
            s.serials.put(serial, orderId);
            return ok(Wire.json("serial", serial));
        }
        return null;
    }

    private static String ok(JSONObject data) {
        return Wire.json("state", "1", "data", data).toString();
    }

    private static String fail(String msg) {
        return Wire.json("state", "0", "msg", msg).toString();
    }

    /** POST /h5pay/?ac=aliOrder (paychannel) and ?ac=result (order_id); null when no endpoint is there. */
    String h5pay(String ac, Map<String, String> form) {
        if ("aliOrder".equals(ac)) {
            if (form.getOrDefault("paychannel", "").isEmpty()) {
                return Wire.json("state", Wire.json("code", 0, "msg", "paychannel empty")).toString();
            }
            String orderId = s.newId("H5" + System.currentTimeMillis());
            s.h5Orders.add(orderId);
            return Wire.json("state", Wire.json("code", 1, "msg", ""), "data", Wire.json("order_id", orderId,
                    "pay_url", "https://api3.gamepay.example/h5pay/page?order_id=" + orderId)).toString();
        }
        if ("result".equals(ac)) {
            String orderId = form.getOrDefault("order_id", "");
            boolean paid = s.paid.contains(orderId);
            String msg = !s.h5Orders.contains(orderId) ? "no such order" : paid ? "paid" : "not paid";
            return Wire.json("state", Wire.json("code", paid ? 1 : 0, "msg", msg), "data", Wire.json("order_id", orderId))
                    .toString();
        }
        return null;
    }
}
