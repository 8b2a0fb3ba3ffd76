/*
 * Stand-in for the app server behind com.vallenia.retrofitService.ApiManage (sign-in, billing,
 * config and file records), which cannot be had. A plain HTTP server on the loopback address
 * (the JDK's com.sun.net.httpserver) answering the paths and form fields ApiManage declares, with
 * its state in memory. Phone codes are logged, not sent; a WeChat code signs in the account it stands
 * for. A purchase keeps its order 待支付 and answers the order's payment parameters; the payment itself
 * stays unpaid, so no user becomes VIP (only test code, through the package state, may make one a
 * member). checkVersion answers the release it holds: the asking app's own version, or one that test
 * code publishes, whose file it serves. An unknown or ended token is answered with HTTP 401.
 * start() sets the system property ApiManage reads the base URL from.
 */
package com.vallenia.stubserver;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.vallenia.App;
import com.vallenia.retrofitService.ApiManage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class StubServer {

    private static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    private static HttpServer server;
    private static String baseUrl;

    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, User> usersByWxCode = new HashMap<>();
    static final Map<String, User> usersByPhone = new HashMap<>();
    private static final Map<String, User> usersByToken = new HashMap<>();
    private static int nextId = 10000;

    static final class User {
        String id;
        String phone = "";
        String imei;
        /** The member's package (a test sets it); null for a non-member. */
        Map<String, Object> vip;
        final List<Map<String, Object>> records = new ArrayList<>();
        final List<Map<String, Object>> orders = new ArrayList<>();
    }

    /** A release of the app; its file is served at release/<version_code>.apk. */
    static final class Release {
        int versionCode;
        String versionName;
        String content = "";
        byte[] file;
    }

    /** The release test code published (TestReleases); null: the asking app's own version, no file. */
    static Release release;

    /** Thrown for an unknown or missing token; answered as HTTP 401. */
    private static final class Unauthorized extends Exception {
    }

    private StubServer() {
    }

    /** Starts the server once (on a free loopback port) and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", StubServer::handle);
            server.start();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            System.setProperty(ApiManage.BASE_URL_PROPERTY, baseUrl);
        }
        return baseUrl;
    }

    /** The code last issued for a phone (the same one the log shows). */
    public static synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> p = parseForm(exchange.getRequestBody());
        String headerToken = exchange.getRequestHeaders().getFirst("token");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        synchronized (StubServer.class) {
            if (path.startsWith("release/")) {
                // The file of the published release (a GET from the app's downloader).
                boolean found = release != null && release.file != null && path.equals("release/" + release.versionCode + ".apk");
                status = found ? 200 : 404;
                type = "application/vnd.android.package-archive";
                body = found ? release.file : new byte[0];
            } else {
                Object answer;
                try {
                    answer = answer(path, p, headerToken);
                } catch (Unauthorized e) {
                    status = 401;
                    answer = result(401, "请重新登录", null);
                }
                body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object answer(String path, Map<String, String> p, String headerToken) throws Unauthorized {
        // Calls with a token field name their user by it; the others by the "token" header.
        String token = p.containsKey("token") ? p.get("token") : headerToken;
        switch (path) {
            case "getCode": {
                String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
                codes.put(p.get("phone"), code);
                System.out.println("StubServer: code for " + p.get("phone") + " (" + p.get("type") + ") is " + code);
                return result(1, "验证码已发送", null);
            }
            case "getLoginInfor": {
                if (!takeCode(p.get("phone"), p.get("verification_code"))) {
                    return result(0, "验证码错误", null);
                }
                User user = usersByPhone.get(p.get("phone"));
                if (user == null) {
                    user = newUser(p.get("phone"));
                    usersByPhone.put(user.phone, user);
                }
                return signIn(user);
            }
            case "getWxLoginInfor": {
                // A WeChat code stands for one WeChat account: a code not seen before is a new account
                // without a phone, a code seen before signs in the same account again.
                User user = usersByWxCode.get(p.get("code"));
                if (user == null) {
                    user = newUser("");
                    usersByWxCode.put(p.get("code"), user);
                }
                return signIn(user);
            }
            case "syncunLogin":
                user(token).imei = p.get("imei");
                return result(1, "success", null);
            case "getMy": {
                User user = user(token);
                return result(1, "success", map("isvip", user.vip == null ? "0" : "1",
                        "vip_type", user.vip == null ? "0" : "1", "vip_times", "0", "free_times", "0",
                        "user_id", user.id, "nickname", "用户" + user.id, "avatar", "", "mobile", user.phone,
                        "have_singleday_package", "0", "vip", user.vip));
            }
            case "bindPhone": {
                User user = user(token);
                if (!takeCode(p.get("phone"), p.get("code"))) {
                    return result(0, "验证码错误", null);
                }
                if (usersByPhone.containsKey(p.get("phone"))) {
                    return result(0, "该手机号已被绑定", null);
                }
                usersByPhone.remove(user.phone);
                user.phone = p.get("phone");
                usersByPhone.put(user.phone, user);
                return result(1, "绑定成功", null);
            }
            case "logOff": {
                User user = user(token);
                usersByPhone.remove(user.phone);
                usersByToken.values().removeIf(u -> u == user);
                usersByWxCode.values().removeIf(u -> u == user);
                System.out.println("StubServer: account " + user.id + " cancelled: " + p.get("reason"));
                return result(1, "注销成功", null);
            }
            case "getPackageList":
                return result(1, "success", PACKAGES);
            case "getSinglePackage":
                return result(1, "success", map("price", "6.9", "id", "4", "name", "单日会员"));
            case "buyPack": {
                User user = user(token);
                Map<String, Object> pack = record(PACKAGES, "id", p.get("packId"));
                if (pack == null) {
                    return result(0, "套餐不存在", null);
                }
                String orderId = String.valueOf(nextId++);
                user.orders.add(0, map("name", pack.get("name"), "money", pack.get("money"), "status", "待支付",
                        "paytype", p.get("paytype"), "order_id", orderId, "createtime", now(), "exptime", now()));
                // The order's payment parameters, unsigned: the stand-in holds no merchant key, and no
                // payment reaches it, so the order stays 待支付.
                if ("wechat".equals(p.get("paytype"))) {
                    // OpenVipActivity parses data.toString() as WechatBackInForBean: a JSON text.
                    return result(1, "success", GSON.toJson(map("appid", WECHAT_APP_ID, "partnerid", WECHAT_MCH_ID,
                            "prepayid", "wx" + orderId, "package", "Sign=WXPay",
                            "noncestr", UUID.randomUUID().toString().replace("-", ""),
                            "timestamp", String.valueOf(now()), "sign", "")));
                }
                // The order string PayTask.payV2 takes.
                String bizContent = GSON.toJson(map("out_trade_no", orderId, "total_amount", pack.get("money"),
                        "subject", pack.get("name"), "product_code", "QUICK_MSECURITY_PAY"));
                return result(1, "success", "app_id=" + ALIPAY_APP_ID + "&biz_content=" + encode(bizContent)
                        + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                        + encode(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(now() * 1000))
                        + "&version=1.0");
            }
            case "getOrderList": {
                User user = user(token);
                return result(1, "success", map("total", user.orders.size(),
                        "data", page(user.orders, p.get("page"), p.get("size"))));
            }
            case "getCount": {
                // A signed-out user (FileListActivity asks by imei alone) has used nothing.
                if (token == null || token.isEmpty()) return result(1, "success", 0);
                Calendar day = Calendar.getInstance();
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                long start = day.getTimeInMillis() / 1000;
                return result(1, "success", user(token).records.stream()
                        .filter(r -> (long) r.get("createtime") >= start).count());
            }
            case "getConfig":
                return result(1, "success", map("upload_limit_vip", map("value", 100),
                        "upload_limit_guest", map("value", 10), "upload_limit_free", map("value", 20)));
            case "checkVersion": {
                Release r = release;
                if (r == null) {
                    // The asking app's own version: nothing newer is offered.
                    try {
                        PackageInfo info = App.getApp().getPackageManager().getPackageInfo(p.get("packageName"), 0);
                        r = new Release();
                        r.versionCode = info.versionCode;
                        r.versionName = info.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        return result(0, "未知的应用", null);
                    }
                }
                return result(1, "success", map("version_code", r.versionCode, "version_name", r.versionName,
                        "content", r.content, "downloadurl", r.file == null ? "" : baseUrl + "release/" + r.versionCode + ".apk",
                        "md5", r.file == null ? "" : md5(r.file)));
            }
            case "createFileRecord": {
                User user = user(token);
                long size = p.get("file_size").matches("\\d+") ? Long.parseLong(p.get("file_size")) : 0;
                long time = now();
                user.records.add(map("id", String.valueOf(nextId++), "file_key", p.get("key"),
                        "new_file_name", p.get("file_name"), "new_file_size", size, "createtime", time, "isread", 0,
                        "handle_type", p.get("handle_type"), "status", "1", "downloadurl", "", "fileurl", "",
                        "showtime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(time * 1000),
                        "showfilesize", String.format(Locale.ROOT, "%.2fMB", size / 1048576.0)));
                return result(1, "success", null);
            }
            case "upFileRecord": {
                Map<String, Object> record = record(user(token).records, "file_key", p.get("key"));
                if (record == null) {
                    return result(0, "记录不存在", null);
                }
                record.put("status", p.get("status"));
                return result(1, "success", null);
            }
            case "getFileList":
                return result(1, "success", map("data", fileList(user(token), p)));
            case "delFile": {
                List<String> ids = Arrays.asList(p.get("ids").split(","));
                user(token).records.removeIf(r -> ids.contains(r.get("id")));
                return result(1, "删除成功", null);
            }
            case "setRead": {
                Map<String, Object> record = record(user(token).records, "file_key", p.get("file_key"));
                if (record == null) {
                    return result(0, "记录不存在", null);
                }
                record.put("isread", 1);
                return result(1, "success", null);
            }
            case "reName": {
                Map<String, Object> record = record(user(token).records, "file_key", p.get("file_key"));
                if (record == null) {
                    return result(0, "记录不存在", null);
                }
                String name = (String) record.get("new_file_name");
                int dot = name.lastIndexOf('.');
                record.put("new_file_name", p.get("new_name") + (dot < 0 ? "" : name.substring(dot)));
                return result(1, "重命名成功", map("new_file_name", record.get("new_file_name"),
                        "downloadurl", record.get("downloadurl"), "fileurl", record.get("fileurl")));
            }
            case "tackPart":
                return result(1, "success", null);
            default:
                return result(0, "unknown path " + path, null);
        }
    }

    private static User newUser(String phone) {
        User user = new User();
        user.id = String.valueOf(nextId++);
        user.phone = phone;
        return user;
    }

    private static Object signIn(User user) {
        String newToken = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(newToken, user);
        return result(1, "登录成功", map("userInfo", map("token", newToken, "user_id", user.id)));
    }

    private static List<Map<String, Object>> fileList(User user, Map<String, String> p) {
        String keyword = p.get("keyword");
        List<String> ends = FILE_TYPES.get(p.get("file_type"));
        int isread = Integer.parseInt(p.get("isread"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : user.records) {
            String name = ((String) r.get("new_file_name")).toLowerCase(Locale.ROOT);
            String end = name.substring(name.lastIndexOf('.') + 1);
            if ((keyword == null || name.contains(keyword.toLowerCase(Locale.ROOT)))
                    && (ends == null || ends.contains(end))
                    && (isread < 0 || (int) r.get("isread") == isread)) {
                list.add(r);
            }
        }
        String orderby = p.get("orderby");
        if (orderby == null || !Arrays.asList("new_file_size", "new_file_name").contains(orderby)) {
            orderby = "createtime";
        }
        String key = orderby;
        @SuppressWarnings("unchecked")
        Comparator<Map<String, Object>> order = Comparator.comparing(r -> (Comparable<Object>) r.get(key));
        list.sort("asc".equals(p.get("orderway")) ? order : order.reversed());
        return page(list, p.get("page"), p.get("size"));
    }

    private static final List<Map<String, Object>> PACKAGES = Arrays.asList(
            pack("1", "月卡会员", "19.9", "29.9", "1个月", "0", "100", "20"),
            pack("2", "季卡会员", "49.9", "89.7", "3个月", "0", "200", "50"),
            pack("3", "年卡会员", "128", "358.8", "1年", "1", "500", "100"));

    /** The merchant accounts the server would hold (placeholders: no payment is made here). */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_MCH_ID = "YOUR_WECHAT_MCH_ID";
    private static final String ALIPAY_APP_ID = "YOUR_ALIPAY_APP_ID";

    private static final Map<String, List<String>> FILE_TYPES = new HashMap<>();

    static {
        FILE_TYPES.put("pdf", Arrays.asList("pdf"));
        FILE_TYPES.put("word", Arrays.asList("doc", "docx"));
        FILE_TYPES.put("ppt", Arrays.asList("ppt", "pptx"));
        FILE_TYPES.put("excel", Arrays.asList("xls", "xlsx"));
        FILE_TYPES.put("txt", Arrays.asList("txt"));
        FILE_TYPES.put("cad", Arrays.asList("dwg", "dxf"));
        FILE_TYPES.put("image", Arrays.asList("jpg", "jpeg", "png", "bmp", "gif"));
        FILE_TYPES.put("eb", Arrays.asList("epub", "mobi", "azw3"));
    }

    private static User user(String token) throws Unauthorized {
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new Unauthorized();
        }
        return user;
    }

    private static boolean takeCode(String phone, String code) {
        if (code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    private static Map<String, Object> record(List<Map<String, Object>> list, String field, String value) {
        for (Map<String, Object> r : list) {
            if (r.get(field).equals(value)) {
                return r;
            }
        }
        return null;
    }

    private static <T> List<T> page(List<T> list, String page, String size) {
        int n = Integer.parseInt(size);
        int from = Math.min(list.size(), (Integer.parseInt(page) - 1) * n);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + n)));
    }

    private static Map<String, Object> pack(String id, String name, String money, String marketPrice, String exptimeText,
                                            String recommend, String fileMaxsize, String fileLimitNum) {
        return map("id", id, "name", name, "money", money, "market_price", marketPrice, "exptime_text", exptimeText,
                "recommend", recommend, "file_maxsize", fileMaxsize, "file_limit_num", fileLimitNum);
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        return map("code", code, "msg", msg, "data", data);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static Map<String, String> parseForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
