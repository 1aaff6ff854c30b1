/*
 * Gives each entity its own DAO, and all the DAOs share one database. The constructor copies each
 * DAO's config from the map DaoMaster built and sets the identity scope type on the copy. It then
 * makes the DAO from that copy and registers the DAO under its entity class, so the session's
 * generic methods can find it by class. The getters return those same five DAOs for the life of
 * the session.
 */
package com.belbelor.bm500.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.belbelor.bm500.entity.BatteryInfoEntity;
import com.belbelor.bm500.entity.FastTestEntity;
import com.belbelor.bm500.entity.RechargeEntity;
import com.belbelor.bm500.entity.StandardTestEntity;
import com.belbelor.bm500.entity.StartTestEntity;

/**
 * Holds one DAO per entity, in the form greenDAO 3.3.0 generates.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; each one holds this session's identity scope.
     */
    private final DaoConfig batteryInfoEntityDaoConfig;
    private final DaoConfig fastTestEntityDaoConfig;
    private final DaoConfig rechargeEntityDaoConfig;
    private final DaoConfig standardTestEntityDaoConfig;
    private final DaoConfig startTestEntityDaoConfig;

    private final BatteryInfoEntityDao batteryInfoEntityDao;
    private final FastTestEntityDao fastTestEntityDao;
    private final RechargeEntityDao rechargeEntityDao;
    private final StandardTestEntityDao standardTestEntityDao;
    private final StartTestEntityDao startTestEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // super(db) stores the database that every DAO below runs against.
        super(db);

        // clone leaves the map's config untouched, so two sessions from the same DaoMaster do not
        // share one identity scope. The scope is set on the copy before the DAO is built from it.
        batteryInfoEntityDaoConfig = daoConfigMap.get(BatteryInfoEntityDao.class).clone();
        batteryInfoEntityDaoConfig.initIdentityScope(type);

        fastTestEntityDaoConfig = daoConfigMap.get(FastTestEntityDao.class).clone();
        fastTestEntityDaoConfig.initIdentityScope(type);

        rechargeEntityDaoConfig = daoConfigMap.get(RechargeEntityDao.class).clone();
        rechargeEntityDaoConfig.initIdentityScope(type);

        standardTestEntityDaoConfig = daoConfigMap.get(StandardTestEntityDao.class).clone();
        standardTestEntityDaoConfig.initIdentityScope(type);

        startTestEntityDaoConfig = daoConfigMap.get(StartTestEntityDao.class).clone();
        startTestEntityDaoConfig.initIdentityScope(type);

        batteryInfoEntityDao = new BatteryInfoEntityDao(batteryInfoEntityDaoConfig, this);
        fastTestEntityDao = new FastTestEntityDao(fastTestEntityDaoConfig, this);
        rechargeEntityDao = new RechargeEntityDao(rechargeEntityDaoConfig, this);
        standardTestEntityDao = new StandardTestEntityDao(standardTestEntityDaoConfig, this);
        startTestEntityDao = new StartTestEntityDao(startTestEntityDaoConfig, this);

        // registerDao lets session calls such as insert(entity) pick the right DAO from the
        // entity's class.
        registerDao(BatteryInfoEntity.class, batteryInfoEntityDao);
        registerDao(FastTestEntity.class, fastTestEntityDao);
        registerDao(RechargeEntity.class, rechargeEntityDao);
        registerDao(StandardTestEntity.class, standardTestEntityDao);
        registerDao(StartTestEntity.class, startTestEntityDao);
    }

    public BatteryInfoEntityDao getBatteryInfoEntityDao() {
        return batteryInfoEntityDao;
    }

    public FastTestEntityDao getFastTestEntityDao() {
        return fastTestEntityDao;
    }

    public RechargeEntityDao getRechargeEntityDao() {
        return rechargeEntityDao;
    }

    public StandardTestEntityDao getStandardTestEntityDao() {
        return standardTestEntityDao;
    }

    public StartTestEntityDao getStartTestEntityDao() {
        return startTestEntityDao;
    }

}
