package com.valtevia.yxqn.data.table;

/**
 * Entity for table "SYSTEM_MESSAGE".
 */
public class SystemMessage {

    /**
     * The fields follow the SystemMessageDao.Properties ordinals 0 to 4.
     */
    private Long id;
    private java.lang.String createTime;
    private java.lang.String msgTitle;
    private java.lang.String msgContent;
    private java.lang.String msgCreateTime;


}
