/*
 * Wraps the app's HTTP API behind one lazily built instance. The private constructor sets up an
 * OkHttp client and a Retrofit instance with Gson conversion and RxJava 2 call adapting, then
 * creates the ApiService that the request methods delegate to. Most request methods forward their
 * arguments unchanged to one ApiService call, apply RxSchedulers.applyIoMainSchedulers() and
 * return the Observable; the Retrofit call underneath runs when that Observable is subscribed.
 * Separately, buildPostRequest and buildParamsRequest assemble plain OkHttp requests carrying
 * device and token headers from newRequestBuilder, and readPostReply turns such a reply's body
 * into a BaseResponse. Callers reach the instance through Companion.getInstance() or the static
 * shortcuts, which return the single object the nested SingletonHolder creates when its class is
 * first initialised.
 */
package com.valtevia.yxqn.data.api;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.io.IOException;
import okhttp3.ResponseBody;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Final, with a private constructor, so the only instance is the one SingletonHolder builds. The
 * request methods read nothing from the instance except mHttpService, so they keep no state
 * between calls.
 */
public final class ApiRepository {
    /**
     * Assigned once in the constructor and never reassigned. Companion.getApiService hands out
     * this same object, so calls made through it come without the RxSchedulers transformer that
     * the wrapper methods apply.
     */
    private final ApiService mHttpService;
    /**
     * Private and never assigned after its initializer anywhere in the class, so
     * Companion.getPlatformType always returns "0". The platform header in newRequestBuilder comes
     * from DeviceParams, not from this field.
     */
    private static String PLATFORM_TYPE = "0";
    /**
     * Read once, when the singleton is constructed. Changing it afterwards does not affect the
     * service that instance already holds.
     */
    // The system properties yxqn.baseUrl and yxqn.qrcodeUrl point runs and tests at another server.
    private static String BASE_URL = System.getProperty("yxqn.baseUrl", "https://www.app-server.example/app/");
    /**
     * Neither Retrofit nor newRequestBuilder uses this value; the class only exposes it through
     * Companion.getQrcodeUrl. Like BASE_URL, the system property is read when ApiRepository is
     * initialised, so it must be set before the class is first touched.
     */
    private static String qrcodeHttp = System.getProperty("yxqn.qrcodeUrl", "https://www.app-server.example/outnet/internet/wechat/qrcode");

    /**
     * Static initialisers run in textual order, so BASE_URL and qrcodeHttp already hold their
     * property or default values before this Companion can be used.
     */
    public static final Companion Companion = new Companion();

    /** The same instance as Companion.getInstance(), for Kotlin callers. */
    public static ApiRepository getInstance() {
        // Both this shortcut and Companion.getInstance end at the holder's single instance, so
        // mixing the two routes never yields two clients.
        return Companion.getInstance();
    }

    /** Companion.getBaseUrl(), for Kotlin callers. */
    public static String getBaseUrl() {
        return Companion.getBaseUrl();
    }

    /**
     * Runs once, inside SingletonHolder's class initialisation; if any step throws, that
     * initialisation fails and later getInstance calls fail too, with no retry. OkHttp runs
     * application interceptors in the order they were added, so RequestParamInterceptor sees each
     * outgoing request before ResponseLogInterceptor, and ResponseLogInterceptor sees each
     * response first on the way back.
     */
    private ApiRepository() {

        // 连接、读取、写入超时均为 5 秒
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new RequestParamInterceptor())
                .addInterceptor(new ResponseLogInterceptor())
                .retryOnConnectionFailure(true)
                .build();
        // Retrofit requires the base URL's path to end in a slash. The default value does, but a
        // yxqn.baseUrl value without one makes baseUrl(...) throw IllegalArgumentException here.
        // Gson converts the JSON bodies into the response beans, and the RxJava 2 adapter lets
        // ApiService methods return Observables.
        Retrofit defaultRetrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(Companion.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The generated implementation takes its paths and parameter names from ApiService's
        // annotations, so renaming a wrapper's parameters below changes nothing on the wire.
        mHttpService = defaultRetrofit.create(ApiService.class);
    }

    /**
     * Static access point. Each getter reads a static field of ApiRepository or the holder's
     * instance, and none of them caches anything of its own.
     */
    public static final class Companion {
        /**
         * Private, so the static Companion field on ApiRepository is the only Companion.
         */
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

        public final ApiRepository getInstance() {
            // The first read of SingletonHolder.self triggers that class's initialisation. The JVM
            // runs it once under its class-init lock, so concurrent first callers all get the same
            // fully built instance.
            return ApiRepository.SingletonHolder.self.getInstance();
        }

        public final ApiService getApiService() {
            // Returns the raw service. Observables from it have no RxSchedulers transformer and no
            // Intrinsics check applied.
            return getInstance().mHttpService;
        }

        /** The instance, under the names some callers use for it. */
        public final ApiRepository getRepository() {
            return getInstance();
        }

        /**
         * Despite the name, this returns the repository itself, not a city list. The city request
         * is the instance method getCities().
         */
        public final ApiRepository getCities() {
            return getInstance();
        }
    }

    /**
     * Nested classes are initialised on first use, not together with ApiRepository, so the OkHttp
     * client and Retrofit are built only when getInstance is first called.
     */
    private final static class SingletonHolder {
        /**
         * Public, but assigned only by the private constructor during static initialisation.
         */
        public static SingletonHolder self;

        /**
         * Written once and never reset, so every later getInstance call returns this same object.
         */
        private static ApiRepository INSTANCE;

        public final ApiRepository getInstance() {
            return INSTANCE;
        }

        static {
            // The holder object made here is kept only through self, which its constructor
            // assigns.
            new SingletonHolder();
        }

        private SingletonHolder() {
            self = this;
            // ApiRepository's constructor runs within this class's initialisation, so a failure
            // there aborts the whole initialisation.
            INSTANCE = new ApiRepository();
        }
    }

    /**
     * Reads the device values and the current token each time it is called, so a request carries
     * whatever token UserDataManager holds when it is built. Only buildPostRequest and
     * buildParamsRequest use this method; requests sent through mHttpService never pass through
     * it.
     */
    private final Request.Builder newRequestBuilder(String url) {
        Request.Builder builder = new Request.Builder();
        String imei = DeviceParams.Companion.getImei();
        // imei is the only value skipped when null, and it goes through addHeader() rather than header(). All
        // other values are passed as returned, with no null check here.
        if (imei != null) {
            // On a fresh builder nothing is there to append to, so the result is one imei header.
            builder.addHeader("imei", imei);
        }
        String token = UserDataManager.Companion.getInstance().getToken(ContextHolder.getContext());
        // header() replaces any earlier value with the same name, so each of these names appears
        // once. Only the model and brand go through RequestParamInterceptor.toHeaderSafe before
        // being set.
        builder.url(url)
                .header("token", token)
                .header("versionCode", DeviceParams.Companion.getVersionCode())
                .header("platform", DeviceParams.Companion.getPlatform())
                .header("versionName", DeviceParams.Companion.getVersionName())
                .header("network", DeviceParams.Companion.getNetwork())
                .header("md5", DeviceParams.Companion.getHash())
                .header("deviceId", DeviceParams.Companion.getDeviceId())
                .header("channel", DeviceParams.Companion.getChannel())
                .header("systemVersion", DeviceParams.Companion.getSystemVersion())
                .header("mobileModel", RequestParamInterceptor.toHeaderSafe(DeviceParams.Companion.getMobileModel()))
                .header("mobileBrand", RequestParamInterceptor.toHeaderSafe(DeviceParams.Companion.getMobileBrand()));
        // Returned with no method or body; each caller sets what it needs and then calls build().
        return builder;
    }

    /*
   用户信息
    */
    public final Observable<UserInfoResponse> getUserInfo() {
        // Every wrapper below follows the same pattern: delegate, apply the RxSchedulers
        // transformer, then assert non-null with Kotlin's Intrinsics. The string passed to
        // Intrinsics is only the label used in the error message.
        Observable<UserInfoResponse> compose = mHttpService.getUserInfo().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.getUserInfo…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
  获取收藏的岗位
     */
    public final Observable<JobListResponse> getCollects(int pageSize, int pageNum) {
        // Both paging values are int and are passed as pageSize then pageNum, so swapping them at
        // a call site still compiles: (1, 20) asks for page 20 with a page size of 1.
        Observable<JobListResponse> compose = mHttpService.getCollectedJobs(pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.collects(pa…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<JobListResponse> getThirdMapJobs(int pageSize, int pageNum, double userLng, double userLat, @NotNull String adCode, Integer orderField, Double markerLng, Double markerLat, Integer radius, Boolean useResumeHopeJob) {
        // Only adCode is checked, and a null from Java fails here before any request is built. The
        // boxed Integer, Double and Boolean arguments are not checked and go to ApiService as
        // given, null included.
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        Observable<JobListResponse> compose = mHttpService.getThirdMapJobs(pageSize, pageNum, userLng, userLat, adCode, orderField, markerLng, markerLat, radius, useResumeHopeJob).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.thirdMapJob…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<JobListResponse> getJobListByIds(int pageSize, int pageNum, double userLng, double userLat, @NotNull String adCode, @NotNull ArrayList<String> jobIds, Integer orderField, Boolean useResumeHopeJob) {
        // Both adCode and jobIds must be non-null. An empty jobIds list passes the check and is
        // sent as it is.
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        Intrinsics.checkParameterIsNotNull(jobIds, "jobIds");
        Observable<JobListResponse> compose = mHttpService.getAggJobList(pageSize, pageNum, userLng, userLat, adCode, jobIds, orderField, useResumeHopeJob).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.jobList(pag…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 岗位列表: 看过我 / 收藏我
     */
    public final Observable<JobListResponse> getLookOrCollectMeList(int pageSize, int pageNum, int type) {
        Observable<JobListResponse> compose;

        // Only type 1 selects the look-me list. Every other value, such as 0, 2 or -1, falls to
        // the collect-me list, so an unexpected type never fails; it simply requests the other
        // list.
        if (type == 1) {
            compose = mHttpService.getLookMeJobs(pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.lookMeList(…ltSchedulersAndTimeout())");
        } else {
            compose = mHttpService.getCollectMeJobs(pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.collectMeLi…ltSchedulersAndTimeout())");
        }
        return compose;
    }

    /*
     * 投递历史
     */
    public final Observable<JobListResponse> getHistoryJobs(int pageSize, int pageNum, Integer progress) {
        // progress is boxed and forwarded even when null; nothing here limits it to a set of
        // values.
        Observable<JobListResponse> compose = mHttpService.getApplyHistory(pageSize, pageNum, progress).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.history(pag…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 按来源类型选择对应的岗位列表接口
     */
    public final Observable<JobMapListResponse> getMapJobList(
            int pageSize,
            int pageNum,
            @Nullable String adCode,
            @Nullable Boolean filterTag,
            @Nullable String jobType,
            @Nullable String fatherType,
            @Nullable String screenWelfare,
            @Nullable String screenEducation,
            @Nullable String screenSalary,
            @Nullable String orderField,
            @Nullable String isDirectInterview,
            @Nullable Double latitude,
            @Nullable Double longitude,
            @Nullable String sex,
            @Nullable String partTimePayTime,
            @Nullable String ptType,
            @Nullable Integer fromType) {
        // Traced: a null fromType fails the first two tests and passes the third, so it goes to
        // getOnlinePartTimeJobs. The offline endpoint is reached only when fromType equals
        // getOFFLINE_PART_JOB() and matches none of the three getters tested before it. adCode is
        // not null-checked here, unlike in getPartJobList.
        Observable<JobMapListResponse> compose;
        // The branches are checked in order: full-time or direct-interview (searchJobs), then
        // part-time (getPartTimeJobs, the one that takes ptType), then anything not the offline
        // type (null included), then offline. If two of these getters ever returned
        // the same value, the earlier branch would win. Each comparison is guarded by a null check
        // first.
        if (fromType != null && fromType == JobMapListFragment.Companion.getFULL_JOB()
                || fromType != null && fromType == JobMapListFragment.Companion.getFACING_JOB()) {
            // This branch uses filterTag, screenWelfare, screenEducation, screenSalary and
            // isDirectInterview, and ignores sex, partTimePayTime and ptType.
            compose = mHttpService.searchJobs(pageSize,
                    pageNum,
                    adCode,
                    filterTag,
                    jobType,
                    fatherType,
                    screenWelfare,
                    screenEducation,
                    screenSalary,
                    orderField,
                    isDirectInterview,
                    latitude,
                    longitude).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.getJobList(…ltSchedulersAndTimeout())");
        } else if (fromType != null && fromType == JobMapListFragment.Companion.getPART_JOB()) {
            // This branch uses sex, partTimePayTime and ptType, and ignores filterTag, screenWelfare,
            // screenEducation, screenSalary and isDirectInterview.
            compose = mHttpService.getPartTimeJobs(pageSize,
                    pageNum,
                    adCode,
                    jobType,
                    fatherType,
                    orderField,
                    sex,
                    partTimePayTime,
                    ptType,
                    latitude,
                    longitude).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        } else if (fromType == null || fromType != JobMapListFragment.Companion.getOFFLINE_PART_JOB()) {
            // Same filters as the exclusive branch except ptType, which is not sent.
            compose = mHttpService.getOnlinePartTimeJobs(pageSize,
                    pageNum,
                    adCode,
                    jobType,
                    fatherType,
                    orderField,
                    sex,
                    partTimePayTime,
                    latitude,
                    longitude).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        } else {
            // Sends the same argument list as the online branch; only the ApiService method
            // differs.
            compose = mHttpService.getOfflinePartTimeJobs(pageSize,
                    pageNum,
                    adCode,
                    jobType,
                    fatherType,
                    orderField,
                    sex,
                    partTimePayTime,
                    latitude,
                    longitude).compose(RxSchedulers.applyIoMainSchedulers());
            Intrinsics.checkExpressionValueIsNotNull(compose, "if (fromType == MapListF…rsAndTimeout())\n        }");
        }
        return compose;
    }

    /*
     * 兼职列表
     */
    public final Observable<JobMapListResponse> getPartJobList(int pageSize, int pageNum, @NotNull String adCode, String jobType, String fatherType, String orderField, String sex, String partTimePayTime, Double latitude, Double longitude) {
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        // Uses the same endpoint as getMapJobList's part-time branch, but the caller cannot choose
        // ptType: it is always element 1 of StatusConstant.Companion.getPartType(). That array
        // needs at least two entries, or this line throws ArrayIndexOutOfBoundsException before
        // the request is built.
        Observable<JobMapListResponse> compose = mHttpService.getPartTimeJobs(pageSize,
                pageNum,
                adCode,
                jobType,
                fatherType,
                orderField,
                sex,
                partTimePayTime,
                StatusConstant.Companion.getPartType()[1],
                latitude,
                longitude).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.getPartList…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
     * 更新简历
     */
    public final Observable<BaseResponse> updateResume(RequestBody body) {
        // The body is passed through as it is, so the caller sets its content and media type.
        // updateResumeFields sends three named values instead.
        Observable<BaseResponse> compose = mHttpService.updateResumeBase(body).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.updateResum…ltSchedulersAndTimeout())");
        return compose;
    }

    /*
    token 登录
     */
    public final Observable<TokenInfo> getMobileToken(@NotNull String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Only returns the TokenInfo and stores nothing. newRequestBuilder sees a new token only
        // after something saves it in UserDataManager.
        Observable<TokenInfo> compose = mHttpService.loginByToken(token).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.mobileGetTo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 岗位地图
     */
    public final Observable<MapJobResponse> getThirdMap(@NotNull String adCode, double left, double top, double right, double bottom, String jobType, String fatherType, String screenWelfare, String screenEducation, String screenSalary, Boolean useResumeHopeJob, String isDirectInterview) {
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        // The bounds are primitive doubles here and can never be null. getSecondMap takes the same
        // four values as boxed Double, which may be null.
        Observable<MapJobResponse> compose = mHttpService.getMapJobs(adCode,
                left,
                top,
                right,
                bottom,
                jobType,
                fatherType,
                screenWelfare,
                screenEducation,
                screenSalary,
                useResumeHopeJob,
                isDirectInterview).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.thirdMap(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取验证码
     */
    public final Observable<BaseResponse> sendVerifyCode(@NotNull String phone, int type) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        // type is forwarded as an int with no range check, and phone is only checked for null.
        Observable<BaseResponse> compose = mHttpService.sendSms(phone, type).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.sendVerifyC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 二级地图
     */
    public final Observable<MapStreetResponse> getSecondMap(@NotNull String adCode, Double left, Double top, Double right, Double bottom, String jobType, String fatherType, String screenWelfare, String screenEducation, String screenSalary, Boolean useResumeHopeJob, String isDirectInterview) {
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        // Takes the same filters, in the same order, as getThirdMap and getFirstMap, so one set of
        // UI filters can feed all three map levels.
        Observable<MapStreetResponse> compose = mHttpService.getMapStreets(adCode,
                left,
                top,
                right,
                bottom,
                jobType,
                fatherType,
                screenWelfare,
                screenEducation,
                screenSalary,
                useResumeHopeJob,
                isDirectInterview).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.secondMap(a…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司搜索
     */
    public final Observable<SearchComResponse> searchCompanies(String keyWords, Integer pageSize, Integer pageNum) {
        // Paging is boxed Integer here, unlike the int paging elsewhere, so null is accepted and
        // forwarded.
        Observable<SearchComResponse> compose = mHttpService.searchCompanies(keyWords, pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.searchCompa…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 标记已读
     */
    public final Observable<BaseResponse> reportJob(@NotNull String jobId, @NotNull String reportChannel) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        Intrinsics.checkParameterIsNotNull(reportChannel, "reportChannel");
        // Goes to ApiService.readLookOrCollect, not to the reportJob endpoint that report(body)
        // uses. jobId and reportChannel are both required to be non-null.
        Observable<BaseResponse> compose = mHttpService.readLookOrCollect(jobId, reportChannel).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.readLookOrC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 搜索岗位
     */
    public final Observable<JobListResponse> searchJobs(
            String keyword,
            String adCode,
            Integer pageSize,
            Integer pageNum
    ) {
        // Keyword search through searchJobsByKeyword. It is separate from the filter-based
        // ApiService.searchJobs that getMapJobList calls, and none of its arguments is checked.
        Observable<JobListResponse> compose = mHttpService.searchJobsByKeyword(keyword, adCode, pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.searchJob(k…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 更新简历
     */
    public final Observable<BaseResponse> updateResumeFields(String hopeJob, String hopeWages, String workingStatus) {
        // Sends three plain strings, as opposed to updateResume's caller-built body; none of them
        // is checked here.
        Observable<BaseResponse> compose = mHttpService.updateResumeExpectation(hopeJob, hopeWages, workingStatus).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.updateResum…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<ApplyPostBean> applyJob(String jobId, String jobTitle, String comId, String comRecruitId, Boolean cancelFlag) {
        // directApply takes the same five arguments plus a beginTime and endTime pair, and both
        // methods return ApplyPostBean.
        Observable<ApplyPostBean> compose = mHttpService.applyJob(jobId, jobTitle, comId, comRecruitId, cancelFlag).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.apply(jobId…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 切换懒人模式
     */
    public final Observable<BaseResponse> shiftLazyMode(String expectedCity, String hopeJob, String hopeRecruitType, String hopeWages, String modeStatus) {
        // All five values, modeStatus included, are strings forwarded in the order ApiService
        // declares them; nothing here checks them or ties them together.
        Observable<BaseResponse> compose = mHttpService.switchLazyMode(expectedCity, hopeJob, hopeRecruitType, hopeWages, modeStatus).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.shiftLazyMo…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<JobListResponse> getSameJobs(String jobId, String adCode, String latitude, String longitude, String type, int pageSize, int pageNum) {
        // latitude and longitude are Strings here, while the list methods above take Double, so
        // the caller formats them. Paging comes last, after type, not first as in most list calls.
        Observable<JobListResponse> compose = mHttpService.getSimilarJobs(jobId, adCode, latitude, longitude, type, pageSize, pageNum).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.sameJob(job…ltSchedulersAndTimeout())");
        return compose;

    }

    /**
     * 直接投递
     */
    public final Observable<ApplyPostBean> directApply(String jobId, String jobTitle, String comId, String comRecruitId, String beginTime, String endTime, Boolean cancelFlag) {
        // beginTime and endTime are forwarded as strings with no parsing or ordering check here.
        Observable<ApplyPostBean> compose = mHttpService.applyDirect(jobId, jobTitle, comId, comRecruitId, beginTime, endTime, cancelFlag).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.directApply…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<MapFirstResponse> getFirstMap(@NotNull String adCode, String jobType, String fatherType, String screenWelfare, String screenEducation, String screenSalary, Boolean useResumeHopeJob, String isDirectInterview) {
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        // The top map level has no bounds, only adCode and the filters. getSecondMap and
        // getThirdMap add the visible rectangle.
        Observable<MapFirstResponse> compose = mHttpService.getFirstLevelMapJobs(adCode, jobType, fatherType, screenWelfare, screenEducation, screenSalary, useResumeHopeJob, isDirectInterview).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.firstMap(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 投递评价
     */
    public final Observable<BaseResponse> applyCommend(String type, String applyId, String envLevel, String realLevel, String totalLevel, String reasonType, String reasonDesc) {
        // Every rating arrives as a String, so envLevel, realLevel and totalLevel are not
        // range-checked here.
        Observable<BaseResponse> compose = mHttpService.submitApplyComment(type, applyId, envLevel, realLevel, totalLevel, reasonType, reasonDesc).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.applyCommen…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取标签下的岗位
     */
    public final Observable<TagJobsResponse> getTagJobs(String adCode, String jobType, String screenWelfare, String screenEducation, String screenSalary, String orderField, String isDirectInterview, Double latitude, Double longitude) {
        // Takes the same filters as getMapJobList's first branch, minus paging, filterTag and
        // fatherType. The location is boxed Double and may be null.
        Observable<TagJobsResponse> compose = mHttpService.getTagJobs(adCode, jobType, screenWelfare, screenEducation, screenSalary, orderField, isDirectInterview, latitude, longitude).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.tagJobs(adC…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 编辑个人信息
     */
    public final Observable<BaseResponse> updateInfo(String avatarUrl, String userName, String sex, String birthday, String province, String city, String area, String userIdentity, String education, String workingLife) {
        // Ten String fields go to updateUserInfo in one call. Because they share a type, passing
        // two in the wrong order still compiles and sends wrong data.
        Observable<BaseResponse> compose = mHttpService.updateUserInfo(avatarUrl, userName, sex, birthday, province, city, area, userIdentity, education, workingLife).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.updateInfo(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * The server's reply to a request from buildPostRequest, or null when the body holds none. The
     * server refuses with its code in the reply, also under a successful HTTP status. Reading the
     * body closes it.
     */
    public final BaseResponse readPostReply(@NotNull Response response) throws IOException {
        // body.string() reads the whole body into memory and closes it, so call this once per
        // response. An IOException while reading reaches the caller, while malformed JSON lands in
        // the catch below. Each call makes a new Gson.
        ResponseBody body = response.body();
        try {
            return body != null ? new Gson().fromJson(body.string(), BaseResponse.class) : null;
        } catch (JsonSyntaxException e) {
            // Only JsonSyntaxException becomes null, so null means no usable JSON. A reply that
            // parses but carries a refusal code still comes back as a BaseResponse for the caller
            // to inspect.
            return null;
        }
    }

    /**
     * Only builds the request and does not execute it. The constructor's OkHttp client is a local
     * variable and cannot be reached from here, so the caller runs the request on its own client
     * and hands the Response to readPostReply.
     */
    @NotNull
    public final Request buildPostRequest(@NotNull RequestBody body, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(body, "body");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Request.Builder builder = newRequestBuilder(url);
        builder.post(body);
        Request build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        return build;
    }

    /**
     * 获取首页消息红点
     */
    public final Observable<HomeMessageRedBean> getHomeRedMessage() {
        // Takes no arguments and decodes HomeMessageRedBean.
        Observable<HomeMessageRedBean> compose = mHttpService.getHomeMessageBadge().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.homeRedMess…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 消息列表
     */
    public final Observable<MessageResponse> getMessageList(int pageSize, int pageNum, Integer msgType) {
        // msgType may be null. getSystemMessages takes the same three arguments but calls a
        // different endpoint and decodes SystemMessageResponse.
        Observable<MessageResponse> compose = mHttpService.getMessages(pageSize, pageNum, msgType).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.messageList…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 举报
     */
    public final Observable<BaseResponse> report(RequestBody body) {
        // Unlike reportJob(jobId, reportChannel), this posts a body the caller built to
        // ApiService.reportJob.
        Observable<BaseResponse> compose = mHttpService.reportJob(body).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.report(requ…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<JobPriorityData> getJobRecommend(@NotNull String adCode) {
        Intrinsics.checkParameterIsNotNull(adCode, "adCode");
        // Calls getMessageRecommendJobs, keyed by area code. getRecommendJobs below calls
        // getOneKeyRecommendJobs, keyed by jobId, and returns a different bean.
        Observable<JobPriorityData> compose = mHttpService.getMessageRecommendJobs(adCode).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.jobRecommen…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * No method is set, so OkHttp builds a GET. The params string travels as a header, not in the
     * URL or a body, and OkHttp's addHeader throws on characters it does not allow in header
     * values, so the caller must encode params.
     */
    @NotNull
    public final Request buildParamsRequest(@NotNull String params, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Request.Builder builder = newRequestBuilder(url);
        builder.addHeader("params", params);
        Request build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "builder.build()");
        return build;
    }

    @NotNull
    public final Observable<BaseResponse> loginOut() {
        // Clears nothing locally. The token that newRequestBuilder reads stays in UserDataManager
        // until something else removes it.
        Observable<BaseResponse> compose = mHttpService.logout().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.loginOut().…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取系统消息
     */
    public final Observable<SystemMessageResponse> getSystemMessages(int pageSize, int pageNum, Integer msgType) {
        // Same arguments as getMessageList, but decoded into SystemMessageResponse.
        Observable<SystemMessageResponse> compose = mHttpService.getSystemMessages(pageSize, pageNum, msgType).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.systemMessa…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 推荐岗位
     */
    public final Observable<JobFastListResponse> getRecommendJobs(String jobId) {
        // jobId is forwarded as given, even when null; the result is a JobFastListResponse.
        Observable<JobFastListResponse> compose = mHttpService.getOneKeyRecommendJobs(jobId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.recommend(j…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 阿里云oss
     */
    public final Observable<AliOssConfigBean> getAliOssConfig(String businessType, String name) {
        // Only fetches the configuration bean; no upload happens in this class.
        Observable<AliOssConfigBean> compose = mHttpService.getOssConfig(businessType, name).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.aliOSSImage…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 所有城市
     */
    public final Observable<CityResponse> getCities() {
        // The instance method of this name. Companion.getCities returns the repository, not this
        // request.
        Observable<CityResponse> compose = mHttpService.getCities().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.cities().co…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 收藏
     */
    public final Observable<CollectonResponse> addCollect(@NotNull String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        // Returns CollectonResponse rather than BaseResponse, and jobId must be non-null.
        Observable<CollectonResponse> compose = mHttpService.collectJob(jobId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.collect(job…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 使用验证吗/手机号登录
     */
    public final Observable<TokenInfo> codeLogin(@NotNull String phone, @NotNull String verifyCode) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        Intrinsics.checkParameterIsNotNull(verifyCode, "verifyCode");
        // phone and verifyCode are both required. Like getMobileToken and getWechatToken, this
        // only returns the TokenInfo.
        Observable<TokenInfo> compose = mHttpService.loginByVerifyCode(phone, verifyCode).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.codeLogin(p…ltSchedulersAndTimeout())");
        return compose;
    }

    @NotNull
    public final Observable<WelfareResponse> getWelfare() {
        // Delegates to ApiService.getFilters and decodes a WelfareResponse.
        Observable<WelfareResponse> compose = mHttpService.getFilters().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.welfare().c…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 微信登录
     */
    public final Observable<TokenInfo> getWechatToken(@NotNull String code) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        // code is only checked for null before it is forwarded to loginWithWechat.
        Observable<TokenInfo> compose = mHttpService.loginWithWechat(code).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.wechatGetTo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取工作类型
     */
    public final Observable<JobTypeResponse> getJobTypeList(String category, String parentId) {
        // category and parentId both go through unchecked, null included.
        Observable<JobTypeResponse> compose = mHttpService.getJobTypes(category, parentId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.jobTypeList…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 版本控制
     */
    public final Observable<VersionResponse> getVersionConfig() {
        // Takes no arguments; nothing here compares the result with the running app's version.
        Observable<VersionResponse> compose = mHttpService.getVersion().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.versionConf…ltSchedulersAndTimeout())");
        return compose;
    }

    public final Observable<PostSchedultResponse> getProgress(@NotNull String applyId) {
        Intrinsics.checkParameterIsNotNull(applyId, "applyId");
        // applyId must be non-null; the result type is PostSchedultResponse.
        Observable<PostSchedultResponse> compose = mHttpService.getApplyProgress(applyId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.propgress(a…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 验证手机号
     */
    public final Observable<BaseResponse> verifyPhone(String phone, String verifyCode) {
        // verifyPhone, bindPhone and bindNewPhone all take phone and verifyCode but call three
        // different endpoints. Only bindPhone returns BindingTokenResponse; the other two return
        // BaseResponse.
        Observable<BaseResponse> compose = mHttpService.verifyPhone(phone, verifyCode).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.verifyPhone…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取标签列表
     */
    public final Observable<LabelsResponse> getLabels() {
        Observable<LabelsResponse> compose = mHttpService.getLabels().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.getLabels()…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取招聘岗位详情
     */
    public final Observable<MapJobInfoResponse> getJobInfo(@NotNull String jobId) {
        Intrinsics.checkParameterIsNotNull(jobId, "jobId");
        // jobId must be non-null; the detail is decoded as MapJobInfoResponse.
        Observable<MapJobInfoResponse> compose = mHttpService.getJobInfo(jobId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.jobInfo(job…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 绑定手机号
     */
    public final Observable<BindingTokenResponse> bindPhone(String phone, String verifyCode) {
        Observable<BindingTokenResponse> compose = mHttpService.bindPhone(phone, verifyCode).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.bindPhone(p…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 查看简历信息
     */
    public final Observable<ResumeInfoResponse> getResumeInfo() {
        // Takes no arguments and decodes ResumeInfoResponse; updateResume and updateResumeFields
        // are its write counterparts.
        Observable<ResumeInfoResponse> compose = mHttpService.getResumeInfo().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.resumeInfo(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司详情
     */
    public final Observable<CompanyInfoResponse> getCompanyInfo(String companyId) {
        // companyId is forwarded even when null.
        Observable<CompanyInfoResponse> compose = mHttpService.getCompanyInfo(companyId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.companyInfo…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 绑定新手机号
     */
    public final Observable<BaseResponse> bindNewPhone(String phone, String verifyCode) {
        Observable<BaseResponse> compose = mHttpService.modifyPhone(phone, verifyCode).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.bindNewPhon…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 历史消息
     */
    public final Observable<HistoryMsgData> getHistoryMessages() {
        // Calls getApplyMessageCount and decodes HistoryMsgData; it takes no arguments.
        Observable<HistoryMsgData> compose = mHttpService.getApplyMessageCount().compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.historyMess…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 公司招聘岗位
     */
    public final Observable<JobListResponse> getCompanyFindJobs(@NotNull String comRecruitId) {
        Intrinsics.checkParameterIsNotNull(comRecruitId, "comRecruitId");
        // Returns the same JobListResponse as the other job lists but takes no paging;
        // comRecruitId must be non-null.
        Observable<JobListResponse> compose = mHttpService.getCompanyJobs(comRecruitId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.companyFind…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取区域
     */
    public final Observable<AreasDataResponse> getAreas(String code) {
        // code is nullable and is forwarded to getMapAreas as given.
        Observable<AreasDataResponse> compose = mHttpService.getMapAreas(code).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.getAreas(ad…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 微信数据查询
     */
    public final Observable<QueryDataResponse> queryBinsi(String business) {
        // Forwards business to queryCommonData and decodes a QueryDataResponse.
        Observable<QueryDataResponse> compose = mHttpService.queryCommonData(business).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.query(binsi…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 获取直投时间
     */
    public final Observable<DirectTimeBean> getDirectTime(String jobId) {
        // Returns a DirectTimeBean. directApply takes beginTime and endTime as separate Strings,
        // and nothing here connects the two calls.
        Observable<DirectTimeBean> compose = mHttpService.getDirectApplyTime(jobId).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.directTime(…ltSchedulersAndTimeout())");
        return compose;
    }

    /**
     * 清除状态
     */
    public final Observable<BaseResponse> clearStatus(String status) {
        // Forwards status to clearMessageStatus. Nothing here fetches getHomeRedMessage again
        // afterwards.
        Observable<BaseResponse> compose = mHttpService.clearMessageStatus(status).compose(RxSchedulers.applyIoMainSchedulers());
        Intrinsics.checkExpressionValueIsNotNull(compose, "mHttpService.clearStatus…ltSchedulersAndTimeout())");
        return compose;
    }
}
