/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method pairs an HTTP verb
 * with a path relative to the Retrofit base URL and returns an RxJava Observable of the parsed
 * response type, so a request runs only once something subscribes. GET methods carry their
 * arguments as query parameters. POST methods send either URL-encoded form fields or a RequestBody
 * the caller builds. A BaseObserver subclass can subscribe to these Observables, and its onNext
 * routes any BaseResponse result by its code. Some paths are shared: app/msg/list is parsed as
 * SystemMessageResponse or as MessageResponse, and app/resume/base/update accepts either a form or
 * a raw body.
 */
package com.valtevia.yxqn.data.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import com.valtevia.yxqn.data.bean.AliOssConfigBean;
import com.valtevia.yxqn.data.bean.ApplyPostBean;
import com.valtevia.yxqn.data.bean.BindingTokenResponse;
import com.valtevia.yxqn.data.bean.DirectTimeBean;
import com.valtevia.yxqn.data.bean.HomeMessageRedBean;
import com.valtevia.yxqn.data.bean.JobPriorityData;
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

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;

public interface ApiService {

    /**
     * token 登录接口
     *
     * @param accessToken String
     * @return Observable
     */
    @FormUrlEncoded
    @POST("app/user/login/android")
    Observable<TokenInfo> loginByToken(@Field("token") String accessToken);

    /**
     * Sends phone and smsCode as an application/x-www-form-urlencoded body, so Retrofit
     * percent-encodes both values, and a null argument is dropped from the form rather than sent
     * empty. The code field is named smsCode here, as in bindPhone and modifyPhone, while
     * loginByVerifyCode uses verifyCode, so field names cannot be copied from one of these methods
     * to the other. The result is a plain BaseResponse, and its code is what BaseObserver routes
     * on.
     */
    @FormUrlEncoded
    @POST("app/user/phone/verify")
    Observable<BaseResponse> verifyPhone(@Field("phone") String phone, @Field("smsCode") String verifyCode);

    /**
     * Asks for jobs inside a map rectangle. The four corner arguments are primitive doubles, so
     * they are always sent, and they are renamed on the way: left becomes leftLon, top becomes
     * leftLat, right becomes rightLon and bottom becomes rightLat. Passing left=116.3, top=39.9,
     * right=116.5 and bottom=39.8 appends leftLon=116.3&leftLat=39.9&rightLon=116.5&rightLat=39.8.
     * getMapStreets takes the same box as boxed Doubles, so there a null corner simply drops that
     * parameter. The filter strings and the isDirectInterview string go out verbatim when
     * non-null. isUseResumeHopeJob is sent as true or false, or omitted when null.
     */
    @GET("app/job/map/third")
    Observable<MapJobResponse> getMapJobs(
            @Query("adCode") String code,
            @Query("leftLon") double left,
            @Query("leftLat") double top,
            @Query("rightLon") double right,
            @Query("rightLat") double bottom,
            @Query("jobType") String jobType,
            @Query("fatherType") String fatherType,
            @Query("screenWelfare") String screenWelfare,
            @Query("screenEducation") String screenEducation,
            @Query("screenSalary") String screenSalary,
            @Query("useResumeHopeJob") Boolean isUseResumeHopeJob,
            @Query("isDirectInterview") String isDirectInterView
    );

    /**
     * 举报职位
     *
     * @return Observable
     */
    @POST("app/report/job/insert")
    Observable<BaseResponse> reportJob(@Body RequestBody body);

    /**
     * Pages through a job list. pageSize and pageNum are ints and therefore always present, so 20
     * and 1 give pageSize=20&pageNum=1. Every other argument, including the Double latitude and
     * longitude, is omitted when null, so a call without a location can pass null for both.
     * getOnlinePartTimeJobs takes exactly the same parameters against app/job/part/online/jobs,
     * and getPartTimeJobs adds a ptType parameter on app/job/part/jobs. All three parse into
     * JobMapListResponse, so one result handler can serve them.
     */
    @GET("app/job/part/offline/jobs")
    Observable<JobMapListResponse> getOfflinePartTimeJobs(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("adCode") String adCode,
            @Query("jobType") String jobType,
            @Query("fatherType") String fatherType,
            @Query("orderField") String orderField,
            @Query("sex") String sex,
            @Query("partTimePayTime") String partTimePayTime,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * 发送验证码
     *
     * @param phoneNum String
     * @param type     Int 业务类型
     * @return Observable
     */
    @FormUrlEncoded
    @POST("app/sms/send")
    Observable<BaseResponse> sendSms(@Field("phone") String phoneNum, @Field("businessType") int type);

    /**
     * 获取地图上的职位信息（一级）
     *
     * @return Observable
     */
    @GET("app/job/map/first")
    Observable<MapFirstResponse> getFirstLevelMapJobs(
            @Query("adCode") String code,
            @Query("jobType") String jobType,
            @Query("fatherType") String fatherType,
            @Query("screenWelfare") String screenWelfare,
            @Query("screenEducation") String screenEducation,
            @Query("screenSalary") String screenSalary,
            @Query("useResumeHopeJob") Boolean isUseResumeHopeJob,
            @Query("isDirectInterview") String isDirectInterView
    );

    /**
     * 获取地图上的职位信息(二级)
     *
     * @param code          区域编码
     * @param jobType       岗位类型
     * @param fatherType    父级岗位类型
     * @param screenWelfare 福利待遇
     * @param education     学历要求
     * @param salary        薪资要求
     * @return Observable
     */
    @GET("app/job/map/second")
    Observable<MapStreetResponse> getMapStreets(
            @Query("adCode") String code,
            @Query("leftLon") Double left,
            @Query("leftLat") Double top,
            @Query("rightLon") Double right,
            @Query("rightLat") Double bottom,
            @Query("jobType") String jobType,
            @Query("fatherType") String fatherType,
            @Query("screenWelfare") String screenWelfare,
            @Query("screenEducation") String education,
            @Query("screenSalary") String salary,
            @Query("useResumeHopeJob") Boolean isUseResumeHopeJob,
            @Query("isDirectInterview") String isDirectInterView
    );

    /**
     * 获取职位详情信息
     *
     * @param id String
     * @return Observable
     */
    @GET("app/job/{jobId}")
    Observable<MapJobInfoResponse> getJobInfo(@Path("jobId") String id);

    /**
     * 获取区域职位统计信息（基于区划）
     *
     * @param adCode 区划码
     * @return Observable
     */
    @GET("app/job/map/areas")
    Observable<AreasDataResponse> getMapAreas(@Query("adCode") String adCode);

    /**
     * 获取城市信息
     *
     * @return Observable
     */
    @GET("app/city")
    Observable<CityResponse> getCities();

    /**
     * 绑定手机
     *
     * @param phone 手机
     * @param code  验证码
     * @return Observable
     */
    @FormUrlEncoded
    @POST("app/user/bind/phone")
    Observable<BindingTokenResponse> bindPhone(@Field("phone") String phone, @Field("smsCode") String code);

    /**
     * 获取版本信息
     *
     * @return Observable
     */
    @GET("app/version")
    Observable<VersionResponse> getVersion();

    /**
     * 获取城市职位标签
     *
     * @return Observable
     */
    @GET("app/labels")
    Observable<LabelsResponse> getLabels();

    /**
     * 用户申请职位
     *
     * @param jobId           职位ID
     * @param jobTitle        职位名称
     * @param comId           公司ID
     * @param comRecruitId    公司招聘ID
     * @param directInterview cancelFlag 标记
     * @return Observable
     */
    @FormUrlEncoded
    @POST("app/apply/apply")
    Observable<ApplyPostBean> applyJob(
            @Field("jobId") String jobId,
            @Field("jobTitle") String jobTitle,
            @Field("comId") String comId,
            @Field("comRecruitId") String comRecruitId,
            @Field("cancelFlag") Boolean directInterview
    );

    /**
     * 用户申请直接面试
     *
     * @param jobId 职位ID
     * @param jobTitle 职位名称
     * @param comId 公司ID
     * @param comRecruitId 公司招聘ID
     * @param beginTime 面试开始时间
     * @param endTime 面试结束时间
     * @param directInterview cancelFlag 标记
     * @return Observable
     */
    @FormUrlEncoded
    @POST("app/apply/directApply")
    Observable<ApplyPostBean> applyDirect(
            @Field("jobId") String jobId,
            @Field("jobTitle") String jobTitle,
            @Field("comId") String comId,
            @Field("comRecruitId") String comRecruitId,
            @Field("beginTime") String beginTime,
            @Field("endTime") String endTime,
            @Field("cancelFlag") Boolean directInterview
    );

    /**
     * Posts a form in which every value is a String, including the three level scores, so the
     * caller chooses their textual form and the server receives them unchanged apart from URL
     * encoding. Retrofit skips any null field, so a call with reasonType and reasonDesc set to
     * null sends only the other five fields. Free text in reasonDesc, such as spaces or Chinese
     * characters, is percent-encoded in the body. The response is a BaseResponse, so success or
     * failure is carried by its code.
     */
    @FormUrlEncoded
    @POST("app/apply/applyComment")
    Observable<BaseResponse> submitApplyComment(
            @Field("type") String type,
            @Field("applyId") String applyId,
            @Field("envLevel") String envLevel,
            @Field("realLevel") String realLevel,
            @Field("totalLevel") String totalLevel,
            @Field("reasonType") String reasonType,
            @Field("reasonDesc") String reasonDesc
    );

    /**
     * 获取 OSS 图片上传配置
     */
    @GET("app/oss/image")
    Observable<AliOssConfigBean> getOssConfig(@Query("businessType") String businessType, @Query("name") String name);

    /**
     * 获取我关注的职位列表
     */
    @GET("app/user/job/collections")
    Observable<JobListResponse> getCollectedJobs(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * 职位关注
     */
    @FormUrlEncoded
    @POST("app/user/job/collection")
    Observable<CollectonResponse> collectJob(@Field("jobId") String jobId);

    /**
     * 获取消息中心首页红点信息
     */
    @GET("app/msg/index")
    Observable<HomeMessageRedBean> getHomeMessageBadge();

    /**
     * 消息默认已读
     */
    @FormUrlEncoded
    @POST("app/msg/clear/status")
    Observable<BaseResponse> clearMessageStatus(@Field("status") String status);

    /**
     * 获取消息中心-新消 通知消息
     */
    @GET("app/msg/list")
    Observable<SystemMessageResponse> getSystemMessages(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("msgType") Integer msgType
    );

    /**
     * 获取历史消息条数
     */
    @GET("app/msg/apply/count")
    Observable<HistoryMsgData> getApplyMessageCount();

    /**
     * 获取消息中心-新聊 聊天消息
     */
    @GET("app/msg/list")
    Observable<MessageResponse> getMessages(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("msgType") Integer msgType
    );

    /**
     * 获取看过我的职位列表
     *
     * @return Observable
     */
    @GET("app/job/lookMe")
    Observable<JobListResponse> getLookMeJobs(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * 获取收藏我的职位列表
     *
     * @return Observable
     */
    @GET("app/job/collectMe")
    Observable<JobListResponse> getCollectMeJobs(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum
    );

    /**
     * 获取用户信息
     *
     * @return Observable
     */
    @GET("app/user/info")
    Observable<UserInfoResponse> getUserInfo();

    /**
     * 获取对应分类的工种信息
     */
    @GET("app/type")
    Observable<JobTypeResponse> getJobTypes(@Query("workType") String jobType, @Query("ptType") String fatherType);

    /**
     * 获取筛选条件信息
     */
    @GET("app/filtrate")
    Observable<WelfareResponse> getFilters();


    /**
     * 验证码登录接口
     */
    @FormUrlEncoded
    @POST("app/user/login/common")
    Observable<TokenInfo> loginByVerifyCode(@Field("phone") String phone, @Field("verifyCode") String verifyCode);

    /**
     * 切换懒人模式
     */
    @FormUrlEncoded
    @POST("app/user/shiftLazyMode")
    Observable<BaseResponse> switchLazyMode(
            @Field("expectedCity") String expectedCity,
            @Field("hopeJob") String hopeJob,
            @Field("hopeRecruitType") String hopeRecruitType,
            @Field("hopeWages") String hopeWages,
            @Field("modeStatus") String modeStatus
    );

    /**
     * 获取申请进度
     */
    @GET("app/apply/propgress")
    Observable<PostSchedultResponse> getApplyProgress(
            @Query("applyId") String applyId
    );

    /**
     * 获取微信文案
     */
    @GET("app/common/query")
    Observable<QueryDataResponse> queryCommonData(
            @Query("binsiness") String business
    );

    /**
     * Takes no arguments and sends no body, so anything that identifies the session has to travel
     * outside this method, for example in headers added by the HTTP client. The reply is a
     * BaseResponse, so BaseObserver handles it by its code like any other call, including the two
     * codes that clear the stored token.
     */
    @GET("app/user/logout")
    Observable<BaseResponse> logout();

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("app/user/login/wechat")
    Observable<TokenInfo> loginWithWechat(@Field("code") String token);

    /**
     * 搜索公司列表
     */
    @GET("app/company/search/keyword")
    Observable<SearchComResponse> searchCompanies(
            @Query("keyword") String keyword,
            @Query("pageSize") Integer pageSize,
            @Query("pageNum") Integer pageNum
    );

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("app/user/modify/phone")
    Observable<BaseResponse> modifyPhone(@Field("phone") String phone, @Field("smsCode") String code);

    /**
     * Fetches recommendations tied to a single job, passed as the jobId query parameter. If jobId
     * is null, Retrofit drops the parameter and requests the bare path. The result type is
     * JobFastListResponse rather than the JobListResponse used by the other job list endpoints, so
     * it needs its own handling.
     */
    @GET("app/job/oneKey/recommend")
    Observable<JobFastListResponse> getOneKeyRecommendJobs(
            @Query("jobId") String jobId
    );

    /**
     * 获取兼职职位列表
     */
    @GET("app/job/part/jobs")
    Observable<JobMapListResponse> getPartTimeJobs(@Query("pageSize") int pageSize,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("adCode") String adCode,
                                                   @Query("jobType") String jobType,
                                                   @Query("fatherType") String fatherType,
                                                   @Query("orderField") String orderField,
                                                   @Query("sex") String sex,
                                                   @Query("partTimePayTime") String partTimePayTime,
                                                   @Query("ptType") String ptType,
                                                   @Query("latitude") Double latitude,
                                                   @Query("longitude") Double longitude
    );

    /**
     * 搜索职位
     */
    @GET("app/job/search/jobs")
    Observable<JobMapListResponse> searchJobs(@Query("pageSize") int pageSize,
                                                   @Query("pageNum") int pageNum,
                                                   @Query("adCode") String adCode,
                                                   @Query("filterTag") Boolean filterTag,
                                                   @Query("jobType") String jobType,
                                                   @Query("fatherType") String fatherType,
                                                   @Query("screenWelfare") String screenWelfare,
                                                   @Query("screenEducation") String screenEducation,
                                                   @Query("screenSalary") String screenSalary,
                                                   @Query("orderField") String orderField,
                                                   @Query("isDirectInterview") String directFlag,
                                                   @Query("latitude") Double latitude,
                                                   @Query("longitude") Double longitude
    );

    /**
     * 获取线上兼职职位列表
     */
    @GET("app/job/part/online/jobs")
    Observable<JobMapListResponse> getOnlinePartTimeJobs(@Query("pageSize") int pageSize,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("adCode") String adCode,
                                                                  @Query("jobType") String jobType,
                                                                  @Query("fatherType") String fatherType,
                                                                  @Query("orderField") String orderField,
                                                                  @Query("sex") String sex,
                                                                  @Query("partTimePayTime") String partTimePayTime,
                                                                  @Query("latitude") Double latitude,
                                                                  @Query("longitude") Double longitude
    );

    /**
     * 更新用户资料
     *
     * @param avatarUrl    头像
     * @param userName     用户名称
     * @param sex          性别
     * @param birthday     出生年月
     * @param province     省份
     * @param city         城市
     * @param area         区域
     * @param userIdentity 用户身份
     * @param education    学历
     * @param workingLife  经验
     */
    @FormUrlEncoded
    @POST("app/user/update")
    Observable<BaseResponse> updateUserInfo(
            @Field("avatarUrl") String avatarUrl,
            @Field("userName") String userName,
            @Field("sex") String sex,
            @Field("birthday") String birthday,
            @Field("province") String province,
            @Field("city") String city,
            @Field("area") String area,
            @Field("userIdentity") String userIdentity,
            @Field("education") String education,
            @Field("workingLife") String workingLife
    );

    /**
     * 获取简历详情
     */
    @GET("app/resume/info")
    Observable<ResumeInfoResponse> getResumeInfo();

    /**
     * 保存简历基本信息
     */
    @FormUrlEncoded
    @POST("app/resume/base/update")
    Observable<BaseResponse> updateResumeExpectation(
            @Field("hopeJob") String hopeJob,
            @Field("hopeWages") String hopeWages,
            @Field("workingStatus") String recruitWay
    );

    @POST("app/resume/base/update")
    Observable<BaseResponse> updateResumeBase(@Body RequestBody body);


    /**
     * 获取直聘申请时间
     */
    @GET("app/apply/direct/time")
    Observable<DirectTimeBean> getDirectApplyTime(@Query("jobId") String jobId);


    /**
     * 获取相似职位推荐
     */
    @GET("app/job/agg/same")
    Observable<JobListResponse> getSimilarJobs(@Query("jobId") String jobId, @Query("adCode") String adCode, @Query("latitude") String latitude, @Query("longitude") String longitude, @Query("type") String type, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 获取精准聚合列表
     */
    @GET("app/job/agg/list")
    Observable<JobListResponse> getAggJobList(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Query("userLng") double userLng, @Query("userLat") double userLat, @Query("adCode") String adCode, @Query("jobIds") ArrayList<String> jobIds, @Query("orderField") Integer orderField, @Query("useResumeHopeJob") Boolean useResumeHopeJob);

    /**
     * 获取按企业聚合列表
     */
    @GET("app/job/agg/company")
    Observable<JobListResponse> getCompanyJobs(@Query("comRecruitId") String comRecruitId);

    /**
     * 获取关键字搜索结果
     */
    @GET("app/job/search/keyword")
    Observable<JobListResponse> searchJobsByKeyword(
            @Query("keyword") String keyword,
            @Query("adCode") String adCode,
            @Query("pageSize") Integer pageSize,
            @Query("pageNum") Integer pageNum
    );
    /**
     * 获取投递历史
     */
    @GET("app/apply/history")
    Observable<JobListResponse> getApplyHistory(
            @Query("pageSize") int pageSize,
            @Query("pageNum") int pageNum,
            @Query("status") Integer status
    );
    /**
     * 获取公司详情信息
     *
     * @param id String
     * @return Observable
     */
    @GET("app/company/{jobId}")
    Observable<CompanyInfoResponse> getCompanyInfo(@Path("jobId") String id);

    /**
     * 获取地图三级职位列表
     *
     * @return Observable
     */
    @GET("app/job/thirdMapJobsLarge")
    Observable<JobListResponse> getThirdMapJobs(@Query("pageSize") int pageSize,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("userLng") double userLng,
                                                      @Query("userLat") double userLat,
                                                      @Query("adCode") String adCode,
                                                      @Query("orderField") Integer orderField,
                                                      @Query("markerLng") Double markerLng,
                                                      @Query("markerLat") Double markerLat,
                                                      @Query("radius") Integer radius,
                                                      @Query("useResumeHopeJob") Boolean useResumeHopeJob);

    /**
     * 上报职位的查看或收藏
     */
    @FormUrlEncoded
    @POST("app/msg/readLookOrCollect")
    Observable<BaseResponse> readLookOrCollect(@Field("jobId") String jobId, @Field("reportChannel") String reportChannel);

    /**
     * 获取标签职位
     */
    @GET("app/job/tag/jobs")
    Observable<TagJobsResponse> getTagJobs(
            @Query("adCode") String adCode,
            @Query("jobType") String jobType,
            @Query("screenWelfare") String screenWelfare,
            @Query("screenEducation") String screenEducation,
            @Query("screenSalary") String screenSalary,
            @Query("orderField") String orderField,
            @Query("isDirectInterview") String isDirectInterview,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude
    );

    /**
     * 获取消息推荐职位
     */
    @GET("app/job/msg/recommend")
    Observable<JobPriorityData> getMessageRecommendJobs(@Query("adCode") String adCode);

}
