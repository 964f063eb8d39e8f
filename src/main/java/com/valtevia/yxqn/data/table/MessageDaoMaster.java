/*
 * Sets up the greenDAO schema that holds the SYSTEM_MESSAGE and DELIVERY_MESSAGE tables at schema
 * version 100. The constructor registers both DAO classes, and newSession hands the resulting
 * config map to a MessageDaoSession. MessageOpenHelper creates both tables when the file is first
 * made. It is left abstract, so a subclass supplies the upgrade path.
 */
package com.valtevia.yxqn.data.table;

import android.content.Context;
import android.util.Log;

public class MessageDaoMaster extends org.greenrobot.greendao.AbstractDaoMaster{

    public final static int SCHEMA_VERSION = 100;

    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists){
        SystemMessageDao.createTable(db, ifNotExists);
        DeliveryMessageDao.createTable(db, ifNotExists);
    }
    
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists){
        SystemMessageDao.dropTable(db, ifExists);
        DeliveryMessageDao.dropTable(db, ifExists);
    }
    
    public static abstract class MessageOpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public MessageOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate runs only for a new, empty database
            // file.
            createAllTables(db, false);
        }
    }
    
    public MessageDaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(SystemMessageDao.class);
        registerDaoClass(DeliveryMessageDao.class);
    }
    
    public MessageDaoSession newSession() {
        // The Session identity scope gives each session its own cache of loaded entities keyed by
        // id.
        return new MessageDaoSession(db, org.greenrobot.greendao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public MessageDaoSession newSession(org.greenrobot.greendao.identityscope.IdentityScopeType type) {
        return new MessageDaoSession(db, type, daoConfigMap);
    }

}
