/*
 * Plain row holder for DELIVERY_MESSAGE. The fields are package-private so DeliveryMessageDao
 * reads and assigns them directly, id is the key, and msgObj is stored in the table as text
 * through MsgObjConverter.
 */
package com.valtevia.yxqn.data.table;

import com.valtevia.yxqn.data.bean.response.MessageResponse;

public class DeliveryMessage {

    Long id;
    String applyId;
    String comName;
    String comRecruitId;
    String entryData;
    String interviewAddr;
    String interviewId;
    String interviewTime;
    String jobId;
    String jobTitle;
    String lat;
    String linkMan;
    String linkPhone;
    String lon;
    String msgContent;
    String msgId;
    String msgTitle;
    String smsSendFlag;
    String status;
    String taskId;
    String tips;
    String userId;
    String userName;
    String reason;
    String msgCreateTime;
    String msgDetailType;
    MessageResponse.DataMsg msgObj;


}
