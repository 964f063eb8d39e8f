package com.valtevia.yxqn.data.table;

import com.valtevia.yxqn.data.bean.response.MessageResponse;

public class DeliveryMessage {

    /**
     * Boxed so it can be null. The "_id" INTEGER PRIMARY KEY column lets SQLite assign the value
     * on insert.
     */
    private Long id;
    private String applyId;
    private String comName;
    private String comRecruitId;
    private String entryData;
    private String interviewAddr;
    private String interviewId;
    private String interviewTime;
    private String jobId;
    private String jobTitle;
    private String lat;
    private String linkMan;
    private String linkPhone;
    private String lon;
    private String msgContent;
    private String msgId;
    private String msgTitle;
    private String smsSendFlag;
    private String status;
    private String taskId;
    private String tips;
    private String userId;
    private String userName;
    private String reason;
    private String msgCreateTime;
    private String msgDetailType;
    /**
     * An object here but TEXT in the MSG_OBJ column. DeliveryMessageDao's MsgObjConverter bridges
     * the two.
     */
    private MessageResponse.DataMsg msgObj;


}
