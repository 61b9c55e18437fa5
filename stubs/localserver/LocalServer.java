// Stand-in for the app's servers (localserver), not the real service. One HTTPS server on
// 127.0.0.1:443 answers every placeholder host (*.example) the app calls, dispatching on the Host
// header and the path: tokens (createToken / refreshToken / referMember), the GS APIs (reservations,
// favorites, push settings, just-before plans, coupons), plan compare, search, tee times,
// recommendations and the static files under localserver.files (read again on each request).
// Settings (system properties): localserver.keystore (PKCS12, password "changeit", alias
// "localserver"), localserver.files (default stubs/localserver/files), localserver.tokenTtl
// (seconds an access token lives, default 3600).
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import localserver.Search.Q;

/**
 * All tokens, favorites, push settings and compared plans live only in the memory maps below. They
 * are lost when the JVM stops.
 */
public final class LocalServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpsServer server;
    private static ExecutorService executor;

    private LocalServer() {}

    static String filesDir() { return System.getProperty("localserver.files", "stubs/localserver/files"); }

    /** Starts the server once per JVM; returns quietly if it runs already or port 443 is taken. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            char[] pw = "changeit".toCharArray();
            String path = System.getProperty("localserver.keystore");
            if (path == null) throw new IllegalStateException("system property localserver.keystore is not set");
            try (InputStream in = new FileInputStream(path)) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s;
            try {
                s = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 50);
            } catch (BindException e) {
                // On a bind failure, server stays null, so a later start() call tries to bind
                // again.
                return; // another instance (e.g. another class loader of this JVM) already listens
            }
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", LocalServer::handle);
            executor = Executors.newFixedThreadPool(6, r -> { Thread t = new Thread(r, "localserver"); t.setDaemon(true); return t; });
            s.setExecutor(executor);
            s.start();
            server = s;
        } catch (IOException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException("localserver could not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("localserver listening on https://127.0.0.1:443 (files: " + filesDir() + ")");
        Thread.currentThread().join();
    }

    // ---- in-memory state ----
    static final class Token { final String access, refresh, user; final long expiresAt;
        Token(String access, String refresh, String user, long expiresAt) { this.access = access; this.refresh = refresh; this.user = user; this.expiresAt = expiresAt; } }
    static final Map<String, Token> BY_ACCESS = new ConcurrentHashMap<>(), BY_REFRESH = new ConcurrentHashMap<>();
    /** Favorites, push settings and the last compared plans per principal (member id, or the token itself). */
    static final Map<String, Set<String>> FAVORITES = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> PUSH = new ConcurrentHashMap<>();
    static final Map<String, Object> COMPARED = new ConcurrentHashMap<>();

    static Token issue(String user) {
        long ttl = Long.getLong("localserver.tokenTtl", 3600L);
        Token t = new Token("at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), user, System.currentTimeMillis() + ttl * 1000);
        BY_ACCESS.put(t.access, t);
        BY_REFRESH.put(t.refresh, t);
        return t;
    }

    static Map<String, Object> tokenReply(Token t) {
        long ttl = Long.getLong("localserver.tokenTtl", 3600L);
        return Search.m("error_code", "0", "error_text", "", "access_token", t.access, "refresh_token", t.refresh, "expires_in", String.valueOf(ttl));
    }

    // ResultCode order in the app: 5 = invalid_token, 6 = expired_token, 11 = not_exist_user.
    static Map<String, Object> error(String code, String text) { return Search.m("error_code", code, "error_text", text); }

    /** The token of the Authorization header ("OAuth oauth_token=X&..."); null if none. */
    static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        Matcher m = Pattern.compile("oauth_token=([^&\\s,]*)").matcher(h);
        return m.find() ? m.group(1) : null;
    }

    /** Checks the token: returns the principal key, or the error reply in err[0]. */
    static String principal(HttpExchange ex, Object[] err) {
        String tok = bearer(ex);
        Token t = tok == null ? null : BY_ACCESS.get(tok);
        if (t == null) { err[0] = error("5", "invalid_token"); return null; }
        // A token is accepted until the moment it expires. Expired tokens stay in the maps and
        // keep answering expired_token.
        if (t.expiresAt < System.currentTimeMillis()) { err[0] = error("6", "expired_token"); return null; }
        return t.user != null ? "user:" + t.user : "token:" + t.access;
    }

    // ---- dispatch ----
    static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getRawPath();
            Q q = new Q(parseQuery(ex.getRequestURI().getRawQuery()));
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!route(ex, host, path, q, body)) send(ex, 404, "text/plain", "not found: " + host + path);
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", "localserver error: " + e);
        } finally {
            ex.close();
        }
    }

    static boolean route(HttpExchange ex, String host, String path, Q q, String body) throws IOException {
        switch (host) {
            case "static.example", "static.service.example" -> {
                String f = switch (path) {
                    case "/appData/reserveapp/android/appNotice.xml" -> "appNotice.xml";
                    case "/appData/reserveapp/android/maintenance.json", "/appData/reserveapp/maintenance.json" -> "maintenance.json";
                    case "/appData/reserveapp/HolidayList.js" -> "HolidayList.js";
                    case "/appData/reserveapp/CallCenterBanner.txt" -> "CallCenterBanner.txt";
                    case "/sorry/index.html", "/sorry/" -> "sorry/index.html";
                    default -> null;
                };
                return f != null && sendFile(ex, f);
            }
            case "reserve.service.example" -> {
                if (path.equals("/app/yoyakuapp/notification/notification_yoyaku_app.json")) return sendFile(ex, "notification_yoyaku_app.json");
                if (path.equals("/app/yoyakuapp/contents/contents_yoyaku_app.json")) return sendFile(ex, "contents_yoyaku_app.json");
                return false;
            }
            case "api.service.example", "api.booking.example", "api.linksbook.example", "api.teebooking.example" -> {
                return api(ex, path, body);
            }
            case "usr.linksbook.example", "usr.teetime.example" -> {
                return path.equals("/pg/frlogin.php") && loginPage(ex, q, body);
            }
            case "api.plans.booking.example" -> {
                if (!path.equals("/gs_api/v2/ComparePlan")) return false;
                Object[] err = new Object[1];
                // plan data for anyone (the app sends oauth_token=null logged out); kept per principal when there is one
                String who = principal(ex, err);
                JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                List<Map<String, Object>> infos = req.has("compare_info")
                    ? GSON.fromJson(req.get("compare_info"), new TypeToken<List<Map<String, Object>>>() {}.getType()) : List.of();
                if (who != null) COMPARED.put(who, infos);
                json(ex, Search.comparePlans(infos));
                return true;
            }
            case "search.api.service.example", "search.api.example", "search-api.example" -> {
                String p = path.endsWith("/") ? path : path + "/";
                if (p.equals("/api/s/search/course/")) { json(ex, Search.courseSearch(q)); return true; }
                if (p.equals("/api/s/search/plan/")) { json(ex, Search.planSearch(q)); return true; }
                if (p.startsWith("/api/count/s/")) { json(ex, Search.courseCount(q)); return true; }
                if (p.equals("/s/api/suggest/")) { json(ex, Search.suggest(q)); return true; }
                if (p.equals("/s/api/min_course/map/")) { json(ex, Search.mapSearch(q)); return true; }
                if (p.equals("/api/s/search/highway/")) { send(ex, 200, "application/javascript; charset=utf-8", Search.highways(q)); return true; }
                if (p.equals("/api/s/search/ic/")) { send(ex, 200, "application/javascript; charset=utf-8", Search.interchanges(q)); return true; }
                return false;
            }
            case "api.teetime.example" -> {
                if (!path.equals("/reserve/api/vacancy_by_time/")) return false;
                json(ex, Search.vacancyByTime(q));
                return true;
            }
            case "course-rec.example", "plan-rec.example" -> {
                boolean plan = host.startsWith("plan");
                if (path.equals("/rec/recommend")) { json(ex, plan ? Search.recommendedPlans(q) : Search.banners(q)); return true; }
                if (path.equals("/rec/select")) { json(ex, Search.m("status", "ok", "req", q.get("req"), "item", q.get("item"))); return true; }
                return false;
            }
            default -> { return false; }
        }
    }

    // ---- login page ----
    /**
     * GET: a plain login form carrying mm_rurl. POST with the demo member's login: a member token,
     * handed back by a 302 to the app's scheme URL (as the mm_rurl appRedirect API does); else the
     * form again with an error.
     */
    static boolean loginPage(HttpExchange ex, Q q, String body) throws IOException {
        Q form = new Q(parseQuery(body));
        if ("POST".equals(ex.getRequestMethod()) && DataSet.DEMO_LOGIN_ID.equals(form.get("login_id"))
                && DataSet.DEMO_PASSWORD.equals(form.get("password"))) {
            Map<String, Object> t = tokenReply(issue(DataSet.DEMO_USER_ID));
            StringBuilder to = new StringBuilder("gdoapp://app.example/login?");
            t.forEach((k, v) -> to.append(k).append('=').append(java.net.URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8)).append('&'));
            ex.getResponseHeaders().set("Location", to.substring(0, to.length() - 1));
            send(ex, 302, "text/plain", "");
            return true;
        }
        String rurl = "POST".equals(ex.getRequestMethod()) ? form.get("mm_rurl") : q.get("mm_rurl");
        String error = "POST".equals(ex.getRequestMethod()) ? "<p class=\"error\">ログインIDまたはパスワードが違います</p>" : "";
        send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>ログイン</h1>" + error
            + "<form method=\"post\" action=\"/pg/frlogin.php\"><input type=\"hidden\" name=\"mm_rurl\" value=\""
            + String.valueOf(rurl == null ? "" : rurl).replace("\"", "&quot;") + "\"><input name=\"login_id\">"
            + "<input type=\"password\" name=\"password\"><button type=\"submit\">ログイン</button></form></body></html>");
        return true;
    }

    // ---- MM (tokens, member) and GS (if_id) APIs ----
    static boolean api(HttpExchange ex, String path, String body) throws IOException {
        if (path.startsWith(GcInfo.PREFIX)) return GcInfo.reply(ex, path); // golf course information (GcApi)
        switch (path) {
            // createToken ignores the request body. Every call issues a fresh token that belongs
            // to no member.
            case "/v2.4/MM/createToken" -> { json(ex, tokenReply(issue(null))); return true; }
            case "/v2.4/MM/refreshToken" -> {
                String rt = xmlTag(body, "refresh_token");
                Token old = rt == null ? null : BY_REFRESH.get(rt);
                Map<String, Object> reply;
                if (old != null) {
                    // Only the used refresh token is dropped. The old access token stays in
                    // BY_ACCESS and works until it expires.
                    BY_REFRESH.remove(rt);
                    reply = tokenReply(issue(old.user));
                } else if (DataSet.DEMO_REFRESH_TOKEN.equals(rt)) {
                    reply = tokenReply(issue(DataSet.DEMO_USER_ID));
                } else {
                    reply = error("5", "invalid_token");
                }
                if ("json".equalsIgnoreCase(xmlTag(body, "response_type"))) json(ex, reply);
                else {
                    StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><data>");
                    reply.forEach((k, v) -> x.append('<').append(k).append('>').append(v).append("</").append(k).append('>'));
                    send(ex, 200, "application/xml; charset=utf-8", x.append("</data>").toString());
                }
                return true;
            }
            case "/v2.4/MM/referMember" -> {
                Object[] err = new Object[1];
                String who = principal(ex, err);
                if (who == null) json(ex, err[0]);
                else if (!who.startsWith("user:")) json(ex, error("11", "not_exist_user"));
                else json(ex, Search.m("error_code", "0", "error_text", "", "api", Search.m("res_if_id", "MM", "status_code", "0",
                    "gdousr_id", DataSet.DEMO_USER_ID, "dsname", "試験", "dsname2", "太郎", "dskana", "シケン", "dskana2", "タロウ",
                    "dsmail", "taro@example.com", "dsmbmail", "", "dsseibetsu", "1", "dsbirthday", "1980-04-01", "dspref", "千葉県",
                    "dscity", "市原市", "dsaddr", "架空町1-1", "dszip", "2900001", "dstatemono", "", "dsdat6", "", "dsdat55", "",
                    "dsdat202", "", "dsdat203", "", "dsdat70", "", "dipoint", "1200", "dstel", "000-0000-0000", "dsmbtel", "")));
                return true;
            }
        }
        if (!path.startsWith("/v2.4/GS/")) return false;
        String name = path.substring("/v2.4/GS/".length());
        if (!List.of("getListCouponByUserIdForApp", "reserveSpApiAuth", "favoriteGcInsert", "favoriteGcDelete", "favoriteGcSelect",
                "AppPushSelect", "AppPushUpdate", "latestPriceInfoGet").contains(name)) return false;
        Object[] err = new Object[1];
        String who = principal(ex, err);
        if (who == null) { json(ex, err[0]); return true; }
        JsonObject req = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        Map<String, Object> api = req.has("api") && req.get("api").isJsonObject()
            ? GSON.fromJson(req.get("api"), new TypeToken<Map<String, Object>>() {}.getType()) : new LinkedHashMap<>();
        Object result = switch (name) {
            // Every principal gets the same coupon list.
            case "getListCouponByUserIdForApp" -> coupons(String.valueOf(api.get("sort_key")));
            case "reserveSpApiAuth" -> ok(reservations(who, api));
            case "favoriteGcInsert", "favoriteGcDelete" -> {
                Set<String> fav = FAVORITES.computeIfAbsent(who, k -> new LinkedHashSet<>());
                Object list = api.get(name.endsWith("Insert") ? "favorite_gc" : "favorite_gc_del");
                int changed = 0;
                if (list instanceof List<?> l) for (Object o : l) if (o instanceof Map<?, ?> gm && gm.get("gc_id") != null) {
                    String id = String.valueOf(gm.get("gc_id")).replaceAll("\\.0$", "");
                    if (name.endsWith("Insert") ? DataSet.course(id) != null && fav.add(id) : fav.remove(id)) changed++;
                }
                yield ok(Search.m("status_code", 0, "err_msg", null, "changed_count", changed));
            }
            case "favoriteGcSelect" -> {
                List<Object> out = new ArrayList<>();
                for (String id : FAVORITES.getOrDefault(who, Set.of())) {
                    DataSet.Course c = DataSet.course(id);
                    out.add(Search.m("gc_id", id, "gc_name", c.name, "picture", List.of("https://img.example/resource/reserve/course/" + id + ".jpg"),
                        "review_total", c.rate, "access", Search.m("state_name", c.prefName, "road", Search.accessInfo(c))));
                }
                yield ok(Search.m("status_code", 0, "err_msg", null, "favorite_gc", out));
            }
            case "AppPushSelect" -> ok(Search.m("status_code", 0, "result", pushSettings(who)));
            case "AppPushUpdate" -> {
                Map<String, Object> s = PUSH.computeIfAbsent(who, k -> newPush());
                for (String k : List.of("optin_flg", "notice_flg", "timing_flg")) if (api.get(k) != null) s.put(k, toInt(api.get(k)));
                if (api.get("favorite_info") instanceof List<?> l) {
                    Map<String, Integer> hope = new LinkedHashMap<>();
                    for (Object o : l) if (o instanceof Map<?, ?> fm && fm.get("gc_id") != null)
                        hope.put(String.valueOf(toInt(fm.get("gc_id"))), toInt(fm.get("hope_push_flg")));
                    s.put("hope", hope);
                }
                yield ok(Search.m("status_code", 0, "err_msg", null));
            }
            default -> ok(Search.justBefore(api)); // latestPriceInfoGet (if_id 305)
        };
        if (result instanceof Map<?, ?> r && r.containsKey("api") && r.get("api") instanceof Map<?, ?> a) {
            @SuppressWarnings("unchecked") Map<String, Object> am = (Map<String, Object>) a;
            if (!"getListCouponByUserIdForApp".equals(name)) am.put("res_if_id", req.has("if_id") ? req.get("if_id").getAsString() : "");
        }
        json(ex, result);
        return true;
    }

    static Map<String, Object> ok(Object api) { return Search.m("error_code", "0", "error_text", "", "api", api); }

    static int toInt(Object o) { try { return (int) Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException e) { return 0; } }

    /** The stored push settings of a principal, as AppPushSelect's "result" (favorites come from FAVORITES). */
    @SuppressWarnings("unchecked")
    static Map<String, Object> pushSettings(String who) {
        Map<String, Object> s = PUSH.computeIfAbsent(who, k -> newPush());
        Map<String, Integer> hope = (Map<String, Integer>) s.getOrDefault("hope", Map.of());
        List<Object> fav = new ArrayList<>();
        for (String id : FAVORITES.getOrDefault(who, Set.of()))
            fav.add(Search.m("gc_id", id, "gc_name", DataSet.course(id).name, "hope_push_flg", hope.getOrDefault(id, 1)));
        Map<String, Object> out = new LinkedHashMap<>(s);
        out.remove("hope");
        out.put("favorite_info", fav);
        return out;
    }

    static Map<String, Object> newPush() { return new ConcurrentHashMap<>(Search.m("optin_flg", 1, "notice_flg", 0, "timing_flg", 0)); }

    static Map<String, Object> coupons(String sortKey) {
        List<Map<String, Object>> list = new ArrayList<>();
        LocalDate today = LocalDate.now();
        for (String[] c : DataSet.COUPONS) {
            String to = today.plusDays(Integer.parseInt(c[3])) + " 23:59:59", from = today + " 00:00:00";
            List<Object> numbers = new ArrayList<>();
            for (int n = 1; n <= Integer.parseInt(c[6]); n++)
                numbers.add(Search.m("apply_booking_date_start", from, "apply_booking_date_end", to,
                    "apply_play_date_start", from, "apply_play_date_end", to, "coupon_number", c[0] + "-000" + n,
                    "detail_url", "https://myp.linksbook.example/myp/coupondetail.aspx?id=" + c[0], "distribution_date", today.minusDays(3) + " 10:00:00"));
            list.add(Search.m("apply_golfcourse_flag", "1", "apply_plan_flag", "0", "campaign_url", "https://booking.example/campaign/" + c[0] + "/",
                "couponId", c[0], "coupon_name", c[1],
                "coupon_numbers", numbers,
                "discount_coin", "0", "discount_content_option", "1", "discount_other_cmt", "", "discount_price_booking", c[2],
                "distribution_hot_price", "0", "distribution_rsv_gdo", "1", "expire_datetime_from", today + " 00:00:00", "expire_datetime_to", to,
                "first_time_only", "0", "has_reached", 0, "hotprice_option", "0", "min_hotprice", "", "max_hotprice", "",
                "max_number_using_one_time", "1", "min_price_fee", c[5], "max_price_fee", "", "min_player_count", "2", "max_player_count", "4",
                "object_apply", "1", "price_fee_option", "1", "remaining_available", 1, "rsv_change_ng", "0",
                "useableGcs", List.of(c[4].split(" ")), "useable_device", "app"));
        }
        // Sort key "price" orders coupons by discount, largest first. Any other key orders them by
        // the end of their validity, earliest first.
        if ("price".equals(sortKey)) list.sort((a, b) -> Integer.parseInt((String) b.get("discount_price_booking")) - Integer.parseInt((String) a.get("discount_price_booking")));
        else list.sort((a, b) -> ((String) a.get("expire_datetime_to")).compareTo((String) b.get("expire_datetime_to")));
        return Search.m("error_code", "0", "error_text", "", "api", Search.m("couponResultCount", list.size(), "status", "000",
            "statusMessage", "", "useableCoupnDetails", list));
    }

    /** if_id 200: the member's reservations; history 1 = past ones, 0 = upcoming; offset / limit page them. */
    static Map<String, Object> reservations(String who, Map<String, Object> api) {
        boolean history = toInt(api.getOrDefault("history", 0)) == 1;
        int offset = toInt(api.getOrDefault("offset", 0)), limit = api.containsKey("limit") ? toInt(api.get("limit")) : 10;
        List<Object> all = new ArrayList<>();
        // Only the demo member has reservations. Every other principal gets totalCount 0.
        if (who.equals("user:" + DataSet.DEMO_USER_ID)) for (String[] r : DataSet.RESERVATIONS) {
            int days = Integer.parseInt(r[3]);
            if ((days < 0) != history) continue;
            DataSet.Course c = DataSet.course(r[1]);
            DataSet.Plan p = c.plan(Integer.parseInt(r[2]));
            LocalDate d = LocalDate.now().plusDays(days);
            all.add(Search.m("rsvId", r[0], "rsvOnepSeq", 0, "statusType", history ? 3 : 2, "reserveType", 1, "playDate", d.toString(),
                "playTime", r[4], "courseName", "OUT", "detailUrl", "https://reserve.linksbook.example/mygdo/detail/" + r[0],
                "changeUrl", "https://reserve.linksbook.example/mygdo/chng/input?rsv_id=" + r[0], "gcId", r[1], "gcName", c.name,
                "picture", List.of("https://img.example/resource/reserve/course/" + r[1] + ".jpg"), "reviewTotal", c.rate,
                "access", Search.m("stateName", c.prefName, "road", Search.accessInfo(c)), "ojtFlag", false,
                "userName1", "試験 太郎", "userName2", "", "userNameKana1", "シケン タロウ", "userNameKana2", "", "resultUrl", "",
                "gcAddress", c.address, "gcTel", c.tel, "playStyleName", p.shortName, "style", p.caddie == 1 ? "キャディ付" : "セルフ",
                "cart", p.cart == 1 ? "乗用カート" : "なし", "lunch", p.lunch == 1 ? "付き" : "なし",
                "tee", List.of(Search.m("rsvSubId", r[0] + "-1", "courseName", "OUT", "inOut", "OUT", "playTime", r[4],
                    "pri4B", String.valueOf(p.price(d)), "usetaxPrice", "0", "expensesPrice", "0",
                    // the data set's prices are per player whatever the group size: no 3-ball / 2-some difference
                    "pri3B", String.valueOf(p.price(d)), "pri2S", String.valueOf(p.price(d)), "pri3Bsabun", "0", "pri2Ssabun", "0",
                    "player", List.of(Search.m("playerName", "試験 太郎"), Search.m("playerName", "同伴者 1"))))));
        }
        // For example, the two upcoming demo reservations with offset 1 and limit 10 give one
        // item. An offset past the end gives an empty page, and a negative limit is treated as 0.
        List<Object> page = all.subList(Math.min(offset, all.size()), Math.min(offset + Math.max(limit, 0), all.size()));
        return Search.m("statusCode", 0, "totalCount", all.size(), "reservation", new ArrayList<>(page),
            "Reservation", new ArrayList<>(page));
    }

    // ---- helpers ----
    static String xmlTag(String xml, String tag) {
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1).trim() : null;
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i)), v = i < 0 ? "" : decode(pair.substring(i + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    static String decode(String s) {
        try { return URLDecoder.decode(s, StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    static boolean sendFile(HttpExchange ex, String name) throws IOException {
        Path f = Path.of(filesDir()).resolve(name);
        if (!Files.isRegularFile(f)) return false;
        String type = name.endsWith(".json") ? "application/json" : name.endsWith(".xml") ? "application/xml"
            : name.endsWith(".js") ? "application/javascript" : name.endsWith(".html") ? "text/html" : "text/plain";
        send(ex, 200, type + "; charset=utf-8", Files.readString(f, StandardCharsets.UTF_8));
        return true;
    }

    static void json(HttpExchange ex, Object o) throws IOException { send(ex, 200, "application/json; charset=utf-8", GSON.toJson(o)); }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpExchange that the response has no body, so nothing is written
        // for an empty string.
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
}
