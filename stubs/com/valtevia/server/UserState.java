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
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.valtevia.server.JobCatalog.copy;
import static com.valtevia.server.JobCatalog.obj;
import static com.valtevia.server.JobCatalog.s;

final class UserState {
    /**
     * Application statuses and progress steps, as StatusConstant.messageStatus and the app's screens read them
     * (PostScheduleActivity: 20 leaves 待查看 ahead, 10 通过初筛; PostHistoryActivity's tabs, ProgressAdapter):
     * applied, viewed, passed screening, awaiting interview, hired, unsuitable. Each with the name the app
     * shows as applyState (PostHistoryAdapter, JobAdapter) and the msgDetailType of its delivery message
     * (MessageAdapter's StatusConstant.deliveryStatus: 21 first, 22 with the interview, 29 with the work
     * start time, 30 with the reason; viewed and screened are plain notices, which 23 and 24 render as).
     */
    static final String APPLIED = "20", VIEWED = "10", SCREENED = "21", INTERVIEW = "22", HIRED = "25", UNSUITED = "26";
    static final String BATCH = "31", SYSTEM_TYPE = "20", DELIVERY_TYPE = "10", LOOK_ME = "71", COLLECT_ME = "72";
    private static final String[][] STEPS = {{APPLIED, "投递成功", "21"}, {VIEWED, "被查看", "24"}, {SCREENED, "通过初筛", "23"},
            {INTERVIEW, "待面试", "22"}, {HIRED, "已录用", "29"}, {UNSUITED, "不合适", "30"}};
    /** commentStatus (StatusConstant.commentStatus): no evaluation yet, open (once an interview is set), evaluated. */
    static final String NOT_EVALUABLE = "0", EVALUABLE = "1", EVALUATED = "2";
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final int SLOT_MINUTES = 30, DIRECT_DAYS = 3;
    private static final String[][] DIRECT_WINDOWS = {{"09:00", "12:00"}, {"14:00", "18:00"}};
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JobCatalog catalog;
    private final Map<String, User> usersById = new LinkedHashMap<>(), sessions = new HashMap<>();
    /** phone to codes sent: {businessType, code, expiry millis, wrong tries}. */
    private final Map<String, List<String[]>> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>(), wechatCodes = new HashMap<>(), oneKeyTokens = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private int seq = 1000;

    static final class User {
        final JsonObject info = new JsonObject(), resume = new JsonObject();
        String openId;
        final Map<String, Long> collected = new LinkedHashMap<>();
        /** Newest first; each holds its ApplieBean fields in a and its steps. */
        final List<Application> applications = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();
        /** jobId to {time, read}: the jobs whose recruiters viewed / collected this user's résumé. */
        final Map<String, JsonObject> lookMe = new LinkedHashMap<>(), collectMe = new LinkedHashMap<>();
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

    private static void check(boolean ok, String msg) {
        if (!ok) {
            throw new AppServer.Fail(msg);
        }
    }

    // ---- sign-in ----

    Object sendSms(String phone, String businessType) {
        check(phone.matches("1\\d{10}"), "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        List<String[]> codes = smsCodes.computeIfAbsent(phone, k -> new ArrayList<>());
        codes.removeIf(c -> c[0].equals(businessType));
        codes.add(new String[]{businessType, code, String.valueOf(System.currentTimeMillis() + CODE_LIFE), "0"});
        lastCodes.put(phone, code);
        System.out.println("[app-server] SMS to " + phone + " (business type " + businessType + "): 验证码 " + code);
        return null;
    }

    synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A code sent to the phone (any business type), unexpired, used once; five wrong tries spend it. */
    private void checkCode(String phone, String code) {
        check(phone.matches("1\\d{10}"), "手机号格式不正确");
        List<String[]> codes = smsCodes.getOrDefault(phone, new ArrayList<>());
        codes.removeIf(c -> Long.parseLong(c[2]) < System.currentTimeMillis() || Integer.parseInt(c[3]) >= 5);
        check(!codes.isEmpty(), "验证码已失效，请重新获取");
        for (String[] c : codes) {
            if (c[1].equals(code)) {
                smsCodes.remove(phone);
                return;
            }
            c[3] = String.valueOf(Integer.parseInt(c[3]) + 1);
        }
        throw new AppServer.Fail("验证码错误");
    }

    User byPhone(String phone) {
        return usersById.values().stream().filter(u -> !phone.isEmpty() && phone.equals(s(u.info, "phone"))).findFirst().orElse(null);
    }

    private User newUser(String phone) {
        User u = new User();
        String id = String.valueOf(++seq);
        copy(obj("userId", id, "phone", phone, "bindTime", phone.isEmpty() ? null : now(), "userName", "", "sex", "",
                "birthday", "", "province", "", "city", "", "area", "", "userIdentity", "", "education", "", "workingLife", "",
                "headerImg", ""), u.info);
        copy(obj("resumeId", "r" + id, "userId", id, "createTime", now(), "workHistories", new JsonArray(),
                "eduHistories", new JsonArray(), "ptWishJobs", new JsonArray(), "lazyModeStatus", "11", "workingStatus", "0",
                "hopeJob", "", "hopeWages", ""), u.resume);
        usersById.put(id, u);
        addMessage(u, SYSTEM_TYPE, "1", "欢迎使用", "注册成功，完善简历可以更快找到工作。", null);
        return u;
    }

    /** TokenInfo data: a new token for the user. */
    private JsonObject session(User u) {
        String token = randomHex(16);
        sessions.put(token, u);
        return obj("token", token, "userId", s(u.info, "userId"), "phone", s(u.info, "phone"));
    }

    synchronized User userForToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    Object loginWithCode(String phone, String code) {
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

    /** A WeChat code this server issued, once: the openId's user (a new one, without a phone ("", as the app reads it), at first). */
    Object loginWithWechat(String code) {
        String openId = wechatCodes.remove(code);
        check(openId != null, "微信授权已失效，请重新授权");
        User u = usersById.values().stream().filter(x -> openId.equals(x.openId)).findFirst().orElseGet(() -> newUser(""));
        u.openId = openId;
        return session(u);
    }

    /** A one-key token this server issued, once: the phone's user. */
    Object loginWithOneKey(String token) {
        String phone = oneKeyTokens.remove(token);
        check(phone != null, "一键登录失败，请使用验证码登录");
        User u = byPhone(phone);
        return session(u != null ? u : newUser(phone));
    }

    Object logout(String token) {
        sessions.remove(token);
        return null;
    }

    Object updateUser(AppServer.Req r) {
        for (String k : new String[]{"avatarUrl", "userName", "sex", "birthday", "province", "city", "area", "userIdentity",
                "education", "workingLife"}) {
            if (r.p(k) != null) {
                r.user.info.addProperty(k.equals("avatarUrl") ? "headerImg" : k, r.p(k));
            }
        }
        return null;
    }

    /** Binds a phone to the signed-in (WeChat) user; a phone already registered takes the WeChat id over. */
    Object bindPhone(AppServer.Req r, String phone, String code) {
        checkCode(phone, code);
        User owner = byPhone(phone);
        if (owner != null && owner != r.user) {
            owner.openId = r.user.openId != null ? r.user.openId : owner.openId;
            r.user.openId = null;
            sessions.remove(r.token);
            return session(owner);
        }
        copy(obj("phone", phone, "bindTime", now()), r.user.info);
        return obj("token", r.token);
    }

    Object verifyPhone(User u, String phone, String code) {
        check(phone.equals(s(u.info, "phone")), "手机号与当前账号不一致");
        checkCode(phone, code);
        return null;
    }

    Object modifyPhone(User u, String phone, String code) {
        User owner = byPhone(phone);
        check(owner == null || owner == u, "该手机号已被其他账号绑定");
        checkCode(phone, code);
        copy(obj("phone", phone, "bindTime", now()), u.info);
        return null;
    }

    Object shiftLazyMode(AppServer.Req r) {
        for (String k : new String[]{"expectedCity", "hopeJob", "hopeRecruitType", "hopeWages"}) {
            if (r.p(k) != null) {
                r.user.resume.addProperty(k, r.p(k));
            }
        }
        copy(obj("lazyModeStatus", r.req("modeStatus"), "updateTime", now()), r.user.resume);
        return null;
    }

    /** The signed-in user's wished job types (résumé hopeJob, its codes joined by "-", and ptWishJobs), or null when nobody is. */
    Set<String> hopeJobs(AppServer.Req r) {
        User u = userForToken(r.token);
        if (u == null) {
            return null;
        }
        Set<String> out = new LinkedHashSet<>();
        for (String t : String.valueOf(s(u.resume, "hopeJob")).split("[-,]")) {
            if (!JobCatalog.empty(t)) {
                out.add(t.trim());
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

    private static Application applicationFor(User u, String jobId) {
        return u == null ? null : u.applications.stream().filter(a -> jobId.equals(a.get("jobId"))).findFirst().orElse(null);
    }

    /** A job as JobData reads it: the seed job with its company and this user's collection and application. */
    JsonObject jobView(User u, JsonObject job, Double lat, Double lng) {
        JsonObject v = job.deepCopy(), c = catalog.companies.get(s(job, "comRecruitId"));
        copy(c, v, "comName", "abbr", "comBrief", "scaleName", "tradeTypeName", "enterpriseTypeName", "level", "slideImages", "imgUrls",
                "companyLogo", "linkType");
        // Welfare, pay time, sex, education and experience go out as the names the app shows; filters use the values.
        JsonArray welfare = new JsonArray();
        for (String w : JobCatalog.strings(job.getAsJsonArray("postWelfare"))) {
            welfare.add(catalog.nameOf(null, w));
        }
        boolean part = "21".equals(s(job, "recruitType")), collected = u != null && u.collected.containsKey(s(job, "jobId"));
        Application a = applicationFor(u, s(job, "jobId"));
        copy(obj("companyName", s(c, "comName"), "comRecruitName", s(c, "comName"), "postWelfare", welfare,
                "partTimePayTime", catalog.nameOf("PART_TIME_PAY_TIME", s(job, "partTimePayTime")),
                "education", "0".equals(s(job, "education")) ? "不限" : catalog.nameOf("SCREEN_EDUCATION", s(job, "education")),
                "workExperience", catalog.nameOf("WORK_LIFT", s(job, "workExperience")),
                "workYear", catalog.nameOf("WORK_LIFT", s(job, "workExperience")),
                "sex", "20".equals(s(job, "sex")) ? "男" : "21".equals(s(job, "sex")) ? "女" : "不限",
                // The screens add 元/月 to salary themselves; a part-time wage goes out with its unit.
                "salary", part ? s(job, "partTimeWage") + s(job, "partTimeWageUnit") : s(job, "wagesMin") + "-" + s(job, "wagesMax"),
                "partTimeWage", part ? s(job, "partTimeWage") + s(job, "partTimeWageUnit") : null,
                "collectionStatus", collected, "likeJob", collected, "applyStatus", a != null, "isApply", a != null), v);
        if (lat != null && lng != null) {
            v.addProperty("distance", JobCatalog.distance(lat, lng, JobCatalog.num(job, "latitude"), JobCatalog.num(job, "longitude")));
        }
        if (a != null) {
            copy(a.a, v, "applyId", "applyTime", "beginTime", "endTime", "commentStatus", "cViewStatus", "handleTime", "remark");
            v.addProperty("applyState", step(a.get("status"))[1]);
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
        return obj("jobs", page, "applies", applies);
    }

    /** TagJobsResponse / JobPriorityData / JobFastListResponse data: {jobs: [...]}, at most limit jobs. */
    JsonObject jobsOnly(AppServer.Req r, List<JsonObject> jobs, int limit) {
        User u = userForToken(r.token);
        JsonArray list = new JsonArray();
        for (JsonObject j : jobs.subList(0, Math.min(limit, jobs.size()))) {
            list.add(jobView(u, j, r.d("latitude"), r.d("longitude")));
        }
        return obj("jobs", list);
    }

    /** MapJobInfoResponse data (JobInfoBean): jobInfo and, once applied, applyInfo; counts a view. */
    Object jobDetail(AppServer.Req r, String jobId) {
        JsonObject job = catalog.jobById.get(jobId);
        check(job != null, "职位不存在或已下架");
        job.addProperty("clickNum", String.valueOf((int) JobCatalog.num(job, "clickNum") + 1));
        Application a = applicationFor(r.user, jobId);
        return obj("jobInfo", jobView(r.user, job, r.d("latitude"), r.d("longitude")), "applyInfo", a == null ? null : a.a);
    }

    /** CompanyInfoResponse data: {companyInfo: CompanyInfoBean}. */
    Object companyDetail(String id) {
        check(catalog.companies.containsKey(id), "企业不存在");
        return obj("companyInfo", catalog.companyView(catalog.companies.get(id)));
    }

    /** JobFastListResponse data: jobs like the given one (same type, same city), not yet applied for, checked. */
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

    private List<JsonObject> jobsNewestFirst(Map<String, ?> byJobId) {
        List<JsonObject> jobs = new ArrayList<>();
        for (String id : byJobId.keySet()) {
            jobs.add(0, catalog.jobById.get(id));
        }
        return jobs;
    }

    Object collections(AppServer.Req r) {
        return jobList(r, jobsNewestFirst(r.user.collected));
    }

    /** Collects the job, or uncollects it when collected: CollectonResponse data {collectionStatus}. */
    Object toggleCollection(User u, String jobId) {
        check(catalog.jobById.containsKey(jobId), "职位不存在");
        boolean collected = u.collected.remove(jobId) == null;
        if (collected) {
            u.collected.put(jobId, System.currentTimeMillis());
        }
        return obj("collectionStatus", collected);
    }

    // ---- résumé ----

    /** ResumeInfoResponse data, with the counts and flags worked out from what is stored. */
    Object resume(User u) {
        JsonObject r = u.resume;
        int work = r.getAsJsonArray("workHistories").size(), edu = r.getAsJsonArray("eduHistories").size();
        JsonArray hopeList = new JsonArray();
        for (String t : String.valueOf(s(r, "hopeJob")).split(",")) {
            if (!JobCatalog.empty(t)) {
                hopeList.add(catalog.typeName(t.trim()).isEmpty() ? t.trim() : catalog.typeName(t.trim()));
            }
        }
        copy(obj("userName", s(u.info, "userName"), "workHistoriesNum", String.valueOf(work), "eduHistoriesNum", String.valueOf(edu),
                "workInfoFlag", work > 0 ? "1" : "0", "eduInfoFlag", edu > 0 ? "1" : "0",
                "baseInfoFlag", hopeList.size() > 0 ? "1" : "0", "hopeJobList", hopeList), r);
        return r;
    }

    /** résumé base: the form fields or the JSON body (hopeJob, hopeWages, workingStatus, ptWishJobs, ...). */
    Object updateResumeBase(AppServer.Req r) {
        check(!r.body.entrySet().isEmpty(), "没有要保存的内容");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
            if (!e.getKey().equals("resumeId") && !e.getKey().equals("userId")) {
                r.user.resume.add(e.getKey(), e.getValue());
            }
        }
        r.user.resume.addProperty("updateTime", now());
        return null;
    }

    /** work/edu update (raw JSON posts): the posted list replaces the stored one; new entries get ids. */
    Object replaceHistories(User u, JsonObject body, String key, String idKey) {
        JsonElement list = body.get(key);
        check(list != null && list.isJsonArray(), key + " 不能为空");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject h = e.getAsJsonObject();
            if (JobCatalog.empty(s(h, idKey))) {
                h.addProperty(idKey, randomHex(6));
            }
            h.addProperty("resumeId", s(u.resume, "resumeId"));
            if (JobCatalog.num(h, "createTime") == 0) {
                // EduHistoriesBean takes createTime as an int (seconds), WorkHistoriesBean as a long (milliseconds).
                h.addProperty("createTime", System.currentTimeMillis() / (key.equals("eduHistories") ? 1000 : 1));
            }
        }
        u.resume.add(key, list);
        u.resume.addProperty("updateTime", now());
        return null;
    }

    // ---- applications ----

    private static Application findApplication(User u, String applyId) {
        return u.applications.stream().filter(a -> applyId.equals(a.get("applyId"))).findFirst()
                .orElseThrow(() -> new AppServer.Fail("投递记录不存在"));
    }

    /** The step's {status, name, message detail type}, or nulls for a status the app does not know. */
    private static String[] step(String status) {
        return Arrays.stream(STEPS).filter(st -> st[0].equals(status)).findFirst().orElse(new String[3]);
    }

    /**
     * Moves the application to status: a progress step (PostPropgress.Data; type, StatusConstant.scheduleType,
     * only as the recruiter gives it) and a delivery message. An interview opens the evaluation.
     */
    private void step(Application a, String status, String type, String interviewTime, String remark) {
        JsonObject job = catalog.jobById.get(a.get("jobId")), c = catalog.companies.get(s(job, "comRecruitId"));
        for (JsonObject old : a.steps) {
            old.addProperty("brightFlag", false);
        }
        String title = step(status)[1];
        a.steps.add(obj("status", status, "type", type, "title", title, "content", title, "time", now(),
                "address", s(job, "site"), "phone", s(job, "linkPhone"), "userName", s(job, "linkMan"),
                "interviewTime", interviewTime, "remark", remark, "brightFlag", true));
        copy(obj("status", status, "updateTime", now(), "handleTime", now(), "remark", UNSUITED.equals(status) ? remark : null), a.a);
        if (INTERVIEW.equals(status)) {
            if (interviewTime != null && a.get("beginTime") == null) {
                a.a.addProperty("beginTime", interviewTime);
            }
            if (NOT_EVALUABLE.equals(a.get("commentStatus"))) {
                a.a.addProperty("commentStatus", EVALUABLE);
            }
        }
        addMessage(a.user, DELIVERY_TYPE, step(status)[2], title, s(job, "title") + " · " + s(c, "comName"),
                obj("jobTitle", s(job, "title"), "comName", s(c, "comName"), "applyId", a.get("applyId"), "linkMan", s(job, "linkMan"),
                        "linkPhone", s(job, "linkPhone"), "interviewAddr", s(job, "site"), "interviewTime", interviewTime,
                        "lat", s(job, "latitude"), "lon", s(job, "longitude"), "reason", UNSUITED.equals(status) ? remark : null,
                        "entryData", HIRED.equals(status) ? interviewTime : null));
    }

    /** apply and directApply (with an interview slot from direct/time): ApplyPostBean data; cancel withdraws. */
    Object apply(User u, String jobId, String begin, String end, boolean cancel) {
        JsonObject job = catalog.jobById.get(jobId);
        check(job != null, "职位不存在或已下架");
        Application existing = applicationFor(u, jobId);
        if (cancel) {
            check(existing != null, "尚未报名该职位");
            u.applications.remove(existing);
            return obj("applyStatus", true, "msg", "已取消报名");
        }
        if (existing != null) {
            return obj("applyStatus", false, "msg", "您已报名该职位", "applyId", existing.get("applyId"));
        }
        if (begin != null) {
            checkSlot(job, begin, end);
        }
        Application a = new Application();
        a.user = u;
        copy(obj("applyId", String.valueOf(++seq), "userId", s(u.info, "userId"), "jobId", jobId, "jobTitle", s(job, "title"),
                "comId", s(job, "comId"), "comRecruitId", s(job, "comRecruitId"), "applyTime", now(), "applyType", begin != null ? "1" : "0",
                "beginTime", begin, "endTime", end, "commentStatus", NOT_EVALUABLE, "viewStatus", 0, "cViewStatus", "0", "delStatus", "0",
                "collectionStatus", String.valueOf(u.collected.containsKey(jobId))), a.a);
        u.applications.add(0, a);
        step(a, APPLIED, null, null, null);
        if (begin != null) {
            step(a, INTERVIEW, null, begin, "直面预约");
        }
        return obj("applyStatus", true, "msg", begin != null ? "预约成功" : "报名成功", "applyId", a.get("applyId"));
    }

    private List<Application> bookings(String jobId) {
        return usersById.values().stream().flatMap(u -> u.applications.stream())
                .filter(a -> jobId.equals(a.get("jobId")) && a.get("beginTime") != null).collect(Collectors.toList());
    }

    private static LocalDateTime at(String millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(millis)), ZoneId.systemDefault());
    }

    /** The slot must be one direct/time offers: a 30-minute step inside a window of the coming days, not taken. */
    private void checkSlot(JsonObject job, String begin, String end) {
        check("1".equals(s(job, "isDirectInterview")), "该职位不支持直接面试");
        check(begin.matches("\\d+") && end.matches("\\d+"), "面试时间格式不正确");
        LocalDateTime start = at(begin);
        LocalTime t = start.toLocalTime();
        boolean inWindow = false;
        for (String[] w : DIRECT_WINDOWS) {
            LocalTime from = LocalTime.parse(w[0]);
            inWindow |= !t.isBefore(from) && t.isBefore(LocalTime.parse(w[1]))
                    && (t.toSecondOfDay() - from.toSecondOfDay()) % (SLOT_MINUTES * 60) == 0;
        }
        LocalDate today = LocalDate.now();
        check(inWindow && Long.parseLong(end) - Long.parseLong(begin) == SLOT_MINUTES * 60_000L
                && Long.parseLong(begin) > System.currentTimeMillis()
                && start.toLocalDate().isBefore(today.plusDays(DIRECT_DAYS)), "请选择可预约的面试时间");
        for (Application a : bookings(s(job, "jobId"))) {
            check(!begin.equals(a.get("beginTime")), "该时间段已被预约，请选择其他时间");
        }
    }

    /** DirectTimeBean data: the coming days with their windows (the app cuts them by costTime) and bookings. */
    Object directTime(String jobId) {
        JsonObject job = catalog.jobById.get(jobId);
        check(job != null && "1".equals(s(job, "isDirectInterview")), "该职位不支持直接面试");
        JsonArray applies = new JsonArray();
        for (int i = 0; i < DIRECT_DAYS; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            JsonArray windows = new JsonArray(), booked = new JsonArray();
            for (String[] w : DIRECT_WINDOWS) {
                windows.add(obj("beginTime", w[0], "endTime", w[1], "isAm", LocalTime.parse(w[0]).isBefore(LocalTime.NOON)));
            }
            for (Application a : bookings(jobId)) {
                String phone = String.valueOf(s(a.user.info, "phone"));
                if (at(a.get("beginTime")).toLocalDate().equals(day)) {
                    booked.add(obj("time", at(a.get("beginTime")).toLocalTime().toString(),
                            "phone", phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : ""));
                }
            }
            applies.add(obj("localDate", day.toString(), "week", day.getDayOfWeek().getValue() % 7 + 1,
                    "costTime", SLOT_MINUTES, "timeIntervals", windows, "list", booked));
        }
        return obj("applies", applies);
    }

    /** One-key batch apply (raw JSON post {jobIds, reportChannel}): one summary message (msgObj.jobTitles). */
    Object batchApply(AppServer.Req r) {
        List<String> ids = r.list("jobIds");
        check(!ids.isEmpty(), "请选择报名的岗位");
        JsonArray titles = new JsonArray();
        for (String id : ids) {
            if (catalog.jobById.containsKey(id) && applicationFor(r.user, id) == null) {
                apply(r.user, id, null, null, false);
                titles.add(s(catalog.jobById.get(id), "title"));
            }
        }
        addMessage(r.user, DELIVERY_TYPE, BATCH, "一键报名成功", "已报名 " + titles.size() + " 个职位", obj("jobTitles", titles));
        return obj("count", titles.size());
    }

    /** apply/history: the user's applications (those in status, when given) as job views, newest first. */
    Object history(AppServer.Req r) {
        String status = r.p("status");
        return jobList(r, r.user.applications.stream().filter(a -> JobCatalog.empty(status) || status.equals(a.get("status")))
                .map(a -> catalog.jobById.get(a.get("jobId"))).collect(Collectors.toList()));
    }

    /** PostSchedultResponse data: the job and the application's steps. */
    Object progress(User u, String applyId) {
        Application a = findApplication(u, applyId);
        return obj("jobInfo", jobView(u, catalog.jobById.get(a.get("jobId")), null, null), "list", a.steps);
    }

    Object comment(AppServer.Req r) {
        Application a = findApplication(r.user, r.req("applyId"));
        check(!EVALUATED.equals(a.get("commentStatus")), "已评价过该职位");
        JsonObject c = obj("time", now());
        for (String k : new String[]{"type", "envLevel", "realLevel", "totalLevel", "reasonType", "reasonDesc"}) {
            c.addProperty(k, r.p(k));
        }
        copy(obj("comment", c, "commentStatus", EVALUATED), a.a);
        return null;
    }

    /** The recruiter's side: moves an application on and records that the résumé was viewed (and collected). */
    Object companyAdvance(String applyId, String status, String type, String interviewTime, String remark, boolean collect) {
        check(step(status)[0] != null && !APPLIED.equals(status), "status 应为 10、21、22、25 或 26");
        Application a = usersById.values().stream().flatMap(u -> u.applications.stream())
                .filter(x -> applyId.equals(x.get("applyId"))).findFirst().orElseThrow(() -> new AppServer.Fail("投递记录不存在"));
        step(a, status, type, interviewTime, remark);
        copy(obj("cViewStatus", "1", "viewStatus", 1), a.a);
        for (Map<String, JsonObject> entries : collect ? Arrays.asList(a.user.lookMe, a.user.collectMe) : Arrays.asList(a.user.lookMe)) {
            entries.remove(a.get("jobId"));
            entries.put(a.get("jobId"), obj("time", now(), "read", false));
        }
        return a.a;
    }

    // ---- messages ----

    /** A message as MessageResponse.Data / SystemMessageResponse.Data read it; msgObj's fields also at top level. */
    private static void addMessage(User u, String msgType, String detailType, String title, String content, JsonObject msgObj) {
        JsonObject m = obj("msgId", randomHex(6), "msgType", msgType, "msgDetailType", detailType, "msgTitle", title,
                "msgContent", content, "msgCreateTime", now(), "createTime", now(), "msgStatus", "0", "msgObj", msgObj);
        if (msgObj != null) {
            copy(msgObj, m, msgObj.keySet().toArray(new String[0]));
        }
        u.messages.add(0, m);
    }

    private static List<JsonObject> messagesOf(User u, String msgType) {
        return u.messages.stream().filter(m -> msgType.equals(s(m, "msgType"))).collect(Collectors.toList());
    }

    private static String unread(User u, String msgType) {
        return String.valueOf(messagesOf(u, msgType).stream().filter(m -> "0".equals(s(m, "msgStatus"))).count());
    }

    private static String unread(Map<String, JsonObject> entries) {
        return String.valueOf(entries.values().stream().filter(e -> !e.get("read").getAsBoolean()).count());
    }

    /** HomeMessageRedBean data: unread counts and the latest system and delivery messages. */
    Object messageIndex(User u) {
        long interviews = u.applications.stream().filter(a -> INTERVIEW.equals(a.get("status"))).count();
        JsonObject sys = messagesOf(u, SYSTEM_TYPE).stream().findFirst().orElse(null);
        JsonObject del = messagesOf(u, DELIVERY_TYPE).stream().findFirst().orElse(null);
        return obj("waitInterviewNum", String.valueOf(interviews), "lookMeNum", unread(u.lookMe), "collectMeNum", unread(u.collectMe),
                "system", unread(u, SYSTEM_TYPE), "systemContent", s(sys, "msgContent"), "systemDate", s(sys, "msgCreateTime"),
                "applyJobs", unread(u, DELIVERY_TYPE), "applyJobsContent", s(del, "msgTitle"), "applyJobsDate", s(del, "msgCreateTime"));
    }

    /** msg/list: a page of the system messages for msgType 20, of the delivery messages otherwise. */
    Object messages(AppServer.Req r) {
        List<JsonObject> list = messagesOf(r.user, SYSTEM_TYPE.equals(r.p("msgType")) ? SYSTEM_TYPE : DELIVERY_TYPE);
        return JobCatalog.page(list, r.i("pageNum", 1), r.i("pageSize", 20), JsonObject::deepCopy);
    }

    /** HistoryMsgData data: the user's applications counted by stage. */
    Object applyCounts(User u) {
        Map<String, Long> n = u.applications.stream().collect(Collectors.groupingBy(a -> a.get("status"), Collectors.counting()));
        return obj("easyScreen", String.valueOf(n.getOrDefault(SCREENED, 0L)), "waitInterview", String.valueOf(n.getOrDefault(INTERVIEW, 0L)),
                "employed", String.valueOf(n.getOrDefault(HIRED, 0L)), "unsuited", String.valueOf(n.getOrDefault(UNSUITED, 0L)));
    }

    /** Marks read: 20 the system messages, 71 lookMe, 72 collectMe, anything else the delivery messages. */
    Object clearStatus(User u, String status) {
        if (LOOK_ME.equals(status) || COLLECT_ME.equals(status)) {
            for (JsonObject e : (LOOK_ME.equals(status) ? u.lookMe : u.collectMe).values()) {
                e.addProperty("read", true);
            }
            return null;
        }
        for (JsonObject m : messagesOf(u, SYSTEM_TYPE.equals(status) ? SYSTEM_TYPE : DELIVERY_TYPE)) {
            m.addProperty("msgStatus", "1");
        }
        return null;
    }

    /** Marks one job's lookMe (channel 71) or collectMe (72) entry read; both when the channel is neither. */
    Object readLookOrCollect(User u, String jobId, String channel) {
        if (!COLLECT_ME.equals(channel) && u.lookMe.containsKey(jobId)) {
            u.lookMe.get(jobId).addProperty("read", true);
        }
        if (!LOOK_ME.equals(channel) && u.collectMe.containsKey(jobId)) {
            u.collectMe.get(jobId).addProperty("read", true);
        }
        return null;
    }

    /** lookMe / collectMe: the jobs whose recruiters viewed / collected the résumé, newest first. */
    Object lookOrCollectMe(AppServer.Req r, boolean look) {
        Map<String, JsonObject> entries = look ? r.user.lookMe : r.user.collectMe;
        JsonObject data = jobList(r, jobsNewestFirst(entries));
        for (JsonElement e : data.getAsJsonObject("jobs").getAsJsonArray("list")) {
            e.getAsJsonObject().addProperty("lookOrCollectTime", s(entries.get(s(e.getAsJsonObject(), "jobId")), "time"));
        }
        return data;
    }

    Object report(AppServer.Req r) {
        check(catalog.jobById.containsKey(r.req("jobId")), "职位不存在");
        JsonObject rep = r.body.deepCopy();
        copy(obj("userId", s(r.user.info, "userId"), "time", now()), rep);
        reports.add(rep);
        return null;
    }

    /** The reports kept so far, oldest first. */
    synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }
}
