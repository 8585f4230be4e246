/*
 * Checks the signing scheme on both sides of the wire. The helper sign rebuilds the expected
 * digest. The first test decodes a request body, then checks its AES-encrypted password and its
 * sign. The second parses reply envelopes and validates the sign taken over their data object. The
 * third feeds a forged reply through LoginModel and expects the shared illegal error.
 */
package com.callaren.sdk.entity.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.account.LoginModel;
import com.callaren.sdk.present.empty.NoopPresent;
import com.callaren.sdk.utils.AesCipher;
import com.callaren.sdk.utils.Md5Util;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestSigningTest {

    /**
     * Takes every key except sign, sorts them with String ordering (uppercase before lowercase)
     * and appends their values in that order. It then hashes the result with a fixed suffix: for
     * example {"b":"2","a":"1","sign":"x"} gives md5 of "12SIGN_SECRET_KEY". A JSON null value is
     * appended as the text null.
     */
    private static String sign(JSONObject json) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!"sign".equals(key)) {
                keys.add(key);
            }
        }
        Collections.sort(keys);
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            values.append(json.opt(key));
        }
        return Md5Util.md5(values + "SIGN_SECRET_KEY");
    }

    @Test
    public void requestCarriesEncryptedPasswordAndSign() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String body = new RequestAccountLoginData(ctx, "mr_ab12345678", "secret1").getRequestParams();

        assertTrue(body.startsWith("data="));
        // Strips the five characters of "data=", URL-decodes the rest, Base64-decodes it without
        // line wraps, then reads it as UTF-8 JSON.
        String raw = new String(Base64.decode(URLDecoder.decode(body.substring(5), "utf-8"), Base64.NO_WRAP), "utf-8");
        JSONObject params = new JSONObject(raw);
        assertEquals("account", params.getString("type"));
        assertEquals("mr_ab12345678", params.getString("username"));
        // The password travels encrypted. A new AesCipher must decrypt it, so the key cannot
        // depend on the cipher instance.
        assertEquals("secret1", new AesCipher().decrypt(params.getString("password")));
        assertEquals("android", params.getString("os"));
        assertEquals(sign(params), params.getString("sign"));
    }

    @Test
    public void responseEnvelopeIsParsedAndItsSignChecked() throws Exception {
        JSONObject data = new JSONObject().put("uid", "42").put("username", "mr_ab12345678").put("token", "t1");
        // The reply sign covers only the data object, not code or msg.
        JSONObject reply = new JSONObject().put("code", 0).put("msg", "ok").put("data", data).put("sign", sign(data));

        ResponseLoginData good = new ResponseLoginData(reply.toString());
        assertEquals(0, good.getCode());
        assertEquals("ok", good.getMsg());
        assertEquals("42", good.getUid());
        assertEquals("t1", good.getLoginToken());
        assertTrue(good.validateSign());

        // Changing uid after signing leaves the old sign, so validation must now fail.
        data.put("uid", "43");
        assertFalse(new ResponseLoginData(reply.put("data", data).toString()).validateSign());

        // An empty or non-JSON body yields code -1 rather than an exception.
        assertEquals(-1, new ResponseLoginData("").getCode());
        assertEquals(-1, new ResponseLoginData("<html>").getCode());
    }

    @Test
    public void modelRejectsABadSignature() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        JSONObject data = new JSONObject().put("uid", "42");
        // The sign 0000 cannot match the digest computed over this data.
        String forged = new JSONObject().put("code", 0).put("data", data).put("sign", "0000").toString();
        final MrError[] failed = new MrError[1];
        NoopPresent present = new NoopPresent() {
            @Override
            public void onModelFail(MrError error) {
                failed[0] = error;
            }

            @Override
            public void onModelSuccess(ResponseData d) {
                throw new AssertionError("forged reply accepted");
            }
        };
        // The anonymous subclass lets the test call handleResponse directly with a canned reply,
        // without a network request.
        new LoginModel(ctx, present, new RequestTokenLoginData(ctx, "t1")) {
            void feed(String reply) {
                handleResponse(reply);
            }
        }.feed(forged);
        // assertSame requires the exact shared constant, not merely an equal error.
        assertSame(MrConstants.ILLEGAL_ERROR, failed[0]);
    }
}
