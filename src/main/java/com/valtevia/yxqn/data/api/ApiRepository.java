package com.valtevia.yxqn.data.api;

import a.a.h_2;

import c.aa;
import c.ab;
import c.x;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.data.bean.AliOssConfigBean;
import com.valtevia.yxqn.data.bean.ApplyPostBean;
import com.valtevia.yxqn.data.bean.BindingTokenResponse;
import com.valtevia.yxqn.data.bean.DirectTimeBean;
import com.valtevia.yxqn.data.bean.HomeMessageRedBean;
import com.valtevia.yxqn.data.bean.JobPriorityData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.TokenInfo;
import com.valtevia.yxqn.data.bean.response.AreasDataResponse;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.CityResponse;
import com.valtevia.yxqn.data.bean.response.CollectonResponse;
import com.valtevia.yxqn.data.bean.response.CompanyInfoResponse;
import com.valtevia.yxqn.data.bean.response.HistoryMsgData;
import com.valtevia.yxqn.data.bean.response.JobFastListResponse;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.data.bean.response.JobMapListResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.bean.response.LabelsResponse;
import com.valtevia.yxqn.data.bean.response.MapFirstResponse;
import com.valtevia.yxqn.data.bean.response.MapJobInfoResponse;
import com.valtevia.yxqn.data.bean.response.MapJobResponse;
import com.valtevia.yxqn.data.bean.response.MapStreetResponse;
import com.valtevia.yxqn.data.bean.response.MessageResponse;
import com.valtevia.yxqn.data.bean.response.PostSchedultResponse;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.SearchComResponse;
import com.valtevia.yxqn.data.bean.response.SystemMessageResponse;
import com.valtevia.yxqn.data.bean.response.TagJobsResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.bean.response.VersionResponse;
import com.valtevia.yxqn.data.bean.response.WelfareResponse;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.device.util.RxSchedulers;

import e.n;
import e.a.b.h;

import b.d.b.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Singleton wrapper around ApiService. Each public call forwards its arguments in order to the
 * matching mHttpService method and composes the result with RxSchedulers.applyIoMainSchedulers().
 * The two build methods instead return a request object built from the shared values in
 * newRequestBuilder.
 */
public final class ApiRepository {
    private final ApiService mHttpService;
    /**
     * These are static and not final, but the shown code only reads them through the Companion
     * getters.
     */
    private static String PLATFORM_TYPE = "0";
    /**
     * Read once, when the singleton is constructed. Changing it afterwards does not affect the
     * service that instance already holds.
     */
    // The system properties yxqn.baseUrl and yxqn.qrcodeUrl point runs and tests at another server.
    private static String BASE_URL = System.getProperty("yxqn.baseUrl", "https://www.app-server.example/app/");
    private static String qrcodeHttp = System.getProperty("yxqn.qrcodeUrl", "https://www.app-server.example/outnet/internet/wechat/qrcode");

    public static final Companion Companion = new Companion();

    /**
     * Private, and only SingletonHolder calls it, so at most one instance exists per class loader.
     * This constructor must not call Companion.getInstance(): during holder initialisation that
     * call would return null.
     */
    private ApiRepository() {

        // 连接、读取、写入超时均为 5 秒
        x okHttpClient = new x.a_2()
                .a(5, TimeUnit.SECONDS)
                .b(5, TimeUnit.SECONDS)
                .c(5, TimeUnit.SECONDS)
                .a(new RequestParamInterceptor())
                .a(new ResponseLogInterceptor())
                .c(true)
                .a();
        // The base URL is taken from Companion.getBaseUrl() at this point only. Later
        // reassignments of BASE_URL are not seen by this instance.
        n defaultRetrofit = new n.a_2()
                .a(okHttpClient)
                .a(Companion.getBaseUrl())
                .a(e.b.a.a_2.a())
                .a(h.a())
                .a();
        // Every call made through mHttpService goes through the client configured above, with its
        // 5-second limits and both interceptors.
        ApiService service = defaultRetrofit.a(ApiService.class);
        mHttpService = service;
    }

    /**
     * Static-style access point. Callers write ApiRepository.Companion.getInstance() and never
     * construct ApiRepository themselves.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getPlatformType() {
            return ApiRepository.PLATFORM_TYPE;
        }

        public final String getBaseUrl() {
            return ApiRepository.BASE_URL;
        }

        public final String getQrcodeUrl() {
            return ApiRepository.qrcodeHttp;
        }

        /**
         * The first call loads SingletonHolder and runs its static block, which creates the
         * instance. Later calls return that same object.
         */
        public final ApiRepository getInstance() {
            return ApiRepository.SingletonHolder.self.getInstance();
        }
    }

    /**
     * Lazy holder idiom. The JVM initialises this class once, on first use, under its own
     * class-init lock, so concurrent first calls still produce a single ApiRepository. If the
     * ApiRepository constructor throws, initialisation of this class fails, and later uses of it
     * fail with it.
     */
    private final static class SingletonHolder {
        public static SingletonHolder self;

        private static ApiRepository INSTANCE;

        /**
         * Returns null only if reached while INSTANCE is still being constructed, which can happen
         * only through a re-entrant call from the ApiRepository constructor on the initialising
         * thread.
         */
        public final ApiRepository getInstance() {
            return INSTANCE;
        }

        static {
            // The result is discarded on purpose. The constructor stores itself in self and
            // creates INSTANCE as a side effect.
            new SingletonHolder();
        }

        private SingletonHolder() {
            // self is assigned before INSTANCE is built. A re-entrant getInstance() during
            // construction therefore finds self set but INSTANCE still null.
            self = this;
            INSTANCE = new ApiRepository();
        }
    }

    /**
     * Shared starting point for the two build methods. It sets the URL and attaches the session
     * token plus device values from DeviceParams to every request built here.
     */
    private final aa.a_2 newRequestBuilder(String url) {
        aa.a_2 builder = new aa.a_2();
        String imei = DeviceParams.Companion.getImei();
        // imei is the only value skipped when null, and it goes through b() rather than a(). All
        // other values are passed as returned, with no null check here.
        if (imei != null) {
            builder.b("imei", imei);
        }
        // Read on every call, so a request built after login or logout carries the token stored at
        // that moment.
        String token = UserDataManager.Companion.getInstance().getToken(ContextHolder.getContext());
        builder.a(url)
                .a("token", token)
                .a("versionCode", DeviceParams.Companion.getVersionCode())
                .a("platform", DeviceParams.Companion.getPlatform())
                .a("versionName", DeviceParams.Companion.getVersionName())
                .a("network", DeviceParams.Companion.getNetwork())
                .a("md5", DeviceParams.Companion.getHash())
                .a("deviceId", DeviceParams.Companion.getDeviceId())
                .a("channel", DeviceParams.Companion.getChannel())
                .a("systemVersion", DeviceParams.Companion.getSystemVersion())
                .a("mobileModel", DeviceParams.Companion.getMobileModel())
                .a("mobileBrand", DeviceParams.Companion.getMobileBrand());
        return builder;
    }

    /*
   用户信息
    */
    public final h_2<UserInfoResponse> getUserInfo() {
        h_2<UserInfoResponse> compose = mHttpService.getUserInfo().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.getUserInfo…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
  获取收藏的岗位
     */
    public final h_2<JobListResponse> getCollects(int page, int pageSize) {
        h_2<JobListResponse> compose = mHttpService.getCollectedJobs(page, pageSize).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.collects(pa…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<JobListResponse> getThirdMapJobs(int current, int size, double latitude, double longitude, @NotNull String adCode, Integer radius, Double roundLatitude, Double roundLongitude, Integer radian, Boolean workTime) {
        f_2.b(adCode, "adCode");
        h_2<JobListResponse> compose = mHttpService.getThirdMapJobs(current, size, latitude, longitude, adCode, radius, roundLatitude, roundLongitude, radian, workTime).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.thirdMapJob…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * jobIds is passed as the same list object, with no copy made here.
     */
    public final h_2<JobListResponse> getJobListByIds(int current, int size, double latitude, double longitude, @NotNull String adCode, @NotNull ArrayList<String> jobIds, Integer radian, Boolean workTime) {
        f_2.b(adCode, "adCode");
        f_2.b(jobIds, "jobIds");
        h_2<JobListResponse> compose = mHttpService.getAggJobList(current, size, latitude, longitude, adCode, jobIds, radian, workTime).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.jobList(pag…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 岗位列表: 看过我 / 收藏我
     */
    public final h_2<JobListResponse> getLookOrCollectMeList(int page, int pageSize, int type) {
        h_2<JobListResponse> compose;

        // Only 1 selects the "looked at me" list. Any other value, including 0 or negative,
        // selects the "collected me" list.
        if (type == 1) {
            compose = mHttpService.getLookMeJobs(page, pageSize).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "mHttpService.lookMeList(…ltSchedulersAndTimeout())");
        } else {
            compose = mHttpService.getCollectMeJobs(page, pageSize).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "mHttpService.collectMeLi…ltSchedulersAndTimeout())");
        }
        return compose;
    }

    /*
     * 投递历史
     */
    public final h_2<JobListResponse> getHistoryJobs(int page, int pageSize, Integer progress) {
        h_2<JobListResponse> compose = mHttpService.getApplyHistory(page, pageSize, progress).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.history(pag…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 按来源类型选择对应的岗位列表接口
     */
    public final h_2<JobMapListResponse> getMapJobList(
            int pageNo,
            int pageSize,
            @Nullable String adCode,
            @Nullable Boolean workTime,
            @Nullable String position,
            @Nullable String salary,
            @Nullable String jobType,
            @Nullable String education,
            @Nullable String exp,
            @Nullable String settlement,
            @Nullable String welfare,
            @Nullable Double latitude,
            @Nullable Double longitude,
            @Nullable String order,
            @Nullable String date,
            @Nullable String day,
            @Nullable Integer fromType) {
        h_2<JobMapListResponse> compose;
        // The branches are checked in order: full or part type, then exclusive, then anything not
        // the offline type (null included), then offline. If two of these getters ever returned
        // the same value, the earlier branch would win. Each comparison is guarded by a null check
        // first.
        if (fromType != null && fromType == JobMapListFragment.Companion.getFullJobType()
                || fromType != null && fromType == JobMapListFragment.Companion.getPartJobType()) {
            // This branch uses workTime, jobType, education, exp and welfare, and ignores order,
            // date and day.
            compose = mHttpService.searchJobs(pageNo,
                    pageSize,
                    adCode,
                    workTime,
                    position,
                    salary,
                    jobType,
                    education,
                    exp,
                    settlement,
                    welfare,
                    latitude,
                    longitude).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "mHttpService.getJobList(…ltSchedulersAndTimeout())");
        } else if (fromType != null && fromType == JobMapListFragment.Companion.getExclusiveJobType()) {
            // This branch uses order, date and day, and ignores workTime, jobType, education, exp
            // and welfare.
            compose = mHttpService.getPartTimeJobs(pageNo,
                    pageSize,
                    adCode,
                    position,
                    salary,
                    settlement,
                    order,
                    date,
                    day,
                    latitude,
                    longitude).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        } else if (fromType == null || fromType != JobMapListFragment.Companion.getOfflinePartJobType()) {
            // Same filters as the exclusive branch except day, which is not sent.
            compose = mHttpService.getOnlinePartTimeJobs(pageNo,
                    pageSize,
                    adCode,
                    position,
                    salary,
                    settlement,
                    order,
                    date,
                    latitude,
                    longitude).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        } else {
            // Reached only when fromType is non-null and equals the offline part-time type.
            compose = mHttpService.getOfflinePartTimeJobs(pageNo,
                    pageSize,
                    adCode,
                    position,
                    salary,
                    settlement,
                    order,
                    date,
                    latitude,
                    longitude).a(RxSchedulers.applyIoMainSchedulers());
            f_2.a(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        }
        return compose;
    }

    /*
     * 兼职列表
     */
    public final h_2<JobMapListResponse> getPartJobList(int page, int pageSize, @NotNull String adCode, String position, String jobType, String education, String exp, String order, Double latitude, Double longitude) {
        f_2.b(adCode, "adCode");
        h_2<JobMapListResponse> compose = mHttpService.getPartTimeJobs(page,
                pageSize,
                adCode,
                position,
                jobType,
                education,
                exp,
                order,
                StatusConstant.Companion.getPartType()[1],
                latitude,
                longitude).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.getPartList…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 更新简历
     */
    public final h_2<BaseResponse> updateResume(ab body) {
        h_2<BaseResponse> compose = mHttpService.updateResumeBase(body).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.updateResum…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
    token 登录
     */
    public final h_2<TokenInfo> getMobileToken(@NotNull String pushToken) {
        f_2.b(pushToken, "token");
        h_2<TokenInfo> compose = mHttpService.loginByToken(pushToken).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.mobileGetTo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 岗位地图
     */
    public final h_2<MapJobResponse> getThirdMap(@NotNull String adCode, double currentX, double currentY, double cornerX, double cornerY, String category, String job, String salary, String education, String exp, Boolean checked, String order) {
        f_2.b(adCode, "adCode");
        h_2<MapJobResponse> compose = mHttpService.getMapJobs(adCode,
                currentX,
                currentY,
                cornerX,
                cornerY,
                category,
                job,
                salary,
                education,
                exp,
                checked,
                order).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.thirdMap(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取验证码
     */
    public final h_2<BaseResponse> sendVerifyCode(@NotNull String phone, int type) {
        f_2.b(phone, "phone");
        h_2<BaseResponse> compose = mHttpService.sendSms(phone, type).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.sendVerifyC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 二级地图
     */
    public final h_2<MapStreetResponse> getSecondMap(@NotNull String adCode, Double currentX, Double currentY, Double cornerX, Double cornerY, String category, String job, String salary, String education, String exp, Boolean checked, String order) {
        f_2.b(adCode, "adCode");
        h_2<MapStreetResponse> compose = mHttpService.getMapStreets(adCode,
                currentX,
                currentY,
                cornerX,
                cornerY,
                category,
                job,
                salary,
                education,
                exp,
                checked,
                order).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.secondMap(a…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司搜索
     */
    public final h_2<SearchComResponse> searchCompanies(String keyWords, Integer page, Integer pageNum) {
        h_2<SearchComResponse> compose = mHttpService.searchCompanies(keyWords, page, pageNum).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.searchCompa…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 标记已读
     */
    public final h_2<BaseResponse> reportJob(@NotNull String jobId, @NotNull String reportChannel) {
        f_2.b(jobId, "jobId");
        f_2.b(reportChannel, "reportChannel");
        h_2<BaseResponse> compose = mHttpService.reportJobRead(jobId, reportChannel).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.readLookOrC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 搜索岗位
     */
    public final h_2<JobListResponse> searchJobs(
            String keyword,
            String adCode,
            Integer currentPage,
            Integer pageSize
    ) {
        h_2<JobListResponse> compose = mHttpService.searchJobsByKeyword(keyword, adCode, currentPage, pageSize).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.searchJob(k…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 更新简历
     */
    public final h_2<BaseResponse> updateResumeFields(String type, String id, String currentFlog) {
        h_2<BaseResponse> compose = mHttpService.updateResumeExpectation(type, id, currentFlog).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.updateResum…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<ApplyPostBean> applyJob(String id, String type, String businessType, String isLabel, Boolean directed) {
        h_2<ApplyPostBean> compose = mHttpService.applyJob(id, type, businessType, isLabel, directed).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.apply(jobId…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 切换懒人模式
     */
    public final h_2<BaseResponse> shiftLazyMode(String type, String id, String site, String flag, String url) {
        h_2<BaseResponse> compose = mHttpService.switchLazyMode(type, id, site, flag, url).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.shiftLazyMo…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<JobListResponse> getSameJobs(String idStr, String city, String area, String location, String category, int currentPage, int pageSize) {
        h_2<JobListResponse> compose = mHttpService.getSimilarJobs(idStr, city, area, location, category, currentPage, pageSize).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.sameJob(job…ltSchedulersAndTimeout())");
        return compose;

    }

    /**
     * 直接投递
     */
    public final h_2<ApplyPostBean> directApply(String jobId, String address, String level, String date, String delay, String scheme, Boolean onKey) {
        h_2<ApplyPostBean> compose = mHttpService.applyDirect(jobId, address, level, date, delay, scheme, onKey).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.directApply…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<MapFirstResponse> getFirstMap(@NotNull String adCode, String city, String area, String location, String category, String order, Boolean checked, String doneWelfare) {
        f_2.b(adCode, "adCode");
        h_2<MapFirstResponse> compose = mHttpService.getFirstLevelMapJobs(adCode, city, area, location, category, order, checked, doneWelfare).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.firstMap(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 投递评价
     */
    public final h_2<BaseResponse> applyCommend(String map, String content, String jobId, String score, String currentPage, String pageSize, String remark) {
        h_2<BaseResponse> compose = mHttpService.submitApplyComment(map, content, jobId, score, currentPage, pageSize, remark).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.applyCommen…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取标签下的岗位
     */
    public final h_2<TagJobsResponse> getTagJobs(String adCode, String jobId, String currentPage, String pageSize, String complete, String from, String pushToken, Double latitude, Double longitude) {
        h_2<TagJobsResponse> compose = mHttpService.getTagJobs(adCode, jobId, currentPage, pageSize, complete, from, pushToken, latitude, longitude).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.tagJobs(adC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 编辑个人信息
     */
    public final h_2<BaseResponse> updateInfo(String position, String jobType, String complete, String email, String birthday, String userId, String head, String welfare, String from, String extra) {
        h_2<BaseResponse> compose = mHttpService.updateUserInfo(position, jobType, complete, email, birthday, userId, head, welfare, from, extra).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.updateInfo(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * Combines the shared values from newRequestBuilder with body. The URL must be complete,
     * because it is not joined with BASE_URL here.
     */
    @NotNull
    public final aa buildPostRequest(@NotNull ab body, @NotNull String url) {
        f_2.b(body, "body");
        f_2.b(url, "url");
        aa.a_2 builder = newRequestBuilder(url);
        builder.a(body);
        aa build = builder.d();
        f_2.a(build, "builder.build()");
        return build;
    }

    /**
     * 获取首页消息红点
     */
    public final h_2<HomeMessageRedBean> getHomeRedMessage() {
        h_2<HomeMessageRedBean> compose = mHttpService.getHomeMessageBadge().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.homeRedMess…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 消息列表
     */
    public final h_2<MessageResponse> getMessageList(int pageNo, int size, Integer lng) {
        h_2<MessageResponse> compose = mHttpService.getMessages(pageNo, size, lng).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.messageList…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 举报
     */
    public final h_2<BaseResponse> report(ab body) {
        h_2<BaseResponse> compose = mHttpService.reportJob(body).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.report(requ…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<JobPriorityData> getJobRecommend(@NotNull String adCode) {
        f_2.b(adCode, "adCode");
        h_2<JobPriorityData> compose = mHttpService.getRecommendMessages(adCode).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.jobRecommen…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * Same shared values as buildPostRequest, plus params added under the name "params" through
     * b(). The URL must be complete, because it is not joined with BASE_URL here.
     */
    @NotNull
    public final aa buildParamsRequest(@NotNull String params, @NotNull String url) {
        f_2.b(params, "params");
        f_2.b(url, "url");
        aa.a_2 builder = newRequestBuilder(url);
        builder.b("params", params);
        aa build = builder.d();
        f_2.a(build, "builder.build()");
        return build;
    }

    @NotNull
    public final h_2<BaseResponse> loginOut() {
        h_2<BaseResponse> compose = mHttpService.logout().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.loginOut().…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取系统消息
     */
    public final h_2<SystemMessageResponse> getSystemMessages(int pageNo, int size, Integer lng) {
        h_2<SystemMessageResponse> compose = mHttpService.getSystemMessages(pageNo, size, lng).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.systemMessa…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 推荐岗位
     */
    public final h_2<JobFastListResponse> getRecommendJobs(String idJob) {
        h_2<JobFastListResponse> compose = mHttpService.getOneKeyRecommendJobs(idJob).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.recommend(j…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 阿里云oss
     */
    public final h_2<AliOssConfigBean> getAliOssConfig(String category, String complete) {
        h_2<AliOssConfigBean> compose = mHttpService.getOssConfig(category, complete).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.aliOSSImage…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 所有城市
     */
    public final h_2<CityResponse> getCities() {
        h_2<CityResponse> compose = mHttpService.getCities().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.cities().co…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 收藏
     */
    public final h_2<CollectonResponse> addCollect(@NotNull String complete) {
        f_2.b(complete, "jobId");
        h_2<CollectonResponse> compose = mHttpService.collectJob(complete).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.collect(job…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 使用验证吗/手机号登录
     */
    public final h_2<TokenInfo> codeLogin(@NotNull String map, @NotNull String ps) {
        f_2.b(map, "phone");
        f_2.b(ps, "verifyCode");
        h_2<TokenInfo> compose = mHttpService.loginByVerifyCode(map, ps).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.codeLogin(p…ltSchedulersAndTimeout())");
        return compose;
    }

    @NotNull
    public final h_2<WelfareResponse> getWelfare() {
        h_2<WelfareResponse> compose = mHttpService.getFilters().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.welfare().c…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 微信登录
     */
    public final h_2<TokenInfo> getWechatToken(@NotNull String str) {
        f_2.b(str, "code");
        h_2<TokenInfo> compose = mHttpService.loginWithWechat(str).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.wechatGetTo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取工作类型
     */
    public final h_2<JobTypeResponse> getJobTypeList(String category, String parentId) {
        h_2<JobTypeResponse> compose = mHttpService.getJobTypes(category, parentId).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.jobTypeList…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 版本控制
     */
    public final h_2<VersionResponse> getVersionConfig() {
        h_2<VersionResponse> compose = mHttpService.getVersion().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.versionConf…ltSchedulersAndTimeout())");
        return compose;
    }

    public final h_2<PostSchedultResponse> getProgress(@NotNull String type) {
        f_2.b(type, "applyId");
        h_2<PostSchedultResponse> compose = mHttpService.getApplyProgress(type).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.propgress(a…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 验证手机号
     */
    public final h_2<BaseResponse> verifyPhone(String phone, String verifyCode) {
        h_2<BaseResponse> compose = mHttpService.verifyPhone(phone, verifyCode).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.verifyPhone…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取标签列表
     */
    public final h_2<LabelsResponse> getLabels() {
        h_2<LabelsResponse> compose = mHttpService.getLabels().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.getLabels()…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取招聘岗位详情
     */
    public final h_2<MapJobInfoResponse> getJobInfo(@NotNull String str) {
        f_2.b(str, "jobId");
        h_2<MapJobInfoResponse> compose = mHttpService.getJobInfo(str).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.jobInfo(job…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 绑定手机号
     */
    public final h_2<BindingTokenResponse> bindPhone(String phone, String verifyCode) {
        h_2<BindingTokenResponse> compose = mHttpService.bindPhone(phone, verifyCode).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.bindPhone(p…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 查看简历信息
     */
    public final h_2<ResumeInfoResponse> getResumeInfo() {
        h_2<ResumeInfoResponse> compose = mHttpService.getResumeInfo().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.resumeInfo(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司详情
     */
    public final h_2<CompanyInfoResponse> getCompanyInfo(String companyId) {
        h_2<CompanyInfoResponse> compose = mHttpService.getCompanyInfo(companyId).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.companyInfo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 绑定新手机号
     */
    public final h_2<BaseResponse> bindNewPhone(String phone, String verifyCode) {
        h_2<BaseResponse> compose = mHttpService.modifyPhone(phone, verifyCode).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.bindNewPhon…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 历史消息
     */
    public final h_2<HistoryMsgData> getHistoryMessages() {
        h_2<HistoryMsgData> compose = mHttpService.getApplyMessageCount().a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.historyMess…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司招聘岗位
     */
    public final h_2<JobListResponse> getCompanyFindJobs(@NotNull String comRecruitId) {
        f_2.b(comRecruitId, "comRecruitId");
        h_2<JobListResponse> compose = mHttpService.getCompanyJobs(comRecruitId).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.companyFind…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取区域
     */
    public final h_2<AreasDataResponse> getAreas(String code) {
        h_2<AreasDataResponse> compose = mHttpService.getMapAreas(code).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.getAreas(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 微信数据查询
     */
    public final h_2<QueryDataResponse> queryBinsi(String url) {
        h_2<QueryDataResponse> compose = mHttpService.queryCommonData(url).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.query(binsi…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取直投时间
     */
    public final h_2<DirectTimeBean> getDirectTime(String adCode) {
        h_2<DirectTimeBean> compose = mHttpService.getDirectApplyTime(adCode).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.directTime(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 清除状态
     */
    public final h_2<BaseResponse> clearStatus(String id) {
        h_2<BaseResponse> compose = mHttpService.clearMessageStatus(id).a(RxSchedulers.applyIoMainSchedulers());
        f_2.a(compose, "mHttpService.clearStatus…ltSchedulersAndTimeout())");
        return compose;
    }
}
