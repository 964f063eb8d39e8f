/*
 * Maps SystemMessage objects to the SYSTEM_MESSAGE table for greenDAO. Column 0 is the long key
 * _id and columns 1 to 4 are text. bindValues writes an entity into a statement with 1-based
 * parameters, readEntity rebuilds one from cursor columns starting at an offset, and
 * updateKeyAfterInsert copies the new row id back. The column order is repeated in Properties,
 * createTable, readEntity and bindValues, and all four must change together.
 */
package com.valtevia.yxqn.data.table;

import org.greenrobot.greendao.Property;

/** 
 * DAO for table "SYSTEM_MESSAGE".
*/
public class SystemMessageDao extends org.greenrobot.greendao.AbstractDao<SystemMessage, Long> {

    public static final String TABLENAME = "SYSTEM_MESSAGE";

    /**
     * Properties of entity SystemMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 through 4 must match the column positions in createTable and the offsets read
         * in readEntity.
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
        // When ifNotExists is false, creating over an existing table raises an SQLite error.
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SYSTEM_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected SystemMessage readEntity(android.database.Cursor cursor, int offset) {
        SystemMessage entity = new SystemMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(android.database.Cursor cursor, SystemMessage entity, int offset) {
        // Each column is read at offset plus its ordinal; with offset 2, createTime comes from
        // column 3 and msgCreateTime from column 6. NULL columns become null fields.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.createTime = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.msgTitle = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.msgContent = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.msgCreateTime = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
    }

    @Override
    protected Long readKey(android.database.Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, SystemMessage entity) {
        // Cleared first so that skipped null fields bind as NULL instead of keeping an earlier
        // entity's values on a reused statement.
        stmt.clearBindings();
        if (entity.id != null) stmt.bindLong(1, entity.id);
        // Element i binds at parameter i + 2 because parameter 1 is the key: createTime goes to 2,
        // and msgCreateTime goes to 5.
        String[] values = {entity.createTime, entity.msgTitle, entity.msgContent, entity.msgCreateTime};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) stmt.bindString(i + 2, values[i]);
        }
    }

    @Override
    protected void bindValues(android.database.sqlite.SQLiteStatement stmt, SystemMessage entity) {
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long updateKeyAfterInsert(SystemMessage entity, long rowId) {
        // Writes the row id back so the object carries the key of its inserted row.
        entity.id = rowId;
        return rowId;
    }

    @Override
    protected Long getKey(SystemMessage entity) {
        return entity != null ? entity.id : null;
    }

    @Override
    protected boolean hasKey(SystemMessage entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.id != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
