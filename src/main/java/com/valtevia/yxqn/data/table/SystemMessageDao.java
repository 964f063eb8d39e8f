package com.valtevia.yxqn.data.table;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "SYSTEM_MESSAGE".
*/
public class SystemMessageDao extends org.greenrobot.greendao.AbstractDao<SystemMessage, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SYSTEM_MESSAGE";

    /**
     * Properties of entity SystemMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 4 follow the column order in createTable. Keep both in step when adding
         * columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "createTime", false, "CREATE_TIME");
        public final static Property MsgTitle = new Property(2, String.class, "msgTitle", false, "MSG_TITLE");
        public final static Property MsgContent = new Property(3, String.class, "msgContent", false, "MSG_CONTENT");
        public final static Property MsgCreateTime = new Property(4, String.class, "msgCreateTime", false, "MSG_CREATE_TIME");
    }


    public SystemMessageDao(org.greenrobot.greendao.internal.DaoConfig config, MessageDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Passing false makes creation throw if SYSTEM_MESSAGE already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SYSTEM_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CREATE_TIME\" TEXT," + // 1: createTime
                "\"MSG_TITLE\" TEXT," + // 2: msgTitle
                "\"MSG_CONTENT\" TEXT," + // 3: msgContent
                "\"MSG_CREATE_TIME\" TEXT);"); // 4: msgCreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the DROP throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE\"";
        db.execSQL(sql);
    }

}
