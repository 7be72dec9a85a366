/*
 * Holds one DAO per entity for a single greenDAO session. The constructor clones each DaoConfig
 * from the master's map so that this session gets its own identity cache. It then builds the DAOs
 * on those configs and registers them by entity class, so the base session's generic insert, load
 * and delete calls find the right DAO. The map must contain all four DAO classes, as DaoMaster's
 * constructor ensures; a missing one makes get() return null and the clone throw.
 */
package com.dalvidex.ehealth_lib.model.account;

import com.dalvidex.ehealth_lib.model.disease.Disease;
import com.dalvidex.ehealth_lib.model.disease.DiseaseDao;
import com.dalvidex.ehealth_lib.model.hosdata.Hos;
import com.dalvidex.ehealth_lib.model.hosdata.HosDao;
import com.dalvidex.ehealth_lib.model.hosdata.HosParam;
import com.dalvidex.ehealth_lib.model.hosdata.HosParamDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig hosDaoConfig;
    private final DaoConfig hosParamDaoConfig;
    private final DaoConfig diseaseDaoConfig;
    private final DaoConfig userLoginDaoConfig;

    private final HosDao hosDao;
    private final HosParamDao hosParamDao;
    private final DiseaseDao diseaseDao;
    private final UserLoginDao userLoginDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's template config unscoped. Without
        // the clone, every session would share one config and its cache.
        hosDaoConfig = daoConfigMap.get(HosDao.class).clone();
        hosDaoConfig.initIdentityScope(type);

        hosParamDaoConfig = daoConfigMap.get(HosParamDao.class).clone();
        hosParamDaoConfig.initIdentityScope(type);

        diseaseDaoConfig = daoConfigMap.get(DiseaseDao.class).clone();
        diseaseDaoConfig.initIdentityScope(type);

        userLoginDaoConfig = daoConfigMap.get(UserLoginDao.class).clone();
        userLoginDaoConfig.initIdentityScope(type);

        hosDao = new HosDao(hosDaoConfig, this);
        hosParamDao = new HosParamDao(hosParamDaoConfig, this);
        diseaseDao = new DiseaseDao(diseaseDaoConfig, this);
        userLoginDao = new UserLoginDao(userLoginDaoConfig, this);

        registerDao(Hos.class, hosDao);
        registerDao(HosParam.class, hosParamDao);
        registerDao(Disease.class, diseaseDao);
        registerDao(UserLogin.class, userLoginDao);
    }

    public void clear() {
        // Clears only the in-memory caches, not the database. Later loads build fresh objects from
        // the rows, and objects already handed out are no longer tracked.
        hosDaoConfig.clearIdentityScope();
        hosParamDaoConfig.clearIdentityScope();
        diseaseDaoConfig.clearIdentityScope();
        userLoginDaoConfig.clearIdentityScope();
    }

    public HosDao getHosDao() {
        return hosDao;
    }

    public HosParamDao getHosParamDao() {
        return hosParamDao;
    }

    public DiseaseDao getDiseaseDao() {
        return diseaseDao;
    }

    public UserLoginDao getUserLoginDao() {
        return userLoginDao;
    }
}
