/*
 * Maps DeliveryMessage objects to the DELIVERY_MESSAGE table for greenDAO. Column 0 is the long
 * key _id, columns 1 to 25 are plain text fields, and column 26 holds msgObj converted to text by
 * MsgObjConverter. Writes go through bindValues, which fills a statement with 1-based parameters.
 * Reads go through readEntity, which takes cursor columns from a given offset, and after an insert
 * the new row id is copied back into the entity. The column order appears in Properties,
 * createTable, texts and readEntity, so adding or moving a field means changing all four together.
 */
package com.valtevia.yxqn.data.table;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "DELIVERY_MESSAGE".
*/
public class DeliveryMessageDao extends org.greenrobot.greendao.AbstractDao<DeliveryMessage, Long> {

    public static final String TABLENAME = "DELIVERY_MESSAGE";

    /**
     * Properties of entity DeliveryMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column's ordinal, which must equal its position in
         * createTable and in readEntity's offset arithmetic; only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ApplyId = new Property(1, String.class, "applyId", false, "APPLY_ID");
        public final static Property ComName = new Property(2, String.class, "comName", false, "COM_NAME");
        public final static Property ComRecruitId = new Property(3, String.class, "comRecruitId", false, "COM_RECRUIT_ID");
        public final static Property EntryData = new Property(4, String.class, "entryData", false, "ENTRY_DATA");
        public final static Property InterviewAddr = new Property(5, String.class, "interviewAddr", false, "INTERVIEW_ADDR");
        public final static Property InterviewId = new Property(6, String.class, "interviewId", false, "INTERVIEW_ID");
        public final static Property InterviewTime = new Property(7, String.class, "interviewTime", false, "INTERVIEW_TIME");
        public final static Property JobId = new Property(8, String.class, "jobId", false, "JOB_ID");
        public final static Property JobTitle = new Property(9, String.class, "jobTitle", false, "JOB_TITLE");
        public final static Property Lat = new Property(10, String.class, "lat", false, "LAT");
        public final static Property LinkMan = new Property(11, String.class, "linkMan", false, "LINK_MAN");
        public final static Property LinkPhone = new Property(12, String.class, "linkPhone", false, "LINK_PHONE");
        public final static Property Lon = new Property(13, String.class, "lon", false, "LON");
        public final static Property MsgContent = new Property(14, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgId = new Property(15, String.class, "msgId", false, "MSG_ID");
        public final static Property MsgTitle = new Property(16, String.class, "msgTitle", false, "MSG_TITLE");
        public final static Property SmsSendFlag = new Property(17, String.class, "smsSendFlag", false, "SMS_SEND_FLAG");
        public final static Property Status = new Property(18, String.class, "status", false, "STATUS");
        public final static Property TaskId = new Property(19, String.class, "taskId", false, "TASK_ID");
        public final static Property Tips = new Property(20, String.class, "tips", false, "TIPS");
        public final static Property UserId = new Property(21, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(22, String.class, "userName", false, "USER_NAME");
        public final static Property Reason = new Property(23, String.class, "reason", false, "REASON");
        public final static Property MsgCreateTime = new Property(24, String.class, "msgCreateTime", false, "MSG_CREATE_TIME");
        public final static Property MsgDetailType = new Property(25, String.class, "msgDetailType", false, "MSG_DETAIL_TYPE");
        /**
         * Typed as String because the column holds the converted text, not the
         * MessageResponse.DataMsg object.
         */
        public final static Property MsgObj = new Property(26, String.class, "msgObj", false, "MSG_OBJ");
    }

    /**
     * One converter per DAO instance, used both ways: text to object in readEntity and object to
     * text in bindValues.
     */
    private final com.valtevia.yxqn.util.converter.MsgObjConverter msgObjConverter = new com.valtevia.yxqn.util.converter.MsgObjConverter();

    public DeliveryMessageDao(org.greenrobot.greendao.internal.DaoConfig config, MessageDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists false, running this against a file that already has the table makes
        // SQLite reject the statement, so callers that may repeat creation pass true.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DELIVERY_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"APPLY_ID\" TEXT," + // 1: applyId
                "\"COM_NAME\" TEXT," + // 2: comName
                "\"COM_RECRUIT_ID\" TEXT," + // 3: comRecruitId
                "\"ENTRY_DATA\" TEXT," + // 4: entryData
                "\"INTERVIEW_ADDR\" TEXT," + // 5: interviewAddr
                "\"INTERVIEW_ID\" TEXT," + // 6: interviewId
                "\"INTERVIEW_TIME\" TEXT," + // 7: interviewTime
                "\"JOB_ID\" TEXT," + // 8: jobId
                "\"JOB_TITLE\" TEXT," + // 9: jobTitle
                "\"LAT\" TEXT," + // 10: lat
                "\"LINK_MAN\" TEXT," + // 11: linkMan
                "\"LINK_PHONE\" TEXT," + // 12: linkPhone
                "\"LON\" TEXT," + // 13: lon
                "\"MSG_CONTENT\" TEXT," + // 14: msgContent
                "\"MSG_ID\" TEXT," + // 15: msgId
                "\"MSG_TITLE\" TEXT," + // 16: msgTitle
                "\"SMS_SEND_FLAG\" TEXT," + // 17: smsSendFlag
                "\"STATUS\" TEXT," + // 18: status
                "\"TASK_ID\" TEXT," + // 19: taskId
                "\"TIPS\" TEXT," + // 20: tips
                "\"USER_ID\" TEXT," + // 21: userId
                "\"USER_NAME\" TEXT," + // 22: userName
                "\"REASON\" TEXT," + // 23: reason
                "\"MSG_CREATE_TIME\" TEXT," + // 24: msgCreateTime
                "\"MSG_DETAIL_TYPE\" TEXT," + // 25: msgDetailType
                "\"MSG_OBJ\" TEXT);"); // 26: msgObj
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIVERY_MESSAGE\"";
        db.execSQL(sql);
    }

    /** The TEXT columns 1 to 25, in column order. */
    private static String[] texts(DeliveryMessage e) {
        // bindValues binds element i at parameter i + 2, so this order must not change; applyId at
        // index 0 goes to parameter 2, and msgDetailType at index 24 goes to parameter 26.
        return new String[]{e.applyId, e.comName, e.comRecruitId, e.entryData, e.interviewAddr, e.interviewId,
                e.interviewTime, e.jobId, e.jobTitle, e.lat, e.linkMan, e.linkPhone, e.lon, e.msgContent, e.msgId,
                e.msgTitle, e.smsSendFlag, e.status, e.taskId, e.tips, e.userId, e.userName, e.reason,
                e.msgCreateTime, e.msgDetailType};
    }

    @Override
    protected DeliveryMessage readEntity(android.database.Cursor cursor, int offset) {
        DeliveryMessage entity = new DeliveryMessage();
        // Delegates so that building a new object and refilling an existing one share one mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(android.database.Cursor cursor, DeliveryMessage e, int offset) {
        // Slot 0 stays unused so that v[i] lines up with column ordinal i; for a row starting at
        // offset 3, applyId comes from cursor column 4 and msgObj from column 29.
        String[] v = new String[27];
        for (int i = 1; i < 27; i++) {
            // NULL columns become null instead of being read with getString, so an unset field
            // round-trips as null.
            v[i] = cursor.isNull(offset + i) ? null : cursor.getString(offset + i);
        }
        // The key is read separately as a long and stays null when its column is NULL.
        e.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        e.applyId = v[1]; e.comName = v[2]; e.comRecruitId = v[3]; e.entryData = v[4]; e.interviewAddr = v[5];
        e.interviewId = v[6]; e.interviewTime = v[7]; e.jobId = v[8]; e.jobTitle = v[9]; e.lat = v[10];
        e.linkMan = v[11]; e.linkPhone = v[12]; e.lon = v[13]; e.msgContent = v[14]; e.msgId = v[15];
        e.msgTitle = v[16]; e.smsSendFlag = v[17]; e.status = v[18]; e.taskId = v[19]; e.tips = v[20];
        e.userId = v[21]; e.userName = v[22]; e.reason = v[23]; e.msgCreateTime = v[24]; e.msgDetailType = v[25];
        // The converter is only called for non-null text, so a missing msgObj stays null instead
        // of being passed to it.
        e.msgObj = v[26] == null ? null : msgObjConverter.convertToEntityProperty(v[26]);
    }

    @Override
    protected Long readKey(android.database.Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, DeliveryMessage entity) {
        // Clearing first matters on a reused statement: null fields are skipped below and must
        // bind as NULL rather than keep the previous entity's values.
        stmt.clearBindings();
        // When id is null the parameter stays NULL, and SQLite picks the row id for the INTEGER
        // PRIMARY KEY column on insert.
        if (entity.id != null) stmt.bindLong(1, entity.id);
        String[] values = texts(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) stmt.bindString(i + 2, values[i]);
        }
        // msgObj is bound last, at parameter 27, which matches column ordinal 26.
        if (entity.msgObj != null) stmt.bindString(27, msgObjConverter.convertToDatabaseValue(entity.msgObj));
    }

    @Override
    protected void bindValues(android.database.sqlite.SQLiteStatement stmt, DeliveryMessage entity) {
        // Wraps the Android statement so both overloads bind through the same code.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(DeliveryMessage entity, long rowId) {
        // Stores the SQLite row id as the key so the caller's object matches the inserted row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(DeliveryMessage entity) {
        // Returns null both for a null entity and for one that has not been inserted yet.
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(DeliveryMessage entity) {
        // Unlike getKey, this dereferences entity, so it must not be null.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill an existing instance through the three-argument
        // readEntity instead of only building new objects.
        return true;
    }

}
