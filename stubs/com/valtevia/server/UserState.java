/*
 * Part of the stand-in for the app's backend (see AppServer): users, SMS codes, tokens and each
 * user's own state (collections, résumé, applications and their steps, messages, lookMe/collectMe,
 * reports). Times go out as millisecond strings, as the app's TimeFormatter reads them.
 */
package com.valtevia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.valtevia.server.JobCatalog.s;

final class UserState {
    /** Application statuses (StatusConstant.deliveryStatus): applied, screened, interview, interviewed, hired, unsuitable. */
    static final String APPLIED = "21", SCREENED = "22", INTERVIEW = "23", INTERVIEWED = "24", HIRED = "25", UNSUITED = "26";
    static final String BATCH = "31", SYSTEM_TYPE = "20", DELIVERY_TYPE = "10", LOOK_ME = "71", COLLECT_ME = "72";
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final int DIRECT_SLOT_MINUTES = 30, DIRECT_DAYS = 3;
    private static final String[][] DIRECT_WINDOWS = {{"09:00", "12:00"}, {"14:00", "18:00"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JobCatalog catalog;
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, List<String[]>> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> wechatCodes = new HashMap<>(), oneKeyTokens = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int seq = 1000;

    static final class User {
        final JsonObject info = new JsonObject(), resume = new JsonObject();
        String openId;
        final Map<String, Long> collected = new LinkedHashMap<>();
        final List<Application> applications = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** jobId to {time, read} for the jobs whose recruiters viewed or collected this user's résumé. */
        final Map<String, JsonObject> lookMe = new LinkedHashMap<>(), collectMe = new LinkedHashMap<>();

        String id() {
            return s(info, "userId");
        }
    }

    static final class Application {
        final JsonObject a = new JsonObject();
        final List<JsonObject> steps = new ArrayList<>();
        User user;

        String get(String k) {
            return s(a, k);
        }
    }

    UserState(JobCatalog catalog) {
        this.catalog = catalog;
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    // ---- sign-in ----

    private static void checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new AppServer.Fail("手机号格式不正确");
        }
    }

    Object sendSms(String phone, String businessType) {
        checkPhone(phone);
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        List<String[]> codes = smsCodes.computeIfAbsent(phone, k -> new ArrayList<>());
        codes.removeIf(c -> c[0].equals(String.valueOf(businessType)));
        codes.add(new String[]{String.valueOf(businessType), code, String.valueOf(System.currentTimeMillis() + CODE_LIFE), "0"});
        lastCodes.put(phone, code);
        System.out.println("[app-server] SMS to " + phone + " (business type " + businessType + "): 验证码 " + code);
        return null;
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A code sent to the phone, unexpired, used once; five wrong tries spend it. */
    private void checkCode(String phone, String code) {
        List<String[]> codes = smsCodes.get(phone);
        if (codes != null) {
            codes.removeIf(c -> Long.parseLong(c[2]) < System.currentTimeMillis() || Integer.parseInt(c[3]) >= 5);
        }
        if (codes == null || codes.isEmpty()) {
            throw new AppServer.Fail("验证码已失效，请重新获取");
        }
        for (String[] c : codes) {
            if (c[1].equals(code)) {
                smsCodes.remove(phone);
                return;
            }
        }
        for (String[] c : codes) {
            c[3] = String.valueOf(Integer.parseInt(c[3]) + 1);
        }
        throw new AppServer.Fail("验证码错误");
    }

    User byPhone(String phone) {
        for (User u : usersById.values()) {
            if (phone.equals(s(u.info, "phone"))) {
                return u;
            }
        }
        return null;
    }

    private User newUser(String phone) {
        User u = new User();
        String id = String.valueOf(++seq);
        u.info.addProperty("userId", id);
        u.info.addProperty("phone", phone);
        u.info.addProperty("bindTime", phone == null ? null : now());
        for (String k : new String[]{"userName", "sex", "birthday", "province", "city", "area", "userIdentity", "education",
                "workingLife", "headerImg"}) {
            u.info.addProperty(k, "");
        }
        u.resume.addProperty("resumeId", "r" + id);
        u.resume.addProperty("userId", id);
        u.resume.addProperty("createTime", now());
        u.resume.add("workHistories", new JsonArray());
        u.resume.add("eduHistories", new JsonArray());
        u.resume.add("ptWishJobs", new JsonArray());
        u.resume.addProperty("lazyModeStatus", "11");
        usersById.put(id, u);
        addMessage(u, SYSTEM_TYPE, "1", "欢迎使用", "注册成功，完善简历可以更快找到工作。", null);
        return u;
    }

    private JsonObject session(User u) {
        String token = randomHex(16);
        sessions.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("userId", u.id());
        o.addProperty("phone", s(u.info, "phone"));
        return o;
    }

    User userForToken(String token) {
        synchronized (this) {
            return token == null ? null : sessions.get(token);
        }
    }

    Object loginWithCode(String phone, String code) {
        checkPhone(phone);
        checkCode(phone, code);
        User u = byPhone(phone);
        return session(u != null ? u : newUser(phone));
    }

    synchronized String issueWechatCode(String openId) {
        String code = randomHex(12);
        wechatCodes.put(code, openId);
        return code;
    }

    synchronized String issueOneKeyToken(String phone) {
        String token = randomHex(20);
        oneKeyTokens.put(token, phone);
        return token;
    }

    /** A WeChat code this server issued, once: the openId's user (a new one without a phone at first). */
    Object loginWithWechat(String code) {
        String openId = wechatCodes.remove(code);
        if (openId == null) {
            throw new AppServer.Fail("微信授权已失效，请重新授权");
        }
        for (User u : usersById.values()) {
            if (openId.equals(u.openId)) {
                return session(u);
            }
        }
        User u = newUser(null);
        u.openId = openId;
        return session(u);
    }

    Object loginWithOneKey(String token) {
        String phone = oneKeyTokens.remove(token);
        if (phone == null) {
            throw new AppServer.Fail("一键登录失败，请使用验证码登录");
        }
        User u = byPhone(phone);
        return session(u != null ? u : newUser(phone));
    }

    Object logout(String token) {
        sessions.remove(token);
        return null;
    }

    Object updateUser(AppServer.Req r) {
        String[][] fields = {{"avatarUrl", "headerImg"}, {"userName", "userName"}, {"sex", "sex"}, {"birthday", "birthday"},
                {"province", "province"}, {"city", "city"}, {"area", "area"}, {"userIdentity", "userIdentity"},
                {"education", "education"}, {"workingLife", "workingLife"}};
        for (String[] f : fields) {
            if (r.p(f[0]) != null) {
                r.user.info.addProperty(f[1], r.p(f[0]));
            }
        }
        r.user.resume.addProperty("userName", s(r.user.info, "userName"));
        return null;
    }

    /** Binds a phone to the signed-in (WeChat) user; a phone already registered takes the WeChat id over. */
    Object bindPhone(AppServer.Req r, String phone, String code) {
        checkPhone(phone);
        checkCode(phone, code);
        User owner = byPhone(phone);
        JsonObject out = new JsonObject();
        if (owner != null && owner != r.user) {
            if (r.user.openId != null) {
                owner.openId = r.user.openId;
                r.user.openId = null;
            }
            sessions.remove(r.token);
            return session(owner);
        }
        r.user.info.addProperty("phone", phone);
        r.user.info.addProperty("bindTime", now());
        out.addProperty("token", r.token);
        return out;
    }

    Object verifyPhone(User u, String phone, String code) {
        if (!phone.equals(s(u.info, "phone"))) {
            throw new AppServer.Fail("手机号与当前账号不一致");
        }
        checkCode(phone, code);
        return null;
    }

    Object modifyPhone(User u, String phone, String code) {
        checkPhone(phone);
        User owner = byPhone(phone);
        if (owner != null && owner != u) {
            throw new AppServer.Fail("该手机号已被其他账号绑定");
        }
        checkCode(phone, code);
        u.info.addProperty("phone", phone);
        u.info.addProperty("bindTime", now());
        return null;
    }

    Object shiftLazyMode(AppServer.Req r) {
        for (String k : new String[]{"expectedCity", "hopeJob", "hopeRecruitType", "hopeWages"}) {
            if (r.p(k) != null) {
                r.user.resume.addProperty(k, r.p(k));
            }
        }
        r.user.resume.addProperty("lazyModeStatus", r.req("modeStatus"));
        r.user.resume.addProperty("updateTime", now());
        return null;
    }

    /** The signed-in user's wished job types (résumé hopeJob and ptWishJobs), or null when nobody is. */
    Set<String> hopeJobs(AppServer.Req r) {
        User u = userForToken(r.token);
        if (u == null) {
            return null;
        }
        Set<String> out = new LinkedHashSet<>();
        String hope = s(u.resume, "hopeJob");
        if (hope != null) {
            for (String t : hope.split(",")) {
                if (!t.trim().isEmpty()) {
                    out.add(t.trim());
                }
            }
        }
        for (JsonElement w : u.resume.getAsJsonArray("ptWishJobs")) {
            if (w.isJsonObject() && s(w.getAsJsonObject(), "type") != null) {
                out.add(s(w.getAsJsonObject(), "type"));
            }
        }
        return out;
    }

    // ---- jobs as the user sees them ----

    private Application applicationFor(User u, String jobId) {
        if (u != null) {
            for (Application a : u.applications) {
                if (jobId.equals(a.get("jobId"))) {
                    return a;
                }
            }
        }
        return null;
    }

    /** A job as JobData reads it: the seed job with its company and this user's collection and application. */
    JsonObject jobView(User u, JsonObject job, Double lat, Double lng) {
        JsonObject v = job.deepCopy();
        JsonObject c = catalog.companies.get(s(job, "comRecruitId"));
        for (String k : new String[]{"comName", "abbr", "comBrief", "scaleName", "tradeTypeName", "enterpriseTypeName", "level"}) {
            v.addProperty(k, s(c, k));
        }
        v.addProperty("companyName", s(c, "comName"));
        v.addProperty("comRecruitName", s(c, "comName"));
        v.add("slideImages", c.get("slideImages"));
        v.add("imgUrls", c.get("imgUrls"));
        // Welfare, pay time, education and experience go out as the names the app shows; filters use the values.
        JsonArray welfare = new JsonArray();
        for (String w : JobCatalog.strings(job.getAsJsonArray("postWelfare"))) {
            welfare.add(catalog.nameOf(null, w));
        }
        v.add("postWelfare", welfare);
        v.addProperty("partTimePayTime", catalog.nameOf("PART_TIME_PAY_TIME", s(job, "partTimePayTime")));
        v.addProperty("education", catalog.nameOf("SCREEN_EDUCATION", s(job, "education")));
        v.addProperty("workExperience", catalog.nameOf("WORK_LIFT", s(job, "workExperience")));
        v.addProperty("salary", "21".equals(s(job, "recruitType")) ? s(job, "partTimeWage") + s(job, "partTimeWageUnit")
                : s(job, "wagesMin") + "-" + s(job, "wagesMax") + "元/月");
        if (lat != null && lng != null) {
            v.addProperty("distance", JobCatalog.distance(lat, lng, JobCatalog.num(job, "latitude"), JobCatalog.num(job, "longitude")));
        }
        boolean collected = u != null && u.collected.containsKey(s(job, "jobId"));
        v.addProperty("collectionStatus", collected);
        v.addProperty("likeJob", collected);
        Application a = applicationFor(u, s(job, "jobId"));
        v.addProperty("applyStatus", a != null);
        v.addProperty("isApply", a != null);
        if (a != null) {
            for (String k : new String[]{"applyId", "applyTime", "beginTime", "endTime", "commentStatus"}) {
                v.addProperty(k, a.get(k));
            }
            v.addProperty("applyState", a.get("status"));
            v.addProperty("cViewStatus", a.get("cViewStatus"));
        }
        return v;
    }

    /** JobListResponse data: a page of job views plus the user's applications among them (ApplieBean). */
    JsonObject jobList(AppServer.Req r, List<JsonObject> jobs) {
        User u = userForToken(r.token);
        Double lat = r.d("latitude") != null ? r.d("latitude") : r.d("userLat");
        Double lng = r.d("longitude") != null ? r.d("longitude") : r.d("userLng");
        JsonObject page = JobCatalog.page(jobs, r.i("pageNum", 1), r.i("pageSize", 20), j -> jobView(u, j, lat, lng));
        JsonArray applies = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            Application a = applicationFor(u, s(e.getAsJsonObject(), "jobId"));
            if (a != null) {
                applies.add(a.a.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("jobs", page);
        data.add("applies", applies);
        return data;
    }

    /** TagJobsResponse / JobPriorityData data: {jobs: [...]} with at most limit jobs. */
    JsonObject jobsOnly(AppServer.Req r, List<JsonObject> jobs, int limit) {
        User u = userForToken(r.token);
        JsonArray list = new JsonArray();
        for (JsonObject j : jobs.subList(0, Math.min(limit, jobs.size()))) {
            list.add(jobView(u, j, r.d("latitude"), r.d("longitude")));
        }
        JsonObject data = new JsonObject();
        data.add("jobs", list);
        return data;
    }

    /** MapJobInfoResponse data (JobInfoBean): jobInfo and, once applied, applyInfo; counts a view. */
    Object jobDetail(AppServer.Req r, String jobId) {
        JsonObject job = catalog.jobById.get(jobId);
        if (job == null) {
            throw new AppServer.Fail("职位不存在或已下架");
        }
        job.addProperty("clickNum", String.valueOf((int) JobCatalog.num(job, "clickNum") + 1));
        User u = r.user;
        JsonObject data = new JsonObject();
        data.add("jobInfo", jobView(u, job, r.d("latitude"), r.d("longitude")));
        Application a = applicationFor(u, jobId);
        data.add("applyInfo", a == null ? null : a.a.deepCopy());
        return data;
    }

    /** CompanyInfoResponse data: {companyInfo: CompanyInfoBean}. */
    Object companyDetail(String id) {
        JsonObject c = catalog.companies.get(id);
        if (c == null) {
            throw new AppServer.Fail("企业不存在");
        }
        JsonObject data = new JsonObject();
        data.add("companyInfo", catalog.companyView(c));
        return data;
    }

    /** JobFastListResponse data: jobs like the given one (same type, same city) not yet applied for. */
    Object oneKeyRecommend(AppServer.Req r) {
        JsonObject job = r.p("jobId") == null ? null : catalog.jobById.get(r.p("jobId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject j : catalog.jobs) {
            boolean like = job == null || s(j, "fatherType").equals(s(job, "fatherType")) && s(j, "cityCode").equals(s(job, "cityCode"));
            if (like && j != job && applicationFor(r.user, s(j, "jobId")) == null) {
                out.add(j);
            }
        }
        JsonObject data = jobsOnly(r, out, 10);
        for (JsonElement e : data.getAsJsonArray("jobs")) {
            e.getAsJsonObject().addProperty("check", true);
        }
        return data;
    }

    // ---- collections ----

    Object collections(AppServer.Req r) {
        List<JsonObject> jobs = new ArrayList<>();
        List<String> ids = new ArrayList<>(r.user.collected.keySet());
        java.util.Collections.reverse(ids);
        for (String id : ids) {
            jobs.add(catalog.jobById.get(id));
        }
        return jobList(r, jobs);
    }

    /** Collects the job, or uncollects it when collected: CollectonResponse data {collectionStatus}. */
    Object toggleCollection(User u, String jobId) {
        if (!catalog.jobById.containsKey(jobId)) {
            throw new AppServer.Fail("职位不存在");
        }
        boolean now = u.collected.remove(jobId) == null;
        if (now) {
            u.collected.put(jobId, System.currentTimeMillis());
        }
        JsonObject data = new JsonObject();
        data.addProperty("collectionStatus", now);
        return data;
    }

    // ---- résumé ----

    Object resume(User u) {
        JsonObject r = u.resume;
        int work = r.getAsJsonArray("workHistories").size(), edu = r.getAsJsonArray("eduHistories").size();
        r.addProperty("userName", s(u.info, "userName"));
        r.addProperty("workHistoriesNum", String.valueOf(work));
        r.addProperty("eduHistoriesNum", String.valueOf(edu));
        r.addProperty("workInfoFlag", work > 0 ? "1" : "0");
        r.addProperty("eduInfoFlag", edu > 0 ? "1" : "0");
        r.addProperty("baseInfoFlag", s(r, "hopeJob") != null && !s(r, "hopeJob").isEmpty() ? "1" : "0");
        JsonArray hopeList = new JsonArray();
        if (s(r, "hopeJob") != null) {
            for (String t : s(r, "hopeJob").split(",")) {
                if (!t.trim().isEmpty()) {
                    hopeList.add(catalog.typeName(t.trim()).isEmpty() ? t.trim() : catalog.typeName(t.trim()));
                }
            }
        }
        r.add("hopeJobList", hopeList);
        return r;
    }

    /** résumé base: the form fields or the JSON body (hopeJob, hopeWages, workingStatus, ptWishJobs, ...). */
    Object updateResumeBase(AppServer.Req r) {
        if (r.body.entrySet().isEmpty()) {
            throw new AppServer.Fail("没有要保存的内容");
        }
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("resumeId") && !e.getKey().equals("userId")) {
                r.user.resume.add(e.getKey(), e.getValue());
            }
        }
        r.user.resume.addProperty("updateTime", now());
        return null;
    }

    /** work/edu update: the posted list replaces the stored one; new entries get ids. */
    Object replaceHistories(User u, JsonObject body, String key, String idKey) {
        JsonElement list = body.get(key);
        if (list == null || !list.isJsonArray()) {
            throw new AppServer.Fail(key + " 不能为空");
        }
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            if (s(h, idKey) == null || s(h, idKey).isEmpty()) {
                h.addProperty(idKey, randomHex(6));
            }
            h.addProperty("resumeId", s(u.resume, "resumeId"));
            if (h.get("createTime") == null || h.get("createTime").getAsLong() == 0) {
                h.addProperty("createTime", System.currentTimeMillis());
            }
        }
        u.resume.add(key, list);
        u.resume.addProperty("updateTime", now());
        return null;
    }

    // ---- applications ----

    private Application findApplication(User u, String applyId) {
        for (Application a : u.applications) {
            if (applyId.equals(a.get("applyId"))) {
                return a;
            }
        }
        throw new AppServer.Fail("投递记录不存在");
    }

    private static final Map<String, String> STEP_TITLES = new HashMap<>();

    static {
        String[][] t = {{APPLIED, "投递成功，待查看"}, {SCREENED, "通过初筛"}, {INTERVIEW, "待面试"}, {INTERVIEWED, "等待结果"},
                {HIRED, "已录用"}, {UNSUITED, "不合适"}};
        for (String[] x : t) {
            STEP_TITLES.put(x[0], x[1]);
        }
    }

    private void step(Application a, String status, String interviewTime, String remark) {
        JsonObject job = catalog.jobById.get(a.get("jobId"));
        JsonObject c = catalog.companies.get(s(job, "comRecruitId"));
        JsonObject st = new JsonObject();
        st.addProperty("status", status);
        st.addProperty("type", status);
        st.addProperty("title", STEP_TITLES.get(status));
        st.addProperty("content", STEP_TITLES.get(status));
        st.addProperty("time", now());
        st.addProperty("address", s(job, "site"));
        st.addProperty("phone", s(job, "linkPhone"));
        st.addProperty("userName", s(job, "linkMan"));
        st.addProperty("interviewTime", interviewTime);
        st.addProperty("remark", remark);
        st.addProperty("brightFlag", true);
        for (JsonObject old : a.steps) {
            old.addProperty("brightFlag", false);
        }
        a.steps.add(st);
        a.a.addProperty("status", status);
        a.a.addProperty("updateTime", now());
        JsonObject obj = new JsonObject();
        obj.addProperty("jobTitle", s(job, "title"));
        obj.addProperty("comName", s(c, "comName"));
        obj.addProperty("applyId", a.get("applyId"));
        obj.addProperty("linkMan", s(job, "linkMan"));
        obj.addProperty("linkPhone", s(job, "linkPhone"));
        obj.addProperty("interviewAddr", s(job, "site"));
        obj.addProperty("interviewTime", interviewTime);
        obj.addProperty("lat", s(job, "latitude"));
        obj.addProperty("lon", s(job, "longitude"));
        obj.addProperty("reason", UNSUITED.equals(status) ? remark : null);
        obj.addProperty("entryData", HIRED.equals(status) ? interviewTime : null);
        addMessage(a.user, DELIVERY_TYPE, status, STEP_TITLES.get(status), s(job, "title") + " · " + s(c, "comName"), obj);
    }

    /** apply and directApply (with an interview slot from direct/time); cancel withdraws an application. */
    Object apply(User u, String jobId, String begin, String end, boolean cancel) {
        JsonObject job = catalog.jobById.get(jobId);
        if (job == null) {
            throw new AppServer.Fail("职位不存在或已下架");
        }
        Application existing = applicationFor(u, jobId);
        JsonObject data = new JsonObject();
        if (cancel) {
            if (existing == null) {
                throw new AppServer.Fail("尚未报名该职位");
            }
            u.applications.remove(existing);
            data.addProperty("applyStatus", true);
            data.addProperty("msg", "已取消报名");
            return data;
        }
        if (existing != null) {
            data.addProperty("applyStatus", false);
            data.addProperty("msg", "您已报名该职位");
            data.addProperty("applyId", existing.get("applyId"));
            return data;
        }
        if (begin != null) {
            checkSlot(job, begin, end);
        }
        Application a = new Application();
        a.user = u;
        a.a.addProperty("applyId", "a" + (++seq));
        a.a.addProperty("userId", u.id());
        a.a.addProperty("jobId", jobId);
        a.a.addProperty("jobTitle", s(job, "title"));
        a.a.addProperty("comId", s(job, "comId"));
        a.a.addProperty("comRecruitId", s(job, "comRecruitId"));
        a.a.addProperty("applyTime", now());
        a.a.addProperty("applyType", begin != null ? "1" : "0");
        a.a.addProperty("beginTime", begin);
        a.a.addProperty("endTime", end);
        a.a.addProperty("commentStatus", "0");
        a.a.addProperty("viewStatus", 0);
        a.a.addProperty("cViewStatus", "0");
        a.a.addProperty("delStatus", "0");
        a.a.addProperty("collectionStatus", String.valueOf(u.collected.containsKey(jobId)));
        u.applications.add(0, a);
        step(a, APPLIED, null, null);
        if (begin != null) {
            step(a, INTERVIEW, begin, "直面预约");
        }
        data.addProperty("applyStatus", true);
        data.addProperty("msg", begin != null ? "预约成功" : "报名成功");
        data.addProperty("applyId", a.get("applyId"));
        return data;
    }

    private boolean booked(String jobId, long begin) {
        for (User other : usersById.values()) {
            for (Application a : other.applications) {
                if (jobId.equals(a.get("jobId")) && String.valueOf(begin).equals(a.get("beginTime"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The slot must be one direct/time offers: a 30-minute step inside a window of the coming days, free. */
    private void checkSlot(JsonObject job, String begin, String end) {
        if (!"1".equals(s(job, "isDirectInterview"))) {
            throw new AppServer.Fail("该职位不支持直接面试");
        }
        long b, e;
        try {
            b = Long.parseLong(begin);
            e = Long.parseLong(end);
        } catch (NumberFormatException x) {
            throw new AppServer.Fail("面试时间格式不正确");
        }
        LocalDateTime start = LocalDateTime.ofInstant(Instant.ofEpochMilli(b), ZoneId.systemDefault());
        LocalDate today = LocalDate.now();
        boolean inWindow = false;
        for (String[] w : DIRECT_WINDOWS) {
            LocalTime from = LocalTime.parse(w[0]), to = LocalTime.parse(w[1]);
            LocalTime t = start.toLocalTime();
            inWindow |= !t.isBefore(from) && t.isBefore(to) && (t.toSecondOfDay() - from.toSecondOfDay()) % (DIRECT_SLOT_MINUTES * 60) == 0;
        }
        if (!inWindow || e - b != DIRECT_SLOT_MINUTES * 60_000L || b < System.currentTimeMillis()
                || start.toLocalDate().isBefore(today) || !start.toLocalDate().isBefore(today.plusDays(DIRECT_DAYS))) {
            throw new AppServer.Fail("请选择可预约的面试时间");
        }
        if (booked(s(job, "jobId"), b)) {
            throw new AppServer.Fail("该时间段已被预约，请选择其他时间");
        }
    }

    /** DirectTimeBean data: the coming days with their windows (the app cuts them by costTime) and bookings. */
    Object directTime(String jobId) {
        JsonObject job = catalog.jobById.get(jobId);
        if (job == null || !"1".equals(s(job, "isDirectInterview"))) {
            throw new AppServer.Fail("该职位不支持直接面试");
        }
        JsonArray applies = new JsonArray();
        for (int i = 0; i < DIRECT_DAYS; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("localDate", day.toString());
            bean.addProperty("week", day.getDayOfWeek().getValue() % 7 + 1);
            bean.addProperty("costTime", DIRECT_SLOT_MINUTES);
            JsonArray windows = new JsonArray(), booked = new JsonArray();
            for (String[] w : DIRECT_WINDOWS) {
                JsonObject t = new JsonObject();
                t.addProperty("beginTime", w[0]);
                t.addProperty("endTime", w[1]);
                t.addProperty("isAm", LocalTime.parse(w[0]).isBefore(LocalTime.NOON));
                windows.add(t);
            }
            for (User u : usersById.values()) {
                for (Application a : u.applications) {
                    if (jobId.equals(a.get("jobId")) && a.get("beginTime") != null) {
                        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(a.get("beginTime"))), ZoneId.systemDefault());
                        if (at.toLocalDate().equals(day)) {
                            JsonObject b = new JsonObject();
                            b.addProperty("time", at.toLocalTime().toString());
                            String phone = s(u.info, "phone");
                            b.addProperty("phone", phone == null ? "" : phone.substring(0, 3) + "****" + phone.substring(7));
                            booked.add(b);
                        }
                    }
                }
            }
            bean.add("timeIntervals", windows);
            bean.add("list", booked);
            applies.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("applies", applies);
        return data;
    }

    /** One-key batch apply: the raw JSON post {jobIds, reportChannel}; one summary message. */
    Object batchApply(AppServer.Req r) {
        List<String> ids = r.list("jobIds");
        if (ids.isEmpty()) {
            throw new AppServer.Fail("请选择报名的岗位");
        }
        JsonArray titles = new JsonArray();
        int applied = 0;
        for (String id : ids) {
            if (catalog.jobById.containsKey(id) && applicationFor(r.user, id) == null) {
                apply(r.user, id, null, null, false);
                titles.add(s(catalog.jobById.get(id), "title"));
                applied++;
            }
        }
        JsonObject obj = new JsonObject();
        obj.add("jobTitles", titles);
        addMessage(r.user, DELIVERY_TYPE, BATCH, "一键报名成功", "已报名 " + applied + " 个职位", obj);
        JsonObject data = new JsonObject();
        data.addProperty("count", applied);
        return data;
    }

    /** apply/history: the user's applications (by status when given) as job views, newest first. */
    Object history(AppServer.Req r) {
        String status = r.p("status");
        List<JsonObject> jobs = new ArrayList<>();
        for (Application a : r.user.applications) {
            if (JobCatalog.empty(status) || status.equals(a.get("status"))) {
                jobs.add(catalog.jobById.get(a.get("jobId")));
            }
        }
        return jobList(r, jobs);
    }

    /** PostSchedultResponse data: the job and the application's steps (PostPropgress.Data). */
    Object progress(User u, String applyId) {
        Application a = findApplication(u, applyId);
        JsonObject data = new JsonObject();
        data.add("jobInfo", jobView(u, catalog.jobById.get(a.get("jobId")), null, null));
        JsonArray list = new JsonArray();
        for (JsonObject st : a.steps) {
            list.add(st);
        }
        data.add("list", list);
        return data;
    }

    Object comment(AppServer.Req r) {
        Application a = findApplication(r.user, r.req("applyId"));
        if ("1".equals(a.get("commentStatus"))) {
            throw new AppServer.Fail("已评价过该职位");
        }
        JsonObject c = new JsonObject();
        for (String k : new String[]{"type", "envLevel", "realLevel", "totalLevel", "reasonType", "reasonDesc"}) {
            c.addProperty(k, r.p(k));
        }
        c.addProperty("time", now());
        a.a.add("comment", c);
        a.a.addProperty("commentStatus", "1");
        return null;
    }

    /** The recruiter's side: moves an application on, records that the résumé was viewed (and collected). */
    Object companyAdvance(String applyId, String status, String interviewTime, String remark, boolean collect) {
        if (!STEP_TITLES.containsKey(status) || APPLIED.equals(status)) {
            throw new AppServer.Fail("status 应为 22-26");
        }
        for (User u : usersById.values()) {
            for (Application a : u.applications) {
                if (applyId.equals(a.get("applyId"))) {
                    step(a, status, interviewTime, remark);
                    a.a.addProperty("cViewStatus", "1");
                    a.a.addProperty("viewStatus", 1);
                    mark(u.lookMe, a.get("jobId"));
                    if (collect) {
                        mark(u.collectMe, a.get("jobId"));
                    }
                    return a.a;
                }
            }
        }
        throw new AppServer.Fail("投递记录不存在");
    }

    private static void mark(Map<String, JsonObject> entries, String jobId) {
        JsonObject e = new JsonObject();
        e.addProperty("time", now());
        e.addProperty("read", false);
        entries.remove(jobId);
        entries.put(jobId, e);
    }

    // ---- messages ----

    private static void addMessage(User u, String msgType, String detailType, String title, String content, JsonObject obj) {
        JsonObject m = new JsonObject();
        m.addProperty("msgId", randomHex(6));
        m.addProperty("msgType", msgType);
        m.addProperty("msgDetailType", detailType);
        m.addProperty("msgTitle", title);
        m.addProperty("msgContent", content);
        m.addProperty("msgCreateTime", now());
        m.addProperty("createTime", now());
        m.addProperty("msgStatus", "0");
        if (obj != null) {
            m.add("msgObj", obj);
            for (String k : new String[]{"jobTitle", "comName", "applyId", "linkMan", "linkPhone", "interviewAddr", "interviewTime",
                    "lat", "lon", "reason", "entryData"}) {
                m.add(k, obj.get(k));
            }
        }
        u.messages.add(0, m);
    }

    private static int unread(User u, String msgType) {
        int n = 0;
        for (JsonObject m : u.messages) {
            n += msgType.equals(s(m, "msgType")) && "0".equals(s(m, "msgStatus")) ? 1 : 0;
        }
        return n;
    }

    private static JsonObject latest(User u, String msgType) {
        for (JsonObject m : u.messages) {
            if (msgType.equals(s(m, "msgType"))) {
                return m;
            }
        }
        return null;
    }

    private static int unreadEntries(Map<String, JsonObject> entries) {
        int n = 0;
        for (JsonObject e : entries.values()) {
            n += e.get("read").getAsBoolean() ? 0 : 1;
        }
        return n;
    }

    /** HomeMessageRedBean data: unread counts and the latest system and delivery messages. */
    Object messageIndex(User u) {
        JsonObject d = new JsonObject();
        int interviews = 0;
        for (Application a : u.applications) {
            interviews += INTERVIEW.equals(a.get("status")) ? 1 : 0;
        }
        d.addProperty("waitInterviewNum", String.valueOf(interviews));
        d.addProperty("lookMeNum", String.valueOf(unreadEntries(u.lookMe)));
        d.addProperty("collectMeNum", String.valueOf(unreadEntries(u.collectMe)));
        JsonObject sys = latest(u, SYSTEM_TYPE), del = latest(u, DELIVERY_TYPE);
        d.addProperty("system", String.valueOf(unread(u, SYSTEM_TYPE)));
        d.addProperty("systemContent", s(sys, "msgContent"));
        d.addProperty("systemDate", s(sys, "msgCreateTime"));
        d.addProperty("applyJobs", String.valueOf(unread(u, DELIVERY_TYPE)));
        d.addProperty("applyJobsContent", s(del, "msgTitle"));
        d.addProperty("applyJobsDate", s(del, "msgCreateTime"));
        return d;
    }

    /** msg/list: system messages for msgType 20, delivery messages otherwise; a page of them. */
    Object messages(AppServer.Req r) {
        String type = SYSTEM_TYPE.equals(r.p("msgType")) ? SYSTEM_TYPE : DELIVERY_TYPE;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : r.user.messages) {
            if (type.equals(s(m, "msgType"))) {
                list.add(m);
            }
        }
        return JobCatalog.page(list, r.i("pageNum", 1), r.i("pageSize", 20), JsonObject::deepCopy);
    }

    /** HistoryMsgData data: the user's applications counted by stage. */
    Object applyCounts(User u) {
        Map<String, Integer> n = new HashMap<>();
        for (Application a : u.applications) {
            n.merge(a.get("status"), 1, Integer::sum);
        }
        JsonObject d = new JsonObject();
        d.addProperty("easyScreen", String.valueOf(n.getOrDefault(SCREENED, 0)));
        d.addProperty("waitInterview", String.valueOf(n.getOrDefault(INTERVIEW, 0)));
        d.addProperty("employed", String.valueOf(n.getOrDefault(HIRED, 0)));
        d.addProperty("unsuited", String.valueOf(n.getOrDefault(UNSUITED, 0)));
        return d;
    }

    /** Marks read: 20 the system messages, 71 lookMe, 72 collectMe, anything else the delivery messages. */
    Object clearStatus(User u, String status) {
        if (LOOK_ME.equals(status) || COLLECT_ME.equals(status)) {
            for (JsonObject e : (LOOK_ME.equals(status) ? u.lookMe : u.collectMe).values()) {
                e.addProperty("read", true);
            }
            return null;
        }
        String type = SYSTEM_TYPE.equals(status) ? SYSTEM_TYPE : DELIVERY_TYPE;
        for (JsonObject m : u.messages) {
            if (type.equals(s(m, "msgType"))) {
                m.addProperty("msgStatus", "1");
            }
        }
        return null;
    }

    Object readLookOrCollect(User u, String jobId, String channel) {
        for (Map<String, JsonObject> entries : new ArrayList<>(java.util.Arrays.asList(
                COLLECT_ME.equals(channel) ? null : u.lookMe, LOOK_ME.equals(channel) ? null : u.collectMe))) {
            if (entries != null && entries.containsKey(jobId)) {
                entries.get(jobId).addProperty("read", true);
            }
        }
        return null;
    }

    /** lookMe / collectMe: the jobs whose recruiters viewed / collected the résumé, newest first. */
    Object lookOrCollectMe(AppServer.Req r, boolean look) {
        Map<String, JsonObject> entries = look ? r.user.lookMe : r.user.collectMe;
        List<String> ids = new ArrayList<>(entries.keySet());
        java.util.Collections.reverse(ids);
        List<JsonObject> jobs = new ArrayList<>();
        for (String id : ids) {
            jobs.add(catalog.jobById.get(id));
        }
        JsonObject data = jobList(r, jobs);
        for (JsonElement e : data.getAsJsonObject("jobs").getAsJsonArray("list")) {
            JsonObject v = e.getAsJsonObject();
            v.addProperty("lookOrCollectTime", s(entries.get(s(v, "jobId")), "time"));
        }
        return data;
    }

    Object report(AppServer.Req r) {
        String jobId = r.req("jobId");
        if (!catalog.jobById.containsKey(jobId)) {
            throw new AppServer.Fail("职位不存在");
        }
        JsonObject rep = r.body.deepCopy();
        rep.addProperty("userId", r.user.id());
        rep.addProperty("time", now());
        reports.add(rep);
        return null;
    }

    synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }
}
