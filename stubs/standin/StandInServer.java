// Stand-in for the game's servers (they cannot be had here): one HTTPS server on port 443 for every
// host the code calls. It dispatches by Host header, path and the ct/ac query, keeps its state in
// memory (State), and takes test control calls under https://api.gamesdk.example/__test__/.
// Start: java -cp target/classes:$(cat target/standin/classpath.txt) standin.StandInServer [--bind ADDR]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {
    static final String STORE_PASSWORD = "standin";
    private static final Pattern RES_TXT = Pattern.compile("^/data/([^/]*)/res\\.txt$");

    static class Reply {
        int status;
        String type;
        byte[] body;
        String contentRange;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply text(String type, String text) {
            return new Reply(200, type + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return new Reply(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private final State state = new State();
    private final Sdk sdk = new Sdk(state);
    private final Channel channel = new Channel(state);

    public static void main(String[] args) throws Exception {
        String bind = "127.0.0.1";
        String keystore = "target/standin/server.p12";
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--bind".equals(args[i])) {
                bind = args[i + 1];
            } else if ("--keystore".equals(args[i])) {
                keystore = args[i + 1];
            }
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(bind, 443), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        StandInServer standIn = new StandInServer();
        server.createContext("/", standIn::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("[standin] serving https://" + bind + ":443");
    }

    private void handle(HttpExchange exchange) {
        Reply reply;
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            URI uri = exchange.getRequestURI();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (state) {
                reply = route(exchange.getRequestMethod(), host, uri, body, exchange.getRequestHeaders().getFirst("Range"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        try {
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            if (reply.contentRange != null) {
                exchange.getResponseHeaders().set("Content-Range", reply.contentRange);
            }
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (Exception e) {
            System.out.println("[standin] reply not sent: " + e);
        } finally {
            exchange.close();
        }
    }

    private Reply route(String method, String host, URI uri, String body, String range) {
        String path = uri.getPath();
        Map<String, String> query = Wire.form(uri.getRawQuery());
        if ("api.gamesdk.example".equals(host) && path.startsWith("/__test__/")) {
            return Reply.text("text/plain", control(path.substring("/__test__/".length()), query));
        }
        String ct = query.getOrDefault("ct", "");
        String ac = query.getOrDefault("ac", "");
        JSONObject params = Wire.params(body.isEmpty() ? uri.getRawQuery() : body);
        Map<String, String> form = Wire.form(body);
        state.requests.put(Wire.json("host", host, "path", path, "ct", ct, "ac", ac,
                "params", params != null ? params : new JSONObject(form)));
        System.out.println("[standin] " + method + " " + host + path + (ct.isEmpty() ? "" : " ct=" + ct)
                + (ac.isEmpty() ? "" : " ac=" + ac));

        String json = null;
        if (params != null) {
            json = sdk.handle(host, path, ct, ac, params);
        } else if ("api3.gamepay.example".equals(host) && "/pay/index.php".equals(path) && "xiongmaowPay".equals(ct)) {
            json = channel.xiongmaow(ac, form);
        } else if ("api3.gamepay.example".equals(host) && "/h5pay/".equals(path)) {
            json = channel.h5pay(ac, form);
        } else if ("wx.gamesdk.example".equals(host) && "/qrcode/".equals(path)) {
            return Files.wxQrCode(form);
        } else if ("ldp.resources.example".equals(host) || "res.gamehost.example".equals(host)) {
            Matcher res = RES_TXT.matcher(path);
            if (res.matches()) {
                return Files.resTxt(state, host, res.group(1));
            }
            if (path.startsWith("/game/")) {
                return Files.page(path);
            }
        } else if ("api.gamesdk.example".equals(host) && Files.APK_PATH.equals(path)) {
            return "1".equals(state.flag("apk_missing", "0")) ? Reply.notFound() : Files.apkFile(range);
        } else if ("GET".equals(method) && (path.endsWith(".html") || "/h5pay/page".equals(path))) {
            return Files.page(path);
        }
        return json == null ? Reply.notFound() : Reply.text("application/json", json);
    }

    /** The test control calls: reset, paid?id=, code?phone=, flag?name=&value=, requests. */
    private String control(String what, Map<String, String> query) {
        switch (what) {
            case "reset":
                state.reset();
                return "ok";
            case "paid":
                String id = query.getOrDefault("id", "");
                state.paid.add(id);
                if (state.serials.containsKey(id)) {
                    state.paid.add(state.serials.get(id));
                }
                return "ok";
            case "code":
                return state.codes.getOrDefault(query.getOrDefault("phone", ""), "");
            case "flag":
                if ("minor".equals(query.get("name"))) {
                    state.minors.add(query.getOrDefault("value", ""));
                } else {
                    state.flags.put(query.get("name"), query.getOrDefault("value", ""));
                }
                return "ok";
            case "requests":
                return state.requests.toString();
            default:
                return "unknown control call " + what;
        }
    }
}
