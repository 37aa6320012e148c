/*
 * Stand-in for the app's API server (api.newsapp.example and update.newsapp.example), which can't
 * be had here. A JDK HttpServer serving the paths the app sends (its server setting sends every
 * request to http://127.0.0.1:PORT, path and query kept) as JSON in HttpResult form:
 * {"ret":0,"msg":"","data":...,"total_records":N}; a refused request gets ret non-zero and msg.
 * Answers are computed from the small data set built below. /update answers a bare UpdateInfo, as
 * EntryService.update expects. Start: main(port) (0 = a free port), or start(port) from a test.
 */
package com.fenbenex.stockstarnews.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;

public class ApiServer {
    static final String HOST = "http://api.newsapp.example";
    static final String AGREEMENT_ID = "SS2023062700010562", PRIVACY_ID = "SS2023062700010265";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String[] LIST_KEYS = {"news_id", "title", "ctime", "cdate", "category", "share_url"};
    static final String[] DETAIL_KEYS = {"title", "ctime", "news_from", "content"};
    static final String[] STOCK_KEYS = {"stock_code", "stock_name", "market_type", "close", "updown_per", "updown"};

    /** What the server currently announces; a test may change them (privacyVersion null: privacy/check
     * refused; minVersion null: empty version_config). */
    public static String privacyVersion = "3";
    public static int latestVersion = 28;
    public static Integer minVersion = 20;
    public static boolean brokerOpen = true;
    /** A news category that news/list answers with no items (null: none). */
    public static String emptyNewsCategory;
    public static boolean emptyRank;

    static final List<Map<String, Object>> NEWS = new ArrayList<>(), STOCKS = new ArrayList<>(),
            INDEXES = new ArrayList<>(), BROKERS = new ArrayList<>(), REASONS = new ArrayList<>();
    static final Map<String, List<Map<String, Object>>> ADVS = new LinkedHashMap<>();
    static final Map<String, Map<String, Object>> DOCS = new HashMap<>();
    static final List<Map<String, String>> FEEDBACKS = new CopyOnWriteArrayList<>(), COMPLAINTS = new CopyOnWriteArrayList<>();
    static final Map<String, byte[]> IMAGES = new HashMap<>();
    static final byte[] APK = new byte[200 * 1024];

    static {
        // news: category code, label, item count; the newest first in each category
        String[][] cats = {{"1223", "热点", "120"}, {"1033", "金股", "8"}, {"2365", "主力", "8"},
                {"2", "股票", "8"}, {"1221", "财经", "8"}, {"10", "公司", "8"}};
        String[] topics = {"沪指震荡上行 成交额放大", "北向资金净流入超五十亿", "多家公司发布业绩预告",
                "央行开展逆回购操作", "新能源板块午后走强", "券商板块集体异动"};
        String[] sources = {"证券日报", "财经网", "本站"};
        LocalDateTime base = LocalDateTime.of(2024, 5, 20, 15, 30, 0);
        int seq = 0;
        for (int c = 0; c < cats.length; c++) {
            for (int i = 0; i < Integer.parseInt(cats[c][2]); i++) {
                String id = String.format("SS20240520%08d", ++seq);
                String time = base.minusMinutes(i * 47L + c * 5L).toString().replace('T', ' ') + ":00";
                String title = cats[c][1] + "：" + topics[(i + c) % topics.length] + "（" + (i + 1) + "）";
                NEWS.add(m("news_id", id, "title", title, "ctime", time, "cdate", time.substring(0, 10),
                        "category", cats[c][0], "share_url", "http://m.newsapp.example/share?id=" + id,
                        "news_from", sources[i % sources.length],
                        "content", "<p>" + title + "。</p><p><img src=\"" + HOST + "/images/news_" + id
                                + ".png\"></p><p>本文内容仅供参考，不构成投资建议。</p>"));
            }
        }
        DOCS.put(AGREEMENT_ID, m("title", "用户协议", "ctime", "2023-06-27 10:00:00", "news_from", "本站",
                "content", "<p>欢迎使用本应用。使用本应用即表示您同意遵守本协议。</p><p>本应用提供的资讯仅供参考。</p>"));
        DOCS.put(PRIVACY_ID, m("title", "隐私政策", "ctime", "2023-06-27 10:00:00", "news_from", "本站",
                "content", "<p>我们仅收集提供服务所必需的信息，如设备网络地址。</p><p>您可以随时在设置中关闭推送。</p>"));

        // ads by category_type, every category the code names in constants/Flag
        String[] advTitles = {"低佣开户 一步到位", "每日金股 早知道", "主力资金 实时追踪", "财经日历 一手掌握"};
        String[][] advs = {{"Open_Adv", "1"}, {"Focus_291", "3"}, {"Focus_351", "2"}, {"Focus_352", "2"},
                {"Focus_353", "2"}, {"Focus_354", "2"}, {"Focus_355", "2"}, {"Focus_356", "2"},
                {"Home_Banner", "2"}, {"Home_TextLink", "3"}, {"News_TextLink", "2"}, {"Article_Banner1", "1"},
                {"Article_Banner2", "1"}, {"NewsDetail_TextLink", "1"}, {"NewsDetail_ImageText", "1"},
                {"Home_Text_Link", "1"}, {"Home_ADColumn", "1"}};
        for (int k = 0; k < advs.length; k++) {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int n = 1; n <= Integer.parseInt(advs[k][1]); n++) {
                String name = advs[k][0].toLowerCase() + "_" + n;
                l.add(m("title", advTitles[(k + n) % advTitles.length], "image", HOST + "/images/adv_" + name + ".png",
                        "link", "http://www.newsapp.example/adv/" + name, "admarkurl", HOST + "/images/admark.png"));
            }
            ADVS.put(advs[k][0], l);
        }

        // market: indexes, and 66 stocks ranked by change
        Object[][] idx = {{"000001", "上证指数", 1, 3088.64, 0.52}, {"399001", "深证成指", 2, 9460.13, -0.31},
                {"399006", "创业板指", 2, 1835.20, 1.08}, {"000300", "沪深300", 1, 3620.71, 0.0}};
        for (Object[] x : idx) INDEXES.add(stock((String) x[0], (String) x[1], (int) x[2], (double) x[3], (double) x[4]));
        String[] a = {"华", "中", "东", "国", "金", "新", "海", "天"}, b = {"光", "信", "盛", "泰", "源", "达", "安", "通", "宇"},
                s = {"科技", "电子", "医药", "能源", "材料"};
        for (int i = 0; i < 66; i++) {
            boolean sh = i % 2 == 0;
            STOCKS.add(stock(sh ? String.format("6%05d", 100 + i * 7) : String.format("%06d", 2 + i * 11),
                    a[i % 8] + b[i / 8] + s[i % 5], sh ? 1 : 2, 3 + (i * 73 % 470) / 10.0, ((i * 37 + 11) % 200 - 100) / 10.0));
        }
        STOCKS.sort(Comparator.comparing((Map<String, Object> x) -> (Double) x.get("updown_per")).reversed());

        String[][] brokers = {{"星辰证券", "万一开户 极速交易"}, {"远航证券", "两融低息 专业投顾"}, {"恒信证券", "新客理财 专享收益"}};
        for (int i = 0; i < brokers.length; i++)
            BROKERS.add(m("broker_name", brokers[i][0], "broker_logo", HOST + "/images/broker_" + (i + 1) + ".png",
                    "broker_description", brokers[i][1], "broker_link", "http://broker.newsapp.example/open?id=" + (i + 1)));
        String[] reasons = {"内容不实", "广告营销", "违法违规", "低俗色情", "其他"};
        for (int i = 0; i < reasons.length; i++) REASONS.add(m("name", reasons[i], "category", String.valueOf(i + 1)));
        for (int i = 0; i < APK.length; i++) APK[i] = (byte) (i * 31 + 7);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("API server stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port); its port is getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ApiServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    /** Feedback and complaints posted so far, each as the form fields it was sent with. */
    public static List<Map<String, String>> feedbacks() {
        return FEEDBACKS;
    }

    public static List<Map<String, String>> complaints() {
        return COMPLAINTS;
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", png(path.substring(8)));
            } else if (path.equals("/files/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", APK);
            } else {
                Map<String, String> p = params(ex);
                Object r = path.equals("/update") ? update(p)
                        : path.startsWith("/api/") ? api(path.substring(5), ex.getRequestMethod(), p) : null;
                if (r == null) send(ex, 404, "application/json; charset=utf-8", json(result(404, "接口不存在", null, 0)));
                // Images and the update apk are served from this server's own address, where
                // Picasso and OkHttpUtils (outside the app's server setting) can fetch them.
                else send(ex, 200, "application/json; charset=utf-8", new String(json(r), StandardCharsets.UTF_8)
                        .replace(HOST + "/images/", "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/images/")
                        .replace(HOST + "/files/", "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/files/")
                        .getBytes(StandardCharsets.UTF_8));
            }
        } catch (Refused e) {
            send(ex, 200, "application/json; charset=utf-8", json(result(e.ret, e.getMessage(), null, 0)));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", json(result(500, e.toString(), null, 0)));
        }
    }

    static Object api(String path, String method, Map<String, String> p) {
        switch (path) {
            case "news/list":
                return page(filter(NEWS, "category", req(p, "category").equals(emptyNewsCategory) ? "" : p.get("category")),
                        p, LIST_KEYS);
            case "news/detail":
                return ok(pick(find(req(p, "news_id")), DETAIL_KEYS));
            case "news/related": {
                String id = req(p, "news_id");
                Map<String, Object> n = NEWS.stream().filter(x -> x.get("news_id").equals(id)).findFirst().orElse(null);
                List<Map<String, Object>> l = n == null ? new ArrayList<>() : filter(NEWS, "category", n.get("category"));
                return page(l.stream().filter(x -> x != n).collect(Collectors.toList()), p, LIST_KEYS);
            }
            case "adv/list":
                return ok(ADVS.getOrDefault(req(p, "category_type"), new ArrayList<>()));
            case "adv/popup":
                return ok(m("image", HOST + "/images/popup.png", "link", "http://www.newsapp.example/adv/popup"));
            case "privacy/check":
                if (privacyVersion == null) throw new Refused(3, "服务暂不可用");
                return ok(m("privacy", m("content", "欢迎使用本应用！请您仔细阅读<a href=\"#\" value=\"" + AGREEMENT_ID
                        + "\">《用户协议》</a>和<a href=\"#\" value=\"" + PRIVACY_ID + "\">《隐私政策》</a>，"
                        + "点击“同意”即表示您已阅读并同意上述条款。", "version", privacyVersion,
                        "update", !req(p, "version").equals(privacyVersion))));
            case "privacy/detail":
                return ok(DOCS.get(PRIVACY_ID));
            case "agreement/detail":
                return ok(DOCS.get(AGREEMENT_ID));
            case "statement/detail": {
                Map<String, Object> d = DOCS.get(req(p, "news_id"));
                if (d == null) throw new Refused(2, "文章不存在");
                return ok(d);
            }
            case "config/info":
                return ok(m("icp", m("icp_number", "京ICP备00000000号-1", "icp_website", "http://beian.newsapp.example/", "is_display", true)));
            case "broker":
                return ok(m("broker_open", brokerOpen, "broker_list", BROKERS));
            case "stock/index_rank":
                return ok(INDEXES);
            case "stock/rank":
                return page(emptyRank ? new ArrayList<>() : STOCKS, p, STOCK_KEYS);
            case "stock/stock_code_list": {
                List<Map<String, Object>> l = new ArrayList<>();
                for (Map<String, Object> x : INDEXES) l.add(m("stock_code", x.get("stock_code"), "stock_name", x.get("stock_name"), "market_type", x.get("market_type"), "is_market", true));
                for (Map<String, Object> x : STOCKS) l.add(m("stock_code", x.get("stock_code"), "stock_name", x.get("stock_name"), "market_type", x.get("market_type"), "is_market", false));
                return ok(l);
            }
            case "complaints/category_list":
                return ok(REASONS);
            case "user/mobile_feed_back": {
                post(method);
                int len = req(p, "content").trim().length();
                req(p, "contact");
                if (len < 10 || len > 200) throw new Refused(1, "反馈内容应为10到200字");
                FEEDBACKS.add(p);
                return ok(null);
            }
            case "complaints/submit": {
                post(method);
                req(p, "news_id");
                if (req(p, "user_contact").trim().isEmpty()) throw new Refused(1, "请填写举报内容");
                if (filter(REASONS, "category", req(p, "category")).isEmpty()) throw new Refused(1, "举报类型错误");
                COMPLAINTS.add(p);
                return ok(null);
            }
            default:
                return null;
        }
    }

    static Object update(Map<String, String> p) {
        req(p, "app");
        req(p, "plat");
        return m("version", latestVersion, "version_config", minVersion == null ? "" : "{\"min_version\":" + minVersion + "}",
                "app_url", HOST + "/files/app.apk", "update_note", "1. 优化资讯阅读体验\n2. 修复已知问题");
    }

    static Map<String, Object> stock(String code, String name, int market, double close, double per) {
        return m("stock_code", code, "stock_name", name, "market_type", market, "close", round(close),
                "updown_per", per, "updown", round(close * per / (100 + per)));
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static Map<String, Object> find(String id) {
        for (Map<String, Object> x : NEWS) if (x.get("news_id").equals(id)) return x;
        throw new Refused(2, "文章不存在");
    }

    static List<Map<String, Object>> filter(List<Map<String, Object>> l, String key, Object value) {
        return l.stream().filter(x -> x.get(key).equals(value)).collect(Collectors.toList());
    }

    /** One page (skip, size; 20 by default) of the list, with total_records the whole list's size. */
    static Object page(List<Map<String, Object>> l, Map<String, String> p, String[] keys) {
        int skip = num(p, "skip", 0), size = num(p, "size", 20);
        List<Map<String, Object>> out = l.stream().skip(skip).limit(size).map(x -> pick(x, keys)).collect(Collectors.toList());
        return result(0, "", out, l.size());
    }

    static int num(Map<String, String> p, String key, int def) {
        try {
            int n = p.containsKey(key) ? Integer.parseInt(p.get(key)) : def;
            if (n >= 0) return n;
        } catch (NumberFormatException ignored) {
        }
        throw new Refused(1, "参数错误：" + key);
    }

    static Map<String, Object> pick(Map<String, Object> x, String[] keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, x.get(k));
        return r;
    }

    static String req(Map<String, String> p, String key) {
        String v = p.get(key);
        if (v == null) throw new Refused(1, "缺少参数：" + key);
        return v;
    }

    static void post(String method) {
        if (!"POST".equals(method)) throw new Refused(1, "请使用POST");
    }

    static Object ok(Object data) {
        return result(0, "", data, data instanceof List ? ((List<?>) data).size() : data == null ? 0 : 1);
    }

    static Map<String, Object> result(int ret, String msg, Object data, int total) {
        return m("ret", ret, "msg", msg, "data", data, "total_records", total);
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Query fields, plus form fields of a POST body. */
    static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        ByteArrayOutputStream in = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) in.write(buf, 0, n);
        String body = new String(in.toByteArray(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + body).split("&")) {
            if (s.isEmpty()) continue;
            int i = s.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? s : s.substring(0, i), "UTF-8"),
                    i < 0 ? "" : URLDecoder.decode(s.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    /** A solid-colour placeholder PNG, its colour taken from the name. */
    static synchronized byte[] png(String name) throws IOException {
        byte[] b = IMAGES.get(name);
        if (b == null) {
            int w = 320, h = 160;
            int[] px = new int[w * h];
            Arrays.fill(px, 0xff000000 | (name.hashCode() & 0x7f7f7f) + 0x404040);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            img.setRGB(0, 0, w, h, px, 0, w);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            IMAGES.put(name, b = out.toByteArray());
        }
        return b;
    }

    static byte[] json(Object o) {
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static class Refused extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int ret;

        Refused(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }
}
