// Stand-in for the game's servers (they cannot be had here): the wire format of the stand-in
// server. It reads requests the way com.callaren.sdk.entity.request.RequestData writes them and
// signs replies the way com.callaren.sdk.entity.response.ResponseData checks them.
package standin;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Wire {
    static final String SIGN_KEY = "SIGN_SECRET_KEY";
    static final String AES_KEY = "YOUR_AES_KEY_16B";

    /** Form or query text "a=1&b=2" to a map, values URL-decoded. */
    static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The params of a RequestData body "data=" + URLEncode(Base64(JSON)); null if it is not one. */
    static JSONObject params(String body) {
        String data = form(body).get("data");
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** The request sign: values sorted by key (null as "null"), concatenated, plus the key, md5. */
    static boolean signOk(JSONObject params) {
        ArrayList<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!"sign".equals(key)) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(params.opt(key));
        }
        return md5(values + SIGN_KEY).equals(params.optString("sign"));
    }

    /** A text param: "" when absent or JSON null. */
    static String str(JSONObject params, String key) {
        return params.isNull(key) ? "" : params.optString(key, "");
    }

    /** The password param decrypted (AesCipher: AES with the shared key, Base64); "" when absent. */
    static String password(JSONObject params) {
        String value = str(params, "password");
        if (value.isEmpty()) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.US_ASCII), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** {"code","msg","data","sign"}: the sign is taken over data as the client will parse it back. */
    static String reply(int code, String msg, JSONObject data) {
        try {
            JSONObject parsed = new JSONObject(data.toString());
            ArrayList<String> keys = new ArrayList<>();
            for (Iterator<String> it = parsed.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            Collections.sort(keys);
            StringBuilder values = new StringBuilder();
            for (String key : keys) {
                values.append(String.valueOf(parsed.opt(key)));
            }
            return json("code", code, "msg", msg, "data", parsed, "sign", md5(values + SIGN_KEY)).toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON object from key, value, key, value... */
    static JSONObject json(Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
