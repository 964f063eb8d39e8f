/*
 * Package-private fields let SystemMessageDao read and assign each column directly; id is the key.
 */
package com.valtevia.yxqn.data.table;

/**
 * Entity for table "SYSTEM_MESSAGE".
 */
public class SystemMessage {

    Long id;
    java.lang.String createTime;
    java.lang.String msgTitle;
    java.lang.String msgContent;
    java.lang.String msgCreateTime;


}
