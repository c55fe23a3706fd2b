/*
 * Stand-in for the account side of the SDK's own server: users, verification codes, tokens,
 * third-party (WeChat/QQ/Apple) links, the WeChat official-account (MP) binding, WeChat QR-login
 * sessions, web-login tickets, VIP and integral, kept in memory for one server run.
 */
package standin.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountStore {
    static final long CODE_TTL = 5 * 60_000L, SESSION_TTL = 5 * 60_000L, DAY = 86_400_000L, CHECK_IN_INTEGRAL = 100;

    static final class User {
        final long id;
        String phone = "", areaCode = "86", email = "", password = "", nickname = "", avatar = "", mpOpenid = "", checkInDay = "";
        boolean everMpBound, freeUnlock, tryOut;
        long vipUntil, integral;
        final Map<String, Identity> linked = new HashMap<>();

        User(long id) { this.id = id; }
    }

    /** A third-party account, as the provider's SDK vouched for it. */
    record Identity(String type, String openid, String unionid, String nickname, String avatar) {}

    /** A WeChat QR-login session ("wxlogin"), an MP bind scene ("mp") or a web-login ticket ("ticket"). */
    static final class Session {
        final String id, kind;
        final long expires = System.currentTimeMillis() + SESSION_TTL;
        String status = "waiting", token = "", clientType = "", clientIp = "", appName = "", device = "";
        long userId;
        Identity identity;

        Session(String id, String kind) {
            this.id = id;
            this.kind = kind;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    /** account (phone or lower-case email) -> {code, delivery channel, expiry millis} */
    private final Map<String, String[]> codes = new HashMap<>();
    /** "type:credential" -> identity: credentials a provider SDK would hand the app */
    final Map<String, Identity> credentials = new HashMap<>();
    /** "type:openid" -> every third-party account the server has seen */
    final Map<String, Identity> knownOpenids = new HashMap<>();
    /** code the official account sent a WeChat user -> that user */
    final Map<String, Identity> mpLoginCodes = new HashMap<>();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    boolean log;

    static StandInServer.Fail fail(int code, String message) { return new StandInServer.Fail(code, message); }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    String sixDigits() { return String.format("%06d", random.nextInt(1_000_000)); }

    // ---- users and tokens

    static String key(String account) { return account.contains("@") ? account.trim().toLowerCase() : account.trim(); }

    User byAccount(String account) {
        String k = key(account);
        for (User u : users.values()) if (!k.isEmpty() && (k.equals(u.phone) || k.equals(u.email))) return u;
        return null;
    }

    User needAccount(String account) {
        User u = byAccount(account);
        if (u == null) throw fail(40004, "user not found");
        return u;
    }

    User create(String phone, String email, String password, String areaCode) {
        if (byAccount(phone) != null || byAccount(email) != null) throw fail(40005, "account already exists");
        User u = new User(nextId++);
        u.phone = phone;
        u.email = key(email);
        u.password = password;
        if (!areaCode.isEmpty()) u.areaCode = areaCode;
        u.nickname = !phone.isEmpty() ? "User " + phone.substring(Math.max(0, phone.length() - 4))
                : u.email.isEmpty() ? "User " + u.id : u.email.substring(0, u.email.indexOf('@'));
        users.put(u.id, u);
        return u;
    }

    String newToken(User u) {
        String t = hex(16);
        tokens.put(t, u.id);
        return t;
    }

    User byToken(String token) {
        User u = users.get(tokens.get(token));
        if (u == null) throw fail(40100, "token missing or invalid, please log in");
        return u;
    }

    void logout(String token) { tokens.remove(token); }

    void delete(User u) {
        users.remove(u.id);
        tokens.values().removeIf(id -> id == u.id);
    }

    /** V2LoginData */
    Map<String, Object> login(User u, boolean isNew) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", newToken(u));
        m.put("user_id", String.valueOf(u.id));
        m.put("is_new", isNew);
        return m;
    }

    void checkPassword(User u, String password) {
        if (u.password.isEmpty()) throw fail(40006, "password_not_set");
        if (!u.password.equals(password)) throw fail(40003, "wrong password");
    }

    static void checkNewPassword(String password) {
        if (password.length() < 6) throw fail(40001, "password too short (at least 6 characters)");
    }

    boolean isVip(User u) { return u.vipUntil > System.currentTimeMillis(); }

    /** AGV2UserInfo */
    Map<String, Object> info(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("user_id", String.valueOf(u.id));
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("phone", u.phone);
        m.put("phone_number", u.phone);
        m.put("area_code", u.areaCode);
        m.put("email", u.email);
        m.put("password", u.password.isEmpty() ? "" : "******");
        m.put("isVip", isVip(u));
        m.put("vip_expire_time", isVip(u) ? u.vipUntil : 0L);
        m.put("isWechatBound", u.linked.containsKey("wechat"));
        m.put("isQQBound", u.linked.containsKey("qq"));
        m.put("isWechatMPBound", !u.mpOpenid.isEmpty());
        m.put("can_wechat_mp_free_unlock", u.freeUnlock);
        m.put("integral", u.integral);
        return m;
    }

    // ---- verification codes

    void sendCode(String account, String channel) {
        String code = sixDigits();
        codes.put(key(account), new String[] {code, channel, String.valueOf(System.currentTimeMillis() + CODE_TTL)});
        if (log) System.out.println("code for " + account + " (" + channel + "): " + code);
    }

    String lastCode(String account) {
        String[] c = codes.get(key(account));
        return c == null ? null : c[0];
    }

    private static boolean valid(String[] c, String code) { return c != null && c[0].equals(code.trim()) && Long.parseLong(c[2]) >= System.currentTimeMillis(); }

    /** Checks and uses up the code sent to this account. */
    void useCode(String account, String code) {
        if (!valid(codes.get(key(account)), code)) throw fail(40002, "verification code wrong or expired");
        codes.remove(key(account));
    }

    /** The account a still-valid code was sent to. */
    String accountWithCode(String code) {
        for (Map.Entry<String, String[]> e : codes.entrySet()) if (valid(e.getValue(), code)) return e.getKey();
        throw fail(40002, "verification code wrong or expired");
    }

    // ---- third-party accounts and QR sessions

    Identity remember(Identity id) {
        knownOpenids.put(id.type() + ":" + id.openid(), id);
        return id;
    }

    User linkedUser(String type, String openid) {
        for (User u : users.values()) if (u.linked.containsKey(type) && u.linked.get(type).openid().equals(openid)) return u;
        return null;
    }

    User mpUser(String openid) {
        for (User u : users.values()) if (u.mpOpenid.equals(openid)) return u;
        return null;
    }

    /** ThirdParty */
    static Map<String, Object> thirdParty(Identity i) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("loginType", i.type());
        m.put("openid", i.openid());
        m.put("unionid", i.unionid());
        m.put("nickname", i.nickname());
        m.put("headimgurl", i.avatar());
        m.put("qiniuUrl", "");
        return m;
    }

    /** WeChatScanCheckData; a bound WeChat account gets a session token (once per QR session). */
    Map<String, Object> scanResult(String status, Identity i, Session s) {
        User u = i == null ? null : linkedUser(i.type(), i.openid());
        if (u != null && s != null && s.token.isEmpty()) s.token = newToken(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("is_bound", u != null);
        m.put("user_id", u == null ? "" : String.valueOf(u.id));
        m.put("token", u == null ? "" : s != null ? s.token : newToken(u));
        m.put("third_party", i == null ? null : thirdParty(i));
        m.put("avatar", i == null ? "" : i.avatar());
        m.put("nickname", i == null ? "" : i.nickname());
        m.put("openid", i == null ? "" : i.openid());
        m.put("unionid", i == null ? "" : i.unionid());
        return m;
    }

    Session session(String id, String kind) {
        Session s = sessions.get(id);
        if (s == null || !s.kind.equals(kind)) throw fail(40004, "qrcode not found");
        if (System.currentTimeMillis() > s.expires && !s.status.matches("bound|confirmed|cancelled")) s.status = "expired";
        return s;
    }

    /** The newest still-open session of this kind (and user, for "mp"); for the test hooks. */
    Session latest(String kind, long userId) {
        Session found = null;
        for (Session s : sessions.values()) if (s.kind.equals(kind) && (userId < 0 || s.userId == userId)) found = session(s.id, kind);
        if (found == null || !found.status.matches("waiting|scanned")) throw new IllegalStateException("no open " + kind + " QR code");
        return found;
    }

    Session newSession(String prefix, String kind) {
        sessions.values().removeIf(s -> s.expires < System.currentTimeMillis() - SESSION_TTL);
        Session s = new Session(prefix + hex(8), kind);
        sessions.put(s.id, s);
        return s;
    }
}
