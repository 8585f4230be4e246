// Stand-in for the game's servers (they cannot be had here): what the stand-in server keeps in
// memory, accounts, tokens, codes, orders and flags. Everything is dropped by a reset.
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    static class Account {
        String uid;
        String username;
        String password = "";
        String phone = "";
        String token = "";
        String fullname = "";
        String idcardnum = "";
        List<JSONObject> messages = new ArrayList<>();
        Set<String> hiddenNotices = new HashSet<>();
    }

    static class Order {
        String cno;
        String uid;
        String productid;
        String price;
        String gamecno;
    }

    final SecureRandom random = new SecureRandom();
    int nextId;
    /** uid → account; the other maps point into it. */
    Map<String, Account> accounts;
    Map<String, Account> byUsername;
    Map<String, Account> byPhone;
    Map<String, Account> byOpenId;
    Map<String, Account> byToken;
    /** phone → last code issued, how many were issued, until when (ms) check-code verified it. */
    Map<String, String> codes;
    Map<String, Integer> codeCounts;
    Map<String, Long> verifiedUntil;
    /** sdk and third-party orders by cno. */
    Map<String, Order> orders;
    /** channel: code → open id, access token → open id, serial → app order id. */
    Map<String, String> channelOpenIds;
    Map<String, String> channelTokens;
    Map<String, String> serials;
    Set<String> h5Orders;
    /** ids a test marked paid: any kind of order id. */
    Set<String> paid;
    Map<String, String> flags;
    Set<String> minors;
    JSONArray requests;
    List<JSONObject> roles;
    Set<String> activated;

    State() {
        reset();
    }

    void reset() {
        nextId = 10000;
        accounts = new HashMap<>();
        byUsername = new HashMap<>();
        byPhone = new HashMap<>();
        byOpenId = new HashMap<>();
        byToken = new HashMap<>();
        codes = new HashMap<>();
        codeCounts = new HashMap<>();
        verifiedUntil = new HashMap<>();
        orders = new HashMap<>();
        channelOpenIds = new HashMap<>();
        channelTokens = new HashMap<>();
        serials = new HashMap<>();
        h5Orders = new HashSet<>();
        paid = new HashSet<>();
        flags = new HashMap<>();
        minors = new HashSet<>();
        requests = new JSONArray();
        roles = new ArrayList<>();
        activated = new HashSet<>();
    }

    String newId(String prefix) {
        return prefix + (++nextId);
    }

    String randomHex(int bytes) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            hex.append(String.format("%02x", random.nextInt(256)));
        }
        return hex.toString();
    }

    String flag(String name, String byDefault) {
        return flags.containsKey(name) ? flags.get(name) : byDefault;
    }

    /** A new account with a welcome message and a gift message. */
    Account newAccount(String username) {
        Account account = new Account();
        account.uid = newId("");
        account.username = username != null ? username : "u" + account.uid;
        accounts.put(account.uid, account);
        byUsername.put(account.username, account);
        long now = System.currentTimeMillis() / 1000;
        account.messages.add(Wire.json("id", newId("m"), "title", "欢迎来到游戏", "createTime", now, "status", 0, "type", 0,
                "body", "<html><body><p>欢迎 " + account.username + "</p></body></html>"));
        String gift = Wire.json("detail", "在游戏内兑换", "start_time", "2024-01-01", "end_time", "2099-12-31",
                "cdk", randomHex(6).toUpperCase()).toString();
        account.messages.add(Wire.json("id", newId("m"), "title", "新手礼包", "createTime", now, "status", 0, "type", 1,
                "body", gift));
        return account;
    }

    /** Gives the account a new login token; the old one goes stale. */
    String newToken(Account account) {
        byToken.remove(account.token);
        account.token = randomHex(16);
        byToken.put(account.token, account);
        return account.token;
    }

    void setPhone(Account account, String phone) {
        account.phone = phone;
        byPhone.put(phone, account);
    }

    /** A new 6-digit code for the phone, printed so a run can type it in. */
    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        codeCounts.merge(phone, 1, Integer::sum);
        System.out.println("[standin] verification code for " + phone + ": " + code);
        return code;
    }

    boolean codeOk(String phone, String code) {
        return !code.isEmpty() && code.equals(codes.get(phone));
    }

    /** A minor: flagged as one while without real name, or an id card under 18 years. */
    boolean isMinor(Account account) {
        if (account.idcardnum.isEmpty()) {
            return minors.contains(account.uid);
        }
        int born = Integer.parseInt(account.idcardnum.substring(6, 14));
        int today = Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
        return today - born < 180000;
    }
}
