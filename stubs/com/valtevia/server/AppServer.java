/*
 * Stands in for the app's backend (the server behind data/api/ApiService, ApiRepository's raw posts,
 * the WeChat qrcode address, the seed's pictures and the OSS upload endpoint), which cannot be had. Written from the app's
 * calls and response beans: every path the app calls, answered from in-memory state and the seed file
 * seed.json beside this class. Plain JDK HttpServer on a free loopback port (and port 80 for the OSS
 * objects' public addresses, from the first upload on); state lives for the run.
 *
 * Start: AppServer.start() (or main) binds the server and sets the system properties the app reads
 * (yxqn.baseUrl, yxqn.qrcodeUrl, yxqn.ossEndpoint). The SMS stand-in is System.out.
 */
package com.valtevia.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class AppServer {
    /** Envelope codes, as BaseObserver reads them. */
    static final String OK = "000000", NOT_LOGGED_IN = "000001", REFUSED = "100001", ERROR = "999001";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static AppServer running;
    private static int lastPort;

    private final HttpServer http;
    /** The OSS stand-in's default port (see servePublicly), once something is uploaded. */
    private HttpServer publicObjects;
    private final String root;
    final JobCatalog catalog;
    final UserState users;
    /** The version app/version serves; the app (versionCode 180) offers an update when it is higher. */
    private volatile int version = 180;
    /** Whether the served version is a forced update (app/version's forceUpdate "1"). */
    private volatile boolean forceUpdate;
    /** Bytes uploaded to the OSS stand-in (and anything else PUT/POST outside /app/), by path. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private volatile boolean uploadsRefused;
    /** The headers of the last app/ call, as the app's interceptor sent them. */
    private volatile com.sun.net.httpserver.Headers lastHeaders;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Paths answered with NOT_LOGGED_IN unless the request's token is a live one. */
    private final Set<String> needsUser = new HashSet<>();

    interface Handler {
        Object handle(Req r);
    }

    /** A refused call: answered with the envelope code and message, data null. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(REFUSED, msg);
        }
    }

    /** One request: query and body parameters (form or JSON, as RequestParamInterceptor sends them). */
    static final class Req {
        final String method, path;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JsonObject body = new JsonObject();
        String token;
        UserState.User user;

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        String p(String name) {
            List<String> q = query.get(name);
            if (q != null && !q.isEmpty()) {
                return q.get(0);
            }
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        String req(String name) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(name + " 不能为空");
            }
            return v.trim();
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        Double d(String name) {
            try {
                return Double.valueOf(p(name).trim());
            } catch (RuntimeException e) {
                return null;
            }
        }

        /** A repeated query key (Retrofit's list @Query) or one comma-separated value. */
        List<String> list(String name) {
            List<String> out = new ArrayList<>();
            List<String> q = query.get(name);
            if (q == null && p(name) != null) {
                q = Collections.singletonList(p(name));
            }
            if (q != null) {
                for (String v : q) {
                    for (String s : v.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                        if (!s.trim().isEmpty()) {
                            out.add(s.trim());
                        }
                    }
                }
            }
            return out;
        }
    }

    private AppServer(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        } catch (IOException busy) {
            server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        }
        http = server;
        root = "http://" + loopback.getHostAddress() + ":" + http.getAddress().getPort() + "/";
        catalog = JobCatalog.load(root);
        users = new UserState(catalog);
        register();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /**
     * Starts the server (or returns the one already running) and points the app at it through the
     * system properties yxqn.baseUrl, yxqn.qrcodeUrl and yxqn.ossEndpoint. After a stop() it binds the
     * same port again when it can, so an ApiRepository built earlier in this class loader still reaches it.
     */
    public static synchronized AppServer start() {
        if (running == null) {
            try {
                running = new AppServer(lastPort);
            } catch (IOException e) {
                throw new IllegalStateException("server did not start", e);
            }
            lastPort = running.http.getAddress().getPort();
            System.setProperty("yxqn.baseUrl", running.getAppBaseUrl());
            System.setProperty("yxqn.qrcodeUrl", running.getQrcodeUrl());
            System.setProperty("yxqn.ossEndpoint", running.getOssEndpoint());
            System.out.println("[app-server] listening at " + running.getBaseUrl());
        }
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            if (running.publicObjects != null) {
                running.publicObjects.stop(0);
            }
            running = null;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        AppServer server = start();
        System.out.println("-Dyxqn.baseUrl=" + server.getAppBaseUrl() + " -Dyxqn.qrcodeUrl=" + server.getQrcodeUrl()
                + " -Dyxqn.ossEndpoint=" + server.getOssEndpoint());
        Thread.currentThread().join();
    }

    /** The root of the app/ paths (for calls made beside the app, a recruiter's say). */
    public String getBaseUrl() {
        return root + "app/";
    }

    /**
     * The address ApiRepository takes as BASE_URL (yxqn.baseUrl): the server root, since the app's
     * paths (ApiService's and the raw posts' getBaseUrl() + "app/...") carry the "app/" themselves.
     */
    public String getAppBaseUrl() {
        return root;
    }

    public String getQrcodeUrl() {
        return root + "outnet/internet/wechat/qrcode";
    }

    /**
     * By the loopback's host name: the OSS SDK sends a request to an IP endpoint only with a Host
     * header the app would have to configure (ClientConfiguration ipWithHeader).
     */
    public String getOssEndpoint() {
        return "http://" + java.net.InetAddress.getLoopbackAddress().getHostName() + ":" + http.getAddress().getPort();
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    /** The last code app/sms/send made for the phone (any business type), or null: what the SMS carried. */
    public String lastSmsCode(String phone) {
        return users.lastCode(phone);
    }

    /** The stored user with this phone, as app/user/info serves it, or null. */
    public JsonObject userByPhone(String phone) {
        UserState.User u = users.byPhone(phone);
        return u == null ? null : u.info.deepCopy();
    }

    /** The WeChat side: a login code for openId, as the WeChat SDK would hand the app. */
    public String issueWechatCode(String openId) {
        return users.issueWechatCode(openId);
    }

    /** The operator's one-key login side: a token that stands for the phone. */
    public String issueOneKeyToken(String phone) {
        return users.issueOneKeyToken(phone);
    }

    /** A header of the last app/ call (the app's common request parameters travel as headers), or null. */
    public String lastHeader(String name) {
        return lastHeaders == null ? null : lastHeaders.getFirst(name);
    }

    public byte[] upload(String path) {
        return uploads.get(path);
    }

    /** While true the OSS stand-in refuses uploads as OSS refuses a denied put (403 AccessDenied). */
    public void setUploadsRefused(boolean refused) {
        this.uploadsRefused = refused;
    }

    /** The job reports app/report/job/insert kept (each the posted JSON plus userId and time). */
    public List<JsonObject> reports() {
        return users.reports();
    }

    /**
     * The SDK's public address of an object (presignPublicObjectURL) is the endpoint's host on the
     * default port, as OSS serves it: from the first upload on, that port serves what was stored too.
     */
    private synchronized void servePublicly() {
        if (publicObjects != null) {
            return;
        }
        try {
            publicObjects = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
        } catch (IOException busy) {
            System.out.println("[app-server] port 80 is taken: uploads are served only at " + getOssEndpoint());
            return;
        }
        publicObjects.createContext("/", this::serve);
        publicObjects.start();
    }

    private void on(String method, String path, boolean userOnly, Handler h) {
        routes.put(method + " " + path, h);
        if (userOnly) {
            needsUser.add(method + " " + path);
        }
    }

    private void register() {
        // Users and sign-in
        on("POST", "sms/send", false, r -> users.sendSms(r.req("phone"), r.p("businessType")));
        on("POST", "user/login/common", false, r -> users.loginWithCode(r.req("phone"), r.req("verifyCode")));
        on("POST", "user/login/wechat", false, r -> users.loginWithWechat(r.req("code")));
        on("POST", "user/login/android", false, r -> users.loginWithOneKey(r.req("token")));
        on("GET", "user/info", true, r -> r.user.info);
        on("POST", "user/update", true, users::updateUser);
        on("POST", "user/bind/phone", true, r -> users.bindPhone(r, r.req("phone"), r.req("smsCode")));
        on("POST", "user/phone/verify", true, r -> users.verifyPhone(r.user, r.req("phone"), r.req("smsCode")));
        on("POST", "user/modify/phone", true, r -> users.modifyPhone(r.user, r.req("phone"), r.req("smsCode")));
        on("GET", "user/logout", true, r -> users.logout(r.token));
        on("POST", "user/shiftLazyMode", true, users::shiftLazyMode);
        // Jobs, companies, dictionaries
        on("GET", "job/map/first", false, r -> catalog.mapFirst(r, users.hopeJobs(r)));
        on("GET", "job/map/second", false, r -> catalog.mapSecond(r, users.hopeJobs(r)));
        on("GET", "job/map/third", false, r -> catalog.mapThird(r, users.hopeJobs(r)));
        on("GET", "job/thirdMapJobsLarge", false, r -> users.jobList(r, catalog.aroundMarker(r, users.hopeJobs(r))));
        on("GET", "job/agg/list", false, r -> users.jobList(r, catalog.byIds(r)));
        on("GET", "job/agg/same", false, r -> users.jobList(r, catalog.same(r)));
        on("GET", "job/agg/company", false, r -> users.jobList(r, catalog.ofCompany(r.req("comRecruitId"))));
        on("GET", "job/search/jobs", false, r -> wrapJobs(users.jobList(r, catalog.search(r, null, users.hopeJobs(r)))));
        on("GET", "job/part/jobs", false, r -> wrapJobs(users.jobList(r, catalog.partTime(r, r.p("ptType")))));
        on("GET", "job/part/online/jobs", false, r -> wrapJobs(users.jobList(r, catalog.partTime(r, "1"))));
        on("GET", "job/part/offline/jobs", false, r -> wrapJobs(users.jobList(r, catalog.partTime(r, "0"))));
        on("GET", "job/search/keyword", false, r -> users.jobList(r, catalog.keyword(r.p("keyword"), r.p("adCode"))));
        on("GET", "job/tag/jobs", false, r -> users.jobsOnly(r, catalog.tagJobs(r), 10));
        on("GET", "job/msg/recommend", false, r -> users.jobsOnly(r, catalog.search(r, null, null), 5));
        on("GET", "job/oneKey/recommend", true, users::oneKeyRecommend);
        on("GET", "job/lookMe", true, r -> users.lookOrCollectMe(r, true));
        on("GET", "job/collectMe", true, r -> users.lookOrCollectMe(r, false));
        on("GET", "job/map/areas", false, r -> catalog.areas(r.p("adCode")));
        on("GET", "company/search/keyword", false, r -> catalog.searchCompanies(r));
        on("GET", "type", false, r -> catalog.types(r.p("workType"), r.p("ptType")));
        on("GET", "labels", false, r -> catalog.labels);
        on("GET", "filtrate", false, r -> catalog.filtrate());
        on("GET", "city", false, r -> catalog.cities());
        on("GET", "common/query", false, r -> catalog.dictionary(r.p("binsiness")));
        // The user's own state
        on("GET", "user/job/collections", true, users::collections);
        on("POST", "user/job/collection", true, r -> users.toggleCollection(r.user, r.req("jobId")));
        on("GET", "resume/info", true, r -> users.resume(r.user));
        on("POST", "resume/base/update", true, users::updateResumeBase);
        on("POST", "resume/work/update", true, r -> users.replaceHistories(r.user, r.body, "workHistories", "workHistoryId"));
        on("POST", "resume/edu/update", true, r -> users.replaceHistories(r.user, r.body, "eduHistories", "eduHistoryId"));
        on("POST", "apply/apply", true, r -> users.apply(r.user, r.req("jobId"), null, null, "true".equals(r.p("cancelFlag"))));
        on("GET", "apply/direct/time", false, r -> users.directTime(r.req("jobId")));
        on("POST", "apply/directApply", true, r -> users.apply(r.user, r.req("jobId"),
                r.req("beginTime"), r.req("endTime"), "true".equals(r.p("cancelFlag"))));
        on("POST", "apply/oneKey/batchApply", true, users::batchApply);
        on("GET", "apply/history", true, users::history);
        on("GET", "apply/propgress", true, r -> users.progress(r.user, r.req("applyId")));
        on("POST", "apply/applyComment", true, users::comment);
        on("GET", "msg/index", true, r -> users.messageIndex(r.user));
        on("GET", "msg/list", true, users::messages);
        on("GET", "msg/apply/count", true, r -> users.applyCounts(r.user));
        on("POST", "msg/clear/status", true, r -> users.clearStatus(r.user, r.p("status")));
        on("POST", "msg/readLookOrCollect", true, r -> users.readLookOrCollect(r.user, r.req("jobId"), r.p("reportChannel")));
        on("POST", "report/job/insert", true, users::report);
        // Config
        on("GET", "version", false, r -> versionData());
        on("GET", "oss/image", false, this::ossConfig);
        // The company side (not called by the app): moves an application on, as the recruiter would.
        // status is one of the app's step codes (10, 21, 22, 25, 26); type, for 26, one of its schedule types.
        on("POST", "company/apply/status", false, r -> users.companyAdvance(r.req("applyId"), r.req("status"), r.p("type"),
                r.p("interviewTime"), r.p("remark"), "true".equals(r.p("collect"))));
    }

    /** JobMapListResponse data: the job list one level deeper (data.jobs.jobs.list). */
    private static JsonObject wrapJobs(JsonObject jobList) {
        return JobCatalog.obj("jobs", jobList);
    }

    /** VersionResponse data: the served version (a number the app compares with its 180) and where to get it. */
    private JsonObject versionData() {
        int code = version;
        String link = root + "download/yxqn-" + code + ".apk";
        JsonArray list = new JsonArray();
        list.add(JobCatalog.obj("channel", "xiaomi", "downloadLink", link));
        return JobCatalog.obj("id", String.valueOf(code), "version", String.valueOf(code),
                "newest", (code / 100) + "." + (code / 10 % 10) + "." + (code % 10), "forceUpdate", forceUpdate ? "1" : "0",
                "content", code > 180 ? "新版本 " + code + " 已发布" : "已是最新版本", "downloadLink", link, "list", list);
    }

    /** Upload config for AliOssConfigBean: short-lived keys for this server as the OSS endpoint. */
    private JsonObject ossConfig(Req r) {
        return JobCatalog.obj("AccessKeyId", "local-" + UserState.randomHex(8), "AccessKeySecret", UserState.randomHex(16),
                "SecurityToken", UserState.randomHex(24), "Expiration", java.time.Instant.now().plusSeconds(3600).toString(),
                "bucket", r.p("name") == null ? "yxqn-images" : r.p("name"), "host", getOssEndpoint(),
                "objectPath", (r.p("businessType") == null ? "upload" : r.p("businessType")) + "/", "region", "local");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/app/")) {
                serveApi(ex, method, path.substring(5), body);
            } else if (path.equals("/outnet/internet/wechat/qrcode")) {
                String params = ex.getRequestHeaders().getFirst("params");
                send(ex, 200, "image/png", qrcodePng(params == null ? "" : params));
            } else if (method.equals("GET") && path.matches("/pictures/[\\w-]+\\.png")) {
                send(ex, 200, "image/png", picturePng(path));
            } else if (path.equals("/outnet/wechat/code") || path.equals("/outnet/onekey/token")) {
                // The outside sign-in services, for their stand-ins: a WeChat login code for ?openId=,
                // an operator one-key token for ?phone=; plain text, accepted once by the login paths.
                Map<String, List<String>> q = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), q);
                String v = path.endsWith("code") ? issueWechatCode(q.getOrDefault("openId", Collections.singletonList("wx")).get(0))
                        : issueOneKeyToken(q.getOrDefault("phone", Collections.singletonList("")).get(0));
                send(ex, 200, "text/plain", v.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("GET") && path.matches("/download/yxqn-\\d+\\.apk")) {
                // The update package app/version links to, as UpdatePresenter's RxDownload fetches it.
                send(ex, 200, "application/vnd.android.package-archive", updatePackage(path.replaceAll("\\D", "")));
            } else if ((method.equals("PUT") || method.equals("POST")) && uploadsRefused) {
                ex.getResponseHeaders().add("x-oss-request-id", UserState.randomHex(12));
                send(ex, 403, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>AccessDenied</Code>"
                        + "<Message>You have no right to access this object.</Message></Error>").getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT") || method.equals("POST")) {
                uploads.put(path, body);
                servePublicly();
                ex.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
                send(ex, 200, "text/plain", new byte[0]);
            } else if (uploads.containsKey(path)) {
                send(ex, 200, "application/octet-stream", uploads.get(path));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", envelope(ERROR, "服务异常", null));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String method, String path, byte[] body) throws IOException {
        Req r = new Req(method, path);
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = new JsonParser().parse(text).getAsJsonObject();
        } else if (!text.isEmpty()) {
            Map<String, List<String>> form = new LinkedHashMap<>();
            parseForm(text, form);
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                r.body.addProperty(e.getKey(), e.getValue().get(0));
            }
        }
        r.token = ex.getRequestHeaders().getFirst("token");
        lastHeaders = ex.getRequestHeaders();
        Handler route = routes.get(method + " " + path);
        if (route == null && method.equals("GET") && (path.startsWith("job/") || path.startsWith("company/"))) {
            // app/job/{jobId} and app/company/{id}
            String id = path.substring(path.indexOf('/') + 1);
            route = path.startsWith("job/") ? q -> users.jobDetail(q, id) : q -> users.companyDetail(id);
        }
        if (route == null) {
            send(ex, 404, "application/json", envelope(ERROR, "no such path: " + path, null));
            return;
        }
        r.user = users.userForToken(r.token);
        byte[] out;
        if (needsUser.contains(method + " " + path) && r.user == null) {
            out = envelope(NOT_LOGGED_IN, "请先登录", null);
        } else {
            // One call at a time against the state, answered before the next one changes it.
            try {
                synchronized (users) {
                    out = envelope(OK, "success", route.handle(r));
                }
            } catch (Fail f) {
                out = envelope(f.code, f.getMessage(), null);
            }
        }
        send(ex, 200, "application/json;charset=UTF-8", out);
    }

    static byte[] envelope(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void parseForm(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /**
     * The bytes served as the update for version code: a zip holding one placeholder entry (no manifest, no
     * code), enough for the app to download it and hand the file to the installer.
     */
    static byte[] updatePackage(String code) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("placeholder.txt"));
            zip.write(("yxqn update " + code + ", a stand-in package from the local server\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A seed picture (a company's logo or photo): one plain colour from its path, logos square. */
    static byte[] picturePng(String path) throws IOException {
        boolean logo = path.endsWith("-logo.png");
        int width = logo ? 160 : 480, height = logo ? 160 : 320;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, java.awt.Color.HSBtoRGB((path.hashCode() & 0xFF) / 256f, 0.5f, 0.85f));
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A 25x25-module square pattern drawn from the params' hash, 8 px a module, as a PNG. */
    static byte[] qrcodePng(String params) throws IOException {
        int modules = 25, scale = 8;
        BufferedImage img = new BufferedImage(modules * scale, modules * scale, BufferedImage.TYPE_INT_RGB);
        long seed = params.hashCode();
        java.util.Random rnd = new java.util.Random(seed);
        for (int y = 0; y < modules; y++) {
            for (int x = 0; x < modules; x++) {
                boolean finder = (x < 7 || x >= modules - 7) && y < 7 || x < 7 && y >= modules - 7;
                boolean dark = finder ? (Math.max(Math.abs(x % (modules - 7) - 3), Math.abs(y % (modules - 7) - 3)) != 2)
                        : rnd.nextBoolean();
                int rgb = dark ? 0x000000 : 0xFFFFFF;
                for (int dy = 0; dy < scale; dy++) {
                    for (int dx = 0; dx < scale; dx++) {
                        img.setRGB(x * scale + dx, y * scale + dy, rgb);
                    }
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
