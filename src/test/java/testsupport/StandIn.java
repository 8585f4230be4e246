package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONObject;

/** The test control calls of the stand-in server (stubs/standin), which must be running. */
public final class StandIn {
    /**
     * Every control call goes to this path on the API host.
     */
    private static final String BASE = "https://api.gamesdk.example/__test__/";

    private StandIn() {
    }

    /** Drops every account, code, order, flag and recorded request. */
    public static void reset() {
        // Every test that depends on server state calls this first.
        call("reset");
    }

    /** Marks an order paid: an sdk or third-party cno, an H5 order id or a channel serial. */
    public static void markPaid(String id) {
        call("paid?id=" + enc(id));
    }

    /** The last verification code issued for the phone, "" if none. */
    public static String lastCode(String phone) {
        // Returns "" until a code has been issued, so callers poll until it is non-empty.
        return call("code?phone=" + enc(phone));
    }

    /**
     * Sets a flag: init_empty=1, res_missing=1, force_update=1, apk_missing=1, float=0|1, notice=0|1,
     * third_pay_status=N, minor=&lt;uid&gt; (that account is a minor while it has no real name),
     * clock=N (the anti-addiction clock interval in seconds the init reply gives, default 60).
     */
    public static void setFlag(String name, String value) {
        call("flag?name=" + enc(name) + "&value=" + enc(value));
    }

    /** Every request received since the reset: {host, path, ct, ac, params}. */
    public static JSONArray requests() {
        try {
            return new JSONArray(call("requests"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many requests reached the host with that ac. */
    public static int count(String host, String ac) {
        JSONArray requests = requests();
        int count = 0;
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.optJSONObject(i);
            // A request without an ac has an empty ac, so count(host, "") counts those requests.
            if (host.equals(request.optString("host")) && ac.equals(request.optString("ac"))) {
                count++;
            }
        }
        return count;
    }

    private static String call(String what) {
        try {
            HttpsURLConnection connection = (HttpsURLConnection) new URL(BASE + what).openConnection();
            // 10 s limits, so a hanging server fails the test instead of blocking it.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            in.close();
            // The reply is decoded as UTF-8 so Chinese text comes back intact.
            return out.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // An error status also ends up here, because getInputStream throws for it.
            throw new AssertionError("stand-in server not reached (is it running?): " + e, e);
        }
    }

    private static String enc(String text) {
        // Values are encoded so characters like & and non-ASCII text don't break the query.
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
