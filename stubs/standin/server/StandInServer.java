/*
 * Stand-in for the SDK's own server (account API /api/v2/*, app data and weather
 * /api/v1/admin/app/*): one small HTTP server on 127.0.0.1 that every base URL of the app (Go, PHP,
 * general, weather, Py) points at, and the app's Qiniu uploads in debug builds (a POST to /, QiniuStore).
 * An uploaded file is served at http://<host>/qiniu/<key>, host being the one a request came in
 * through; PUT /api/v2/changeAvatar stores that address for the key it is given.
 * Replies are {code, message, data}; 20000 is success. The public
 * methods after route() are hooks only tests call (no HTTP route reaches them): they stand for what
 * happens outside the app (reading an SMS, a WeChat scan, a purchase). Contract:
 * /work/team/SERVER-CONTRACT.md. Run: java -cp gson.jar:classes standin.server.StandInServer [port]
 */
package standin.server;

import static standin.server.AccountStore.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import standin.server.AccountStore.Identity;
import standin.server.AccountStore.Session;
import standin.server.AccountStore.User;

public class StandInServer {
    private static final Pattern THIRD_PARTY = Pattern.compile("/api/v2/(\\w+)/(unbind|bind|thirdParty/loginOrGetInfo)");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An error reply: {code, message, data: null}. */
    @SuppressWarnings("serial")
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final AccountStore accounts = new AccountStore();
    private final DataStore store = new DataStore();
    private final QiniuStore qiniu = new QiniuStore();
    private HttpServer http;

    /** Starts on 127.0.0.1; port 0 takes any free port. Returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return port();
    }

    public int port() { return http.getAddress().getPort(); }

    /** What every base-URL setting of the app should hold, e.g. http://127.0.0.1:8080 */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        if (http != null) http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        server.accounts.log = true;
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + server.baseUrl() + " (verification codes are printed here)");
    }

    // ---- HTTP

    static final class Req {
        final String method, path, token, ip, host;
        final Map<String, String> p = new HashMap<>();
        JsonElement body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            ip = ex.getRemoteAddress().getAddress().getHostAddress();
            host = ex.getRequestHeaders().getFirst("Host");
            form(ex.getRequestURI().getRawQuery());
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    body = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    throw fail(40001, "bad JSON body");
                }
                if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> {
                    if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
                });
            } else {
                form(text);
            }
            String t = ex.getRequestHeaders().getFirst("token"), auth = ex.getRequestHeaders().getFirst("Authorization");
            if ((t == null || t.isEmpty()) && auth != null) t = auth.replaceFirst("^Bearer\\s+", "");
            token = t == null ? "" : t.trim();
        }

        private void form(String s) {
            for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String get(String k) { return p.getOrDefault(k, "").trim(); }

        String need(String k) {
            if (get(k).isEmpty()) throw fail(40001, "missing " + k);
            return get(k);
        }

        long number(String k, long otherwise) {
            try {
                return get(k).isEmpty() ? otherwise : Long.parseLong(get(k));
            } catch (NumberFormatException e) {
                throw fail(40001, "bad " + k);
            }
        }

        /** Uploaded records: {listKey: [..]}, a bare array, one object, or form fields. */
        List<JsonObject> records(String listKey) {
            JsonElement b = body != null && body.isJsonObject() && body.getAsJsonObject().has(listKey) ? body.getAsJsonObject().get(listKey) : body;
            if (b == null) b = GSON.toJsonTree(p);
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : b.isJsonArray() ? b.getAsJsonArray().asList() : List.of(b)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals("/")) {
            upload(ex);
            return;
        }
        if (ex.getRequestMethod().equals("GET") && ex.getRequestURI().getPath().startsWith(QiniuStore.PATH)) {
            serveFile(ex);
            return;
        }
        Object data;
        Fail f;
        try {
            Req r = new Req(ex);
            synchronized (this) {
                data = route(r);
            }
            f = new Fail(20000, "success");
        } catch (Fail e) {
            data = null;
            f = e;
        } catch (RuntimeException e) {
            data = null;
            f = new Fail(50000, "server error: " + e);
        }
        send(ex, f.code == 40400 ? 404 : f.code == 50000 ? 500 : 200, map("code", f.code, "message", f.getMessage(), "data", data));
    }

    /** Qiniu's form upload, which the SDK posts to the root of its up host: {key, hash}, else {error}. */
    private void upload(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Object reply;
        int status = 200;
        try {
            synchronized (this) {
                reply = qiniu.upload(ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
        } catch (Fail e) {
            status = e.code;
            reply = map("error", e.getMessage());
        }
        // The SDK takes a reply without a request id for one from a server other than Qiniu's.
        ex.getResponseHeaders().set("X-Reqid", accounts.hex(8));
        send(ex, status, reply);
    }

    /** An uploaded file at its address, with the image type its bytes show; 404 for a key never uploaded. */
    private void serveFile(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (this) {
            data = qiniu.file(ex.getRequestURI().getPath().substring(QiniuStore.PATH.length()));
        }
        if (data == null) {
            send(ex, 404, map("error", "no such file"));
            return;
        }
        String type = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(data));
        send(ex, 200, type != null ? type : "image/jpeg", data);
    }

    private static void send(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String phone(Req r) {
        if (!r.need("phone").matches("\\d{5,15}")) throw fail(40001, "invalid phone number");
        return r.get("phone");
    }

    private static String email(Req r) {
        if (!r.need("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(40001, "invalid email");
        return r.get("email");
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Object route(Req r) {
        AccountStore a = accounts;
        User u = null;
        if (r.path.startsWith("/api/v2/") && !r.path.matches("/api/v2/(send\\w+|login\\w*|register\\w+|forgetPassword\\w*|checkPhoneExist|wechat/scan/\\w+|\\w+/thirdParty/.*)")) {
            u = a.byToken(r.token);
        }
        switch (r.method + " " + r.path) {
            // ---- verification codes
            case "POST /api/v2/sendSms": {
                User owner = a.byAccount(phone(r));
                boolean mp = !Boolean.parseBoolean(r.get("force_sms")) && owner != null && !owner.mpOpenid.isEmpty();
                a.sendCode(r.get("phone"), mp ? "wechat_mp" : "sms");
                return map("isWechatMp", mp);
            }
            case "POST /api/v2/sendWechatMpCode": {
                User owner = a.byAccount(phone(r));
                if (owner == null || owner.mpOpenid.isEmpty()) throw fail(40007, "this phone has no bound WeChat official account");
                a.sendCode(owner.phone, "wechat_mp");
                return null;
            }
            case "POST /api/v2/sendEmailCode":
                a.sendCode(email(r), "email");
                return null;
            // ---- sign-in and registration
            case "POST /api/v2/login": {
                a.useCode(phone(r), r.need("code"));
                User known = a.byAccount(r.get("phone"));
                return a.login(known != null ? known : a.create(r.get("phone"), "", "", r.get("area_code")), known == null);
            }
            case "POST /api/v2/loginByPwd":
            case "POST /api/v2/loginByEmail": {
                User known = a.needAccount(r.need(r.path.endsWith("Email") ? "email" : "phone"));
                a.checkPassword(known, r.need("password"));
                return a.login(known, false);
            }
            case "POST /api/v2/registerByPhone":
            case "POST /api/v2/registerByEmail": {
                boolean byPhone = r.path.endsWith("Phone");
                String account = byPhone ? phone(r) : email(r);
                AccountStore.checkNewPassword(r.need("password"));
                if (a.byAccount(account) != null) throw fail(40005, "account already exists");
                a.useCode(account, r.need("code"));
                a.create(byPhone ? account : "", byPhone ? "" : account, r.get("password"), r.get("area_code"));
                return null;
            }
            case "POST /api/v2/forgetPasswordByEmail":
            case "POST /api/v2/forgetPassword": {
                // forgetPassword sends only {code, password}: the account is the signed-in one, else the one the code went to.
                String code = r.need("code"), account = r.get("email").isEmpty() ? r.get("phone") : r.get("email");
                AccountStore.checkNewPassword(r.need("password"));
                if (account.isEmpty() && !r.token.isEmpty()) {
                    User me = a.byToken(r.token);
                    account = a.lastCode(me.phone) != null ? me.phone : me.email;
                }
                if (account.isEmpty()) account = a.accountWithCode(code);
                User known = a.needAccount(account);
                a.useCode(account, code);
                known.password = r.get("password");
                return null;
            }
            case "GET /api/v2/logout":
                a.logout(r.token);
                return null;
            // ---- the signed-in user
            case "GET /api/v2/userInfo":
                return a.info(u);
            case "PUT /api/v2/changeNickname":
                u.nickname = r.need("nickname");
                return null;
            case "PUT /api/v2/changeAvatar":
                u.avatar = (r.host != null ? "http://" + r.host : baseUrl()) + QiniuStore.PATH + r.need("key");
                return null;
            case "DELETE /api/v2/deleteAccount":
                a.delete(u);
                return null;
            case "GET /api/v2/checkPhoneExist":
                return map("exist", a.byAccount(phone(r)) != null);
            case "POST /api/v2/bindPhone":
            case "PUT /api/v2/modifyPhone":
            case "POST /api/v2/bind-email":
            case "PUT /api/v2/modifyEmail": {
                boolean isPhone = r.path.contains("Phone");
                String account = isPhone ? phone(r) : email(r);
                User other = a.byAccount(account);
                if (other != null && other != u) throw fail(40005, (isPhone ? "phone number" : "email") + " already registered");
                a.useCode(account, r.need("code"));
                if (isPhone) u.phone = account;
                else u.email = AccountStore.key(account);
                if (isPhone && !r.get("area_code").isEmpty()) u.areaCode = r.get("area_code");
                return null;
            }
            case "POST /api/v2/changePassword":
            case "POST /api/v2/setPwd": {
                if (r.path.endsWith("setPwd") && !u.password.isEmpty()) throw fail(40007, "password already set, change it instead");
                if (r.path.endsWith("changePassword")) {
                    if (u.password.isEmpty()) throw fail(40006, "password_not_set");
                    if (!r.get("old_password").isEmpty()) a.checkPassword(u, r.get("old_password"));
                }
                AccountStore.checkNewPassword(r.need("password"));
                u.password = r.get("password");
                return null;
            }
            // ---- WeChat official account (MP)
            case "GET /api/v2/wechat/mp/bind-qrcode": {
                Session s = a.newSession("mpbind_", "mp");
                s.userId = u.id;
                String url = baseUrl() + "/mp/qrcode?scene=" + s.id;
                return map("scene_str", s.id, "ticket", a.hex(12), "qr_url", url, "show_url", url,
                        "mp_account_name", DataStore.str(store.data, "mp_account_name"), "user_id", String.valueOf(u.id),
                        "phone_number", u.phone, "is_bound", !u.mpOpenid.isEmpty(), "can_free_unlock", u.freeUnlock,
                        "is_first_bind_valid", !u.everMpBound);
            }
            case "GET /api/v2/wechat/mp/bind-status":
                return map("is_bound", !u.mpOpenid.isEmpty(), "openid", u.mpOpenid, "can_free_unlock", u.freeUnlock, "reward_status", u.freeUnlock ? 1 : 0);
            case "POST /api/v2/wechat/mp/consume-free-unlock":
                if (!u.freeUnlock) throw fail(40007, "no free unlock available");
                u.freeUnlock = false;
                return map("feature_name", r.get("feature_name").isEmpty() ? "vip_function" : r.get("feature_name"));
            case "POST /api/v2/wechat/mp/unbind":
                if (u.mpOpenid.isEmpty()) throw fail(40004, "WeChat official account not bound");
                u.mpOpenid = "";
                return null;
            // ---- WeChat QR login (login sheet)
            case "POST /api/v2/wechat/scan/create": {
                r.need("app_key");
                Session s = a.newSession("ws_", "wxlogin");
                return map("scene_id", s.id, "qr_url", baseUrl() + "/wechat/scan?scene_id=" + s.id, "expire_seconds", AccountStore.SESSION_TTL / 1000);
            }
            case "GET /api/v2/wechat/scan/check": {
                Session s = a.session(r.need("scene_id"), "wxlogin");
                return a.scanResult(s.status, "authorized".equals(s.status) ? s.identity : null, s);
            }
            case "POST /api/v2/wechat/scan/verifyCode": {
                Identity i = a.mpLoginCodes.remove(r.need("code"));
                if (i == null) throw fail(40002, "verification code wrong or expired");
                return a.scanResult("authorized", i, null);
            }
            // ---- web/PC login: the app scans the web client's QR ticket, then confirms or cancels
            case "POST /api/v2/scan/report": {
                Session s = a.session(r.need("ticket"), "ticket");
                if (!"waiting".equals(s.status) && !("scanned".equals(s.status) && s.userId == u.id)) throw fail(40004, "qrcode expired, please refresh it");
                s.status = "scanned";
                s.userId = u.id;
                s.device = r.get("device_name");
                return map("appName", s.appName.isEmpty() ? r.get("config_name") : s.appName, "clientType", s.clientType, "clientIp", s.clientIp);
            }
            case "POST /api/v2/scan/confirm":
            case "POST /api/v2/scan/cancel": {
                Session s = a.session(r.need("ticket"), "ticket");
                if (!"scanned".equals(s.status) || s.userId != u.id) throw fail(40004, "qrcode expired, please refresh it");
                s.status = r.path.endsWith("confirm") ? "confirmed" : "cancelled";
                if (r.path.endsWith("confirm")) s.token = a.newToken(u);
                return null;
            }
            // ---- VIP trial, integral, upload token
            case "GET /api/v2/vip/tryOut":
                return map("available", u.tryOut);
            case "POST /api/v2/vip/tryOut":
            case "POST /api/v1/admin/app/huawei/isGetOneDayVip": {
                if (u == null) u = a.byToken(r.token);
                if (!u.tryOut && !r.path.contains("huawei")) throw fail(40007, "one-day trial not available");
                if (u.tryOut) u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + AccountStore.DAY;
                Map<String, Object> m = map("is_get", u.tryOut, "vip_expire_time", a.isVip(u) ? u.vipUntil : 0L);
                u.tryOut = false;
                return m;
            }
            case "GET /api/v2/integral/info": {
                long rank = 1;
                for (User o : a.users.values()) if (o.integral > u.integral) rank++;
                return map("total_fraction", u.integral, "rank", rank, "check_in_status", LocalDate.now().toString().equals(u.checkInDay) ? 1 : 0);
            }
            case "POST /api/v2/integral/reduce":
                if (r.number("integral", 0) <= 0) throw fail(40001, "missing integral");
                if (u.integral < r.number("integral", 0)) throw fail(40007, "integral not enough");
                u.integral -= r.number("integral", 0);
                return map("total_fraction", u.integral);
            case "POST /api/v2/integral/checkIn":
                if (LocalDate.now().toString().equals(u.checkInDay)) throw fail(40007, "already checked in today");
                u.checkInDay = LocalDate.now().toString();
                u.integral += AccountStore.CHECK_IN_INTEGRAL;
                return map("total_fraction", u.integral, "check_in_status", 1);
            case "GET /api/v2/qiniu/token":
                return map("uptoken", qiniu.token(r.need("bucket")));
            case "POST /api/v2/qiniu/delete":
                return map("bucket", r.need("bucket"), "key", r.need("key"));
            // ---- weather
            case "GET /api/v1/admin/app/weather/query":
                return store.weather(r.get("city"), "", "", r.ip);
            case "GET /api/v1/admin/app/weather/queryPosition":
                return store.weather(r.get("city"), r.need("latitude"), r.need("longitude"), r.ip);
            // ---- app records, coupons, goods, orders, parcels
            case "GET /api/v1/admin/app/params":
                return store.app(r.need("package_name"));
            case "GET /api/v1/admin/app/list":
                return store.otherApps(r.get("package_name"));
            case "GET /api/v1/admin/app/jutuike/activities":
                return store.activities(r.get("cate_code"));
            case "GET /api/v1/admin/app/jutuike/link":
                return store.link(r.number("act_id", -1), r.need("app_id"), r.get("phone"));
            case "GET /api/v1/admin/app/goods/detail":
                return store.goods(r.number("goods_id", 0));
            case "POST /api/v1/admin/app/order/list": {
                JsonElement search = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject().get("search") : null;
                if (search != null && search.isJsonObject() && search.getAsJsonObject().has("query_status")) {
                    r.p.put("query_status", search.getAsJsonObject().get("query_status").getAsString());
                }
                return store.orders(r.need("device_unique_id"), (int) r.number("query_status", 0), (int) r.number("page", 1));
            }
            case "POST /api/v1/admin/app/order/confirm":
                store.confirm(r.number("id", 0), r.need("device_unique_id"));
                return null;
            case "GET /api/v1/admin/app/express/query":
                return store.express(r.number("order_id", 0), r.need("device_unique_id"));
            // ---- reports
            case "POST /api/v1/admin/app/event/report":
            case "POST /api/v1/admin/app/crash/report": {
                boolean crash = r.path.contains("crash");
                List<JsonObject> in = r.records(crash ? "logs" : "events");
                (crash ? store.crashes : store.events).addAll(in);
                return map("count", in.size());
            }
            default:
                break;
        }
        Matcher m = THIRD_PARTY.matcher(r.path);
        if (m.matches() && r.method.equals("POST")) return thirdParty(r, u, m.group(1), m.group(2));
        throw fail(40400, "no such endpoint: " + r.method + " " + r.path);
    }

    /** /api/v2/{loginType}/thirdParty/loginOrGetInfo, /bind (needs a session) and /unbind (needs a session). */
    private Object thirdParty(Req r, User u, String type, String action) {
        AccountStore a = accounts;
        if (action.equals("unbind")) {
            if (!u.linked.containsKey(type)) throw fail(40004, type + " not bound");
            if (u.phone.isEmpty() && u.email.isEmpty() && u.linked.size() == 1) throw fail(40007, "this is the only way to sign in to this account");
            u.linked.remove(type);
            return null;
        }
        if (action.equals("bind")) {
            Identity i = a.knownOpenids.get(type + ":" + r.need("openid"));
            if (i == null) throw fail(40004, "unknown " + type + " account");
            User other = a.linkedUser(type, i.openid());
            if (other != null && other != u) throw fail(40005, type + " account already bound to another user");
            u.linked.put(type, i);
            return map("token", r.token, "user_id", String.valueOf(u.id), "is_new", false);
        }
        String credential = r.get(switch (type) {
            case "wechat" -> "wechat_code";
            case "qq" -> "qq_access_token";
            case "apple" -> "apple_identity_token";
            default -> throw fail(40001, "unsupported login type: " + type);
        });
        Identity i = a.credentials.get(type + ":" + credential);
        if (credential.isEmpty() || i == null || (type.equals("qq") && !i.openid().equals(r.get("qq_openid")))) {
            throw fail(40002, type + " authorisation invalid or expired");
        }
        if (type.equals("wechat")) a.credentials.remove(type + ":" + credential);
        User owner = a.linkedUser(type, i.openid());
        return map("is_bound", owner != null, "token", owner == null ? "" : a.newToken(owner),
                "user_info", owner == null ? null : a.info(owner), "third_party", AccountStore.thirdParty(i));
    }

    // ---- hooks for tests (what happens outside the app); no HTTP route reaches them

    /** Adds an account; phone or email may be "", password "" = none set. Returns the user id. */
    public synchronized long addUser(String phone, String email, String password) { return accounts.create(phone, email, password, "86").id; }

    /** The last code sent to a phone or email (what the user reads in the SMS, mail or MP message), or null. */
    public synchronized String lastCode(String account) { return accounts.lastCode(account); }

    /** Makes an account VIP for a year, or not VIP. Accounts are never VIP otherwise. */
    public synchronized void setVip(String account, boolean vip) {
        accounts.needAccount(account).vipUntil = vip ? System.currentTimeMillis() + 365 * AccountStore.DAY : 0;
    }

    /** Grants (or withdraws) the one WeChat-MP free unlock. Never granted otherwise. */
    public synchronized void setFreeUnlock(String account, boolean available) { accounts.needAccount(account).freeUnlock = available; }

    /** Grants (or withdraws) the one-day VIP trial. Never granted otherwise. */
    public synchronized void setTryOut(String account, boolean available) { accounts.needAccount(account).tryOut = available; }

    public synchronized void addIntegral(String account, long amount) { accounts.needAccount(account).integral += amount; }

    /** A WeChat user follows the official account from the newest bind QR shown to this account: binds it. */
    public synchronized void mpScan(String account, String openid) {
        User u = accounts.needAccount(account), other = accounts.mpUser(openid);
        Session s = accounts.latest("mp", u.id);
        if (other != null && other != u) throw new IllegalStateException(openid + " is bound to another account");
        u.mpOpenid = openid;
        u.everMpBound = true;
        s.status = "bound";
    }

    /** The provider SDK hands the app this credential (wechat code, qq access token or apple identity token). */
    public synchronized void addThirdParty(String type, String credential, String openid, String nickname, String avatar) {
        accounts.credentials.put(type + ":" + credential, accounts.remember(new Identity(type, openid, "u_" + openid, nickname, avatar)));
    }

    /** A WeChat user scans the newest open login QR; authorize=false stops at "scanned". */
    public synchronized void wechatScan(String openid, String nickname, boolean authorize) {
        Session s = accounts.latest("wxlogin", -1);
        s.identity = accounts.remember(new Identity("wechat", openid, "u_" + openid, nickname, ""));
        s.status = authorize ? "authorized" : "scanned";
    }

    /** The code the official account sends a WeChat user for the QR-login fallback. */
    public synchronized String mpLoginCode(String openid, String nickname) {
        String code = accounts.sixDigits();
        accounts.mpLoginCodes.put(code, accounts.remember(new Identity("wechat", openid, "u_" + openid, nickname, "")));
        return code;
    }

    /** A web/PC client shows a login QR; returns its ticket for the app to report and confirm. */
    public synchronized String createScanTicket(String clientType, String clientIp, String appName) {
        Session s = accounts.newSession("agscan_", "ticket");
        s.clientType = clientType;
        s.clientIp = clientIp;
        s.appName = appName;
        return s.id;
    }

    /** waiting, scanned, confirmed, cancelled or expired. */
    public synchronized String ticketStatus(String ticket) { return accounts.session(ticket, "ticket").status; }

    /** An order placed from this device (status 1 = to ship, 2 = shipped, 3 = received). Returns its id. */
    public synchronized long addOrder(String deviceUniqueId, long goodsId, int status, String expressNo) {
        return store.addOrder(deviceUniqueId, goodsId, status, expressNo);
    }

    public synchronized List<JsonObject> events() { return new ArrayList<>(store.events); }

    public synchronized List<JsonObject> crashes() { return new ArrayList<>(store.crashes); }

    /** The file uploaded to bucket under key, or null. */
    public synchronized byte[] uploaded(String bucket, String key) { return qiniu.files.get(bucket + ":" + key); }
}
