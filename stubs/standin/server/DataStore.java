/*
 * Stand-in for the data side of the SDK's own server: weather (by city, coordinates or caller IP),
 * app records (about/admin data, other apps, update check), the coupon catalog, goods, orders,
 * parcel tracking and the event/crash reports the app uploads. Catalog data comes from data.json
 * next to this file; orders and reports are kept in memory.
 */
package standin.server;

import static standin.server.AccountStore.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DataStore {
    static final int PAGE_SIZE = 10;
    final JsonObject data = load();
    final List<JsonObject> events = new ArrayList<>(), crashes = new ArrayList<>(), orders = new ArrayList<>();

    /** data.json from the classpath, else from the stubs/ source tree (run from the repo root or a module dir). */
    static JsonObject load() {
        try (InputStream in = DataStore.class.getResourceAsStream("data.json")) {
            if (in != null) return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (String p : new String[] {System.getProperty("standin.data", ""), "stubs/standin/server/data.json", "../stubs/standin/server/data.json"}) {
                if (!p.isEmpty() && Files.isRegularFile(Path.of(p))) return JsonParser.parseString(Files.readString(Path.of(p))).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("standin/server/data.json not found (set -Dstandin.data=PATH)");
    }

    static String str(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    private JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement e : list) if (str(e.getAsJsonObject(), field).equals(value)) return e.getAsJsonObject();
        return null;
    }

    // ---- weather

    private JsonObject city(String name) {
        for (JsonElement e : data.getAsJsonArray("weather")) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "city").equalsIgnoreCase(name) || c.getAsJsonArray("aliases").asList().stream().anyMatch(a -> a.getAsString().equals(name))) return c;
        }
        return null;
    }

    /** FreeWeather: a known city wins, then the city nearest the coordinates, then the city of the caller's IP. */
    JsonObject weather(String cityName, String lat, String lon, String ip) {
        JsonObject c = cityName.isEmpty() ? null : city(cityName);
        if (c == null && !cityName.isEmpty() && lat.isEmpty()) throw fail(40004, "city not found: " + cityName);
        if (c == null && !lat.isEmpty()) {
            double la, lo, best = Double.MAX_VALUE;
            try {
                la = Double.parseDouble(lat);
                lo = Double.parseDouble(lon);
            } catch (NumberFormatException e) {
                throw fail(40001, "bad latitude/longitude");
            }
            for (JsonElement e : data.getAsJsonArray("weather")) {
                JsonObject o = e.getAsJsonObject();
                double d = Math.pow(o.get("lat").getAsDouble() - la, 2) + Math.pow(o.get("lon").getAsDouble() - lo, 2);
                if (d < best) {
                    best = d;
                    c = o;
                }
            }
        }
        if (c == null) c = city(str(data.getAsJsonObject("ip"), ip));
        if (c == null) throw fail(40004, "no city known for " + ip);
        JsonObject w = c.deepCopy();
        for (String k : new String[] {"aliases", "lat", "lon"}) w.remove(k);
        return w;
    }

    // ---- app records and coupons

    JsonObject app(String pkg) {
        JsonObject app = find(data.getAsJsonArray("apps"), "package_name", pkg);
        if (app == null) throw fail(40004, "app not found: " + pkg);
        return app;
    }

    JsonArray otherApps(String pkg) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("apps")) if (!str(e.getAsJsonObject(), "package_name").equals(pkg)) list.add(e);
        return list;
    }

    /** {entry, list}: "all" (or "") lists every activity with entry null. */
    Map<String, Object> activities(String cateCode) {
        JsonObject jt = data.getAsJsonObject("jutuike"), entry = find(jt.getAsJsonArray("entries"), "code", cateCode);
        boolean all = cateCode.isEmpty() || cateCode.equals("all");
        if (entry == null && !all) throw fail(40004, "category not found: " + cateCode);
        JsonArray list = new JsonArray();
        for (JsonElement e : jt.getAsJsonArray("activities")) if (all || str(e.getAsJsonObject(), "cate_code").equals(cateCode)) list.add(e);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("entry", entry);
        m.put("list", list);
        return m;
    }

    private static String withQuery(String url, String query) { return url.isEmpty() ? "" : url + (url.contains("?") ? "&" : "?") + query; }

    /** The activity's links, tagged with the asking app and the user's phone; membership cards need a phone. */
    Map<String, Object> link(long actId, String appId, String phone) {
        JsonObject act = find(data.getAsJsonObject("jutuike").getAsJsonArray("activities"), "act_id", String.valueOf(actId));
        if (act == null) throw fail(40004, "activity not found: " + actId);
        if (phone.isEmpty() && str(act, "cate_code").equals("vip_card")) throw fail(40001, "a bound phone number is required");
        String q = "sid=" + appId + (phone.isEmpty() ? "" : "&phone=" + phone);
        Map<String, Object> m = new LinkedHashMap<>(), info = new LinkedHashMap<>();
        m.put("h5", withQuery(str(act, "h5"), q));
        m.put("long_h5", withQuery(str(act, "long_h5"), q));
        m.put("original_id", str(act, "original_id"));
        info.put("original_id", m.get("original_id"));
        info.put("app_id", str(act, "we_app_id"));
        info.put("page_path", withQuery(str(act, "we_page_path"), q));
        m.put("we_app_id", info.get("app_id"));
        m.put("we_page_path", info.get("page_path"));
        m.put("we_app_info", str(act, "we_app_id").isEmpty() ? null : info);
        return m;
    }

    // ---- goods, orders, parcels

    /** GoodsList; an unknown id gives main.id = 0, which the app shows as "goods not found". */
    JsonObject goods(long id) {
        for (JsonElement e : data.getAsJsonArray("goods")) if (e.getAsJsonObject().getAsJsonObject("main").get("id").getAsLong() == id) return e.getAsJsonObject();
        return JsonParser.parseString("{\"main\":{\"id\":0},\"sub\":[]}").getAsJsonObject();
    }

    long addOrder(String device, long goodsId, int status, String expressNo) {
        JsonObject main = goods(goodsId).getAsJsonObject("main"), o = new JsonObject();
        if (main.get("id").getAsLong() == 0) throw new IllegalArgumentException("no goods " + goodsId);
        JsonObject ex = data.getAsJsonObject("express").getAsJsonObject(expressNo);
        o.addProperty("id", orders.size() + 1);
        o.addProperty("goods_id", goodsId);
        o.addProperty("goods_name", str(main, "name"));
        o.addProperty("goods_image", str(main, "publicity_map").split("\\|")[0]);
        o.addProperty("integral", main.get("integral").getAsLong());
        o.addProperty("count", 1);
        o.addProperty("status", status);
        o.addProperty("express_no", expressNo);
        o.addProperty("express_company", ex == null ? "" : str(ex, "company"));
        o.addProperty("create_time", System.currentTimeMillis());
        o.addProperty("device_unique_id", device);
        orders.add(o);
        return orders.size();
    }

    /** Newest first; status 0 = all, else only that status; pages of PAGE_SIZE from 1. */
    JsonArray orders(String device, int status, int page) {
        List<JsonObject> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i);
            if (str(o, "device_unique_id").equals(device) && (status == 0 || o.get("status").getAsInt() == status)) mine.add(o);
        }
        JsonArray list = new JsonArray();
        mine.stream().skip((long) (Math.max(page, 1) - 1) * PAGE_SIZE).limit(PAGE_SIZE).forEach(list::add);
        return list;
    }

    JsonObject order(long id, String device) {
        if (id < 1 || id > orders.size() || !str(orders.get((int) id - 1), "device_unique_id").equals(device)) throw fail(40004, "order not found");
        return orders.get((int) id - 1);
    }

    /** Receipt can be confirmed only for a shipped order (status 2 -> 3). */
    void confirm(long id, String device) {
        JsonObject o = order(id, device);
        if (o.get("status").getAsInt() != 2) throw fail(40007, "order is not shipped");
        o.addProperty("status", 3);
    }

    /** {company, number, list: [ExpressSubData{time, context}], newest first} */
    JsonObject express(long orderId, String device) {
        JsonObject o = order(orderId, device), ex = data.getAsJsonObject("express").getAsJsonObject(str(o, "express_no"));
        if (ex == null) throw fail(40004, "no tracking for this order yet");
        JsonObject r = ex.deepCopy();
        r.addProperty("number", str(o, "express_no"));
        return r;
    }
}
