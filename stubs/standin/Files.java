// Stand-in for the game's servers (they cannot be had here): the files and pages the stand-in
// server serves: res.txt on the resource hosts, trivial HTML pages, the update APK (with Range)
// and the WeChat QR code endpoint.
package standin;

import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;

import javax.imageio.ImageIO;

public class Files {
    static final String APK_PATH = "/update/download/FXCQ1.apk";
    static final String APK_URL = "https://api.gamesdk.example" + APK_PATH;
    static final String WX_APPID = "YOUR_WX_APPID";
    private static byte[] apk;

    /** res.txt of a game on ldp.resources.example or res.gamehost.example; 404 while flagged missing. */
    static StandInServer.Reply resTxt(State s, String host, String gameid) {
        if ("1".equals(s.flag("res_missing", "0"))) {
            return StandInServer.Reply.notFound();
        }
        JSONObject res = Wire.json("status", 1, "h5Url", "https://" + host + "/game/" + gameid + "/index.html",
                "hideSubject", 0);
        return StandInServer.Reply.text("application/json", res.toString());
    }

    static StandInServer.Reply page(String path) {
        return StandInServer.Reply.text("text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>stand-in</title>"
                + "</head><body><p>stand-in page " + path.replaceAll("[<>&]", "") + "</p></body></html>");
    }

    /** The update APK's bytes: made once, the same on every call. */
    static synchronized byte[] apk() {
        if (apk == null) {
            apk = new byte[200 * 1024];
            for (int i = 0; i < apk.length; i++) {
                apk[i] = (byte) (i * 31 + i / 256);
            }
        }
        return apk;
    }

    /** The APK, or the part a "Range: bytes=N-[M]" header asks for. */
    static StandInServer.Reply apkFile(String range) {
        byte[] bytes = apk();
        StandInServer.Reply reply = new StandInServer.Reply(200, "application/vnd.android.package-archive", bytes);
        if (range == null || !range.startsWith("bytes=")) {
            return reply;
        }
        String[] ends = range.substring(6).split("-", -1);
        int from = Integer.parseInt(ends[0].trim());
        int to = ends.length > 1 && !ends[1].trim().isEmpty() ? Integer.parseInt(ends[1].trim()) : bytes.length - 1;
        to = Math.min(to, bytes.length - 1);
        if (from >= bytes.length || from > to) {
            reply = new StandInServer.Reply(416, "text/plain", new byte[0]);
            reply.contentRange = "bytes */" + bytes.length;
            return reply;
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(bytes, from, part, 0, part.length);
        reply = new StandInServer.Reply(206, "application/vnd.android.package-archive", part);
        reply.contentRange = "bytes " + from + "-" + to + "/" + bytes.length;
        return reply;
    }

    /** WxCodeResponseData: code 10000, no sign, codeData a PNG data URI drawn from the scene. */
    static StandInServer.Reply wxQrCode(Map<String, String> form) {
        String scene = form.getOrDefault("scene", "");
        if (!WX_APPID.equals(form.get("appid"))) {
            return json(Wire.json("code", 40013, "msg", "invalid appid", "data", new JSONObject()));
        }
        if (scene.isEmpty()) {
            return json(Wire.json("code", 40001, "msg", "empty scene", "data", new JSONObject()));
        }
        String codeData = "data:image/png;base64," + Base64.getEncoder().encodeToString(qrPng(scene));
        return json(Wire.json("code", 10000, "msg", "ok", "data", Wire.json("codeData", codeData)));
    }

    private static StandInServer.Reply json(JSONObject json) {
        return StandInServer.Reply.text("application/json", json.toString());
    }

    /** A 21x21 grid of 6-pixel cells, set from the md5 bits of the text: looks like a QR code. */
    private static byte[] qrPng(String text) {
        byte[] bits = new byte[64];
        String hex = Wire.md5(text) + Wire.md5(text + "1") + Wire.md5(text + "2") + Wire.md5(text + "3");
        for (int i = 0; i < bits.length; i++) {
            bits[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        BufferedImage image = new BufferedImage(21 * 6, 21 * 6, BufferedImage.TYPE_INT_RGB);
        for (int cell = 0; cell < 21 * 21; cell++) {
            boolean black = (bits[(cell / 8) % bits.length] >> (cell % 8) & 1) == 1;
            for (int y = 0; y < 6; y++) {
                for (int x = 0; x < 6; x++) {
                    image.setRGB(cell % 21 * 6 + x, cell / 21 * 6 + y, black ? 0x000000 : 0xffffff);
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
