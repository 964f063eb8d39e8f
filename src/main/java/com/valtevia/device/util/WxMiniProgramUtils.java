/*
 * Opens or shares a WeChat mini program through the WeChat API object held by MeApplication. A
 * launch request names either the job mini program id or the merchant one, plus a page path.
 * Sharing builds a mini program card for a chat, with its page path chosen by type. The job and
 * company paths carry the current user's id as the scene parameter.
 */
package com.valtevia.device.util;

import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.JobData;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Objects;

public class WxMiniProgramUtils {

    // 原始ID
    private static final String id = "YOUR_MINI_PROGRAM_ID";
    private static final String merchantId = "YOUR_MERCHANT_MINI_PROGRAM_ID";

    /**
     * 构建小程序路径
     *
     * @param item    岗位详情
     * @param jobType 跳转类型  1 岗位详情  2 企业详情
     */
    private static String buildMiniProgramPath(JobData item, int jobType) {
        // Any jobType other than 1 or 2 returns the empty string.
        String path = "";
        MeApplication context = MeApplication.Companion.getInstance();
        // Needs the current user info to be loaded; the id is appended unencoded as scene.
        String userId = context.getCurrentUserInfo().getData().getUserId();
        if (jobType == 1) {
            // Example: jobId 42 and userId 7 give a path ending in jobId=42&scene=7 followed by
            // the fixed fromType value.
            path = "pages/job/jobDetails/jobDetails?jobId=" + item.getJobId() + "&scene=" + userId + "&fromType=xiaomi";

        } else if (jobType == 2) {
            // Unlike the job path, the company path starts with a slash and is keyed by
            // comRecruitId.
            path = "/pages/job/companyDetails/companyDetails?comRecruitId=" + item.getComRecruitId() + "&scene=" + userId + "&fromType=xiaomi";
        }
        return path;
    }


    /**
     * 打开小程序
     *
     * @param path 跳转地址
     */
    public static void launchMiniProgram(String path) {
        //第一步:获取IWXAPI的实例
        IWXAPI api = Objects.requireNonNull(MeApplication.Companion.getInstance()).getWxApi();
        // With no API object the launch is skipped silently.
        if (api != null) {
            //第二步:跳转到小程序
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = id; // id 此id为原始ID 不是公众号ID
            req.path = path; //拉起小程序页面的可带参路径
            // 正式版
            req.miniprogramType = 0;
            api.sendReq(req);
        }
    }

    public static void shareMiniProgram(byte[] bitmapData, JobData item, int type) {

        String path = "";
        // Types 1 and 2 build a job or company path, type 3 uses a fixed quick-recruit page, and
        // any other type leaves the path empty; item is read for the title in every case, so it
        // must be non-null.
        if (type == 1 || type == 2) {
            path = buildMiniProgramPath(item, type);
        } else if (type == 3) {
            path = "pages/job/quickRecruit/quickRecruit";
        }

        IWXAPI api = MeApplication.Companion.getInstance().getWxApi();
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = 0;// 正式版
        miniProgramObj.userName = id;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        //小程序消息title
        msg.title = item.getTitle();
        //小程序消息封面图片
        msg.thumbData = bitmapData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // An empty transaction string is sent, and nothing here matches a response back to this
        // request.
        req.transaction = "";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
        api.sendReq(req);
    }

    /**
     * 打开商家小程序
     */
    public static void launchMerchantMiniProgram(String path) {
        //第一步:获取IWXAPI的实例
        IWXAPI api = Objects.requireNonNull(MeApplication.Companion.getInstance()).getWxApi();
        // Same flow as launchMiniProgram, but addressed to merchantId.
        if (api != null) {
            //第二步:跳转到小程序
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = merchantId; // 此id为原始ID 不是公众号ID
            req.path = path; //拉起小程序页面的可带参路径
            // 正式版
            req.miniprogramType = 0;
            api.sendReq(req);
        }
    }
}
