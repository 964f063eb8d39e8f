/*
 * Holds the two message DAOs for one session. The constructor clones each registered DaoConfig
 * before setting its identity scope, so sessions made from the same master do not share entity
 * caches. It then builds each DAO with its config and registers it under its entity class. Both
 * DAO classes must be present in the map, or get returns null and clone throws.
 */
package com.valtevia.yxqn.data.table;

import java.util.Map;

public class MessageDaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    private final org.greenrobot.greendao.internal.DaoConfig systemMessageDaoConfig;
    private final org.greenrobot.greendao.internal.DaoConfig deliveryMessageDaoConfig;

    private final SystemMessageDao systemMessageDao;
    private final DeliveryMessageDao deliveryMessageDao;

    public MessageDaoSession(org.greenrobot.greendao.database.Database db, org.greenrobot.greendao.identityscope.IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, org.greenrobot.greendao.internal.DaoConfig>
            daoConfigMap) {
        super(db);

        systemMessageDaoConfig = daoConfigMap.get(SystemMessageDao.class).clone();
        systemMessageDaoConfig.initIdentityScope(type);

        deliveryMessageDaoConfig = daoConfigMap.get(DeliveryMessageDao.class).clone();
        deliveryMessageDaoConfig.initIdentityScope(type);

        systemMessageDao = new SystemMessageDao(systemMessageDaoConfig, this);
        deliveryMessageDao = new DeliveryMessageDao(deliveryMessageDaoConfig, this);

        registerDao(SystemMessage.class, systemMessageDao);
        registerDao(DeliveryMessage.class, deliveryMessageDao);
    }
    
}
