/*
 * Per-session holder for the thirteen greenDAO DAOs, built by DaoMaster.newSession. The
 * constructor clones each registered DaoConfig, gives the copy an identity scope of the requested
 * type, builds the DAO on it, and registers the DAO under its entity class so the inherited
 * generic methods can find it. clear empties all thirteen identity caches, and the getters hand
 * out the DAOs created once here.
 */
package com.taltevio.devicemanage.bean;

import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBean;
import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBeanDao;
import com.taltevio.devicemanage.bean.inspection.AbnormalTypeBean;
import com.taltevio.devicemanage.bean.inspection.AbnormalTypeBeanDao;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBeanDao;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanDao;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBeanDao;
import com.taltevio.devicemanage.data.BaseFileBean;
import com.taltevio.devicemanage.data.BaseFileBeanDao;
import com.taltevio.devicemanage.data.BaseMaintenanceBean;
import com.taltevio.devicemanage.data.BaseMaintenanceBeanDao;
import com.taltevio.devicemanage.data.BaseSensorData;
import com.taltevio.devicemanage.data.BaseSensorDataDao;
import com.taltevio.devicemanage.data.BaseSiteData;
import com.taltevio.devicemanage.data.BaseSiteDataDao;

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

    /**
     * Session-private copies of the master's configs; each holds the identity cache for one entity
     * type, which clear() resets.
     */
    private final DaoConfig maintenanceHistoryBeanDaoConfig;
    private final DaoConfig modulesBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig searchConstructionHistoryBeanDaoConfig;
    private final DaoConfig abnormalTypeBeanDaoConfig;
    private final DaoConfig inspectionRecordDetailBeanDaoConfig;
    private final DaoConfig localFileBeanDaoConfig;
    private final DaoConfig historiesBeanDaoConfig;
    private final DaoConfig baseFileBeanDaoConfig;
    private final DaoConfig baseMaintenanceBeanDaoConfig;
    private final DaoConfig baseSensorDataDaoConfig;
    private final DaoConfig baseSiteDataDaoConfig;

    /**
     * One DAO per entity, created once in the constructor and never replaced, so repeated getter
     * calls return the same instance.
     */
    private final MaintenanceHistoryBeanDao maintenanceHistoryBeanDao;
    private final ModulesBeanDao modulesBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;
    private final UserInfoDao userInfoDao;
    private final SearchConstructionHistoryBeanDao searchConstructionHistoryBeanDao;
    private final AbnormalTypeBeanDao abnormalTypeBeanDao;
    private final InspectionRecordDetailBeanDao inspectionRecordDetailBeanDao;
    private final LocalFileBeanDao localFileBeanDao;
    private final HistoriesBeanDao historiesBeanDao;
    private final BaseFileBeanDao baseFileBeanDao;
    private final BaseMaintenanceBeanDao baseMaintenanceBeanDao;
    private final BaseSensorDataDao baseSensorDataDao;
    private final BaseSiteDataDao baseSiteDataDao;

    /**
     * type picks the identity scope for all thirteen configs; DaoMaster.newSession() with no
     * argument passes Session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone() gives this session its own config, so initIdentityScope below does not change
        // the one held by DaoMaster or by other sessions. get returns null for a DAO class
        // DaoMaster never registered, and clone then throws.
        maintenanceHistoryBeanDaoConfig = daoConfigMap.get(MaintenanceHistoryBeanDao.class).clone();
        // With IdentityScopeType.Session the config keeps a cache from key to loaded entity; with
        // None it keeps none, and each load yields a fresh object.
        maintenanceHistoryBeanDaoConfig.initIdentityScope(type);

        modulesBeanDaoConfig = daoConfigMap.get(ModulesBeanDao.class).clone();
        modulesBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        searchConstructionHistoryBeanDaoConfig = daoConfigMap.get(SearchConstructionHistoryBeanDao.class).clone();
        searchConstructionHistoryBeanDaoConfig.initIdentityScope(type);

        abnormalTypeBeanDaoConfig = daoConfigMap.get(AbnormalTypeBeanDao.class).clone();
        abnormalTypeBeanDaoConfig.initIdentityScope(type);

        inspectionRecordDetailBeanDaoConfig = daoConfigMap.get(InspectionRecordDetailBeanDao.class).clone();
        inspectionRecordDetailBeanDaoConfig.initIdentityScope(type);

        localFileBeanDaoConfig = daoConfigMap.get(LocalFileBeanDao.class).clone();
        localFileBeanDaoConfig.initIdentityScope(type);

        historiesBeanDaoConfig = daoConfigMap.get(HistoriesBeanDao.class).clone();
        historiesBeanDaoConfig.initIdentityScope(type);

        baseFileBeanDaoConfig = daoConfigMap.get(BaseFileBeanDao.class).clone();
        baseFileBeanDaoConfig.initIdentityScope(type);

        baseMaintenanceBeanDaoConfig = daoConfigMap.get(BaseMaintenanceBeanDao.class).clone();
        baseMaintenanceBeanDaoConfig.initIdentityScope(type);

        baseSensorDataDaoConfig = daoConfigMap.get(BaseSensorDataDao.class).clone();
        baseSensorDataDaoConfig.initIdentityScope(type);

        baseSiteDataDaoConfig = daoConfigMap.get(BaseSiteDataDao.class).clone();
        // The scope is set per config, so all thirteen end up with the same type that was passed
        // in.
        baseSiteDataDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its scope, since each DAO takes its config
        // and this session when it is constructed.
        maintenanceHistoryBeanDao = new MaintenanceHistoryBeanDao(maintenanceHistoryBeanDaoConfig, this);
        modulesBeanDao = new ModulesBeanDao(modulesBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        searchConstructionHistoryBeanDao = new SearchConstructionHistoryBeanDao(searchConstructionHistoryBeanDaoConfig, this);
        abnormalTypeBeanDao = new AbnormalTypeBeanDao(abnormalTypeBeanDaoConfig, this);
        inspectionRecordDetailBeanDao = new InspectionRecordDetailBeanDao(inspectionRecordDetailBeanDaoConfig, this);
        localFileBeanDao = new LocalFileBeanDao(localFileBeanDaoConfig, this);
        historiesBeanDao = new HistoriesBeanDao(historiesBeanDaoConfig, this);
        baseFileBeanDao = new BaseFileBeanDao(baseFileBeanDaoConfig, this);
        baseMaintenanceBeanDao = new BaseMaintenanceBeanDao(baseMaintenanceBeanDaoConfig, this);
        baseSensorDataDao = new BaseSensorDataDao(baseSensorDataDaoConfig, this);
        baseSiteDataDao = new BaseSiteDataDao(baseSiteDataDaoConfig, this);

        // Maps each entity class to its DAO, so inherited calls such as insert(entity) or
        // load(Class, key) pick the DAO from the object's class; an entity missing here makes
        // those calls fail.
        registerDao(MaintenanceHistoryBean.class, maintenanceHistoryBeanDao);
        registerDao(ModulesBean.class, modulesBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(SearchConstructionHistoryBean.class, searchConstructionHistoryBeanDao);
        registerDao(AbnormalTypeBean.class, abnormalTypeBeanDao);
        registerDao(InspectionRecordDetailBean.class, inspectionRecordDetailBeanDao);
        registerDao(LocalFileBean.class, localFileBeanDao);
        registerDao(HistoriesBean.class, historiesBeanDao);
        registerDao(BaseFileBean.class, baseFileBeanDao);
        registerDao(BaseMaintenanceBean.class, baseMaintenanceBeanDao);
        registerDao(BaseSensorData.class, baseSensorDataDao);
        registerDao(BaseSiteData.class, baseSiteDataDao);
    }
    
    /**
     * Empties every identity cache without touching the database; afterwards, loads read the rows
     * again and return new objects, not the instances handed out earlier.
     */
    public void clear() {
        // Each call drops only that config's cache; an entity type added later must also be added
        // to this list, or its cache survives clear().
        maintenanceHistoryBeanDaoConfig.clearIdentityScope();
        modulesBeanDaoConfig.clearIdentityScope();
        searchHistoryBeanDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        searchConstructionHistoryBeanDaoConfig.clearIdentityScope();
        abnormalTypeBeanDaoConfig.clearIdentityScope();
        inspectionRecordDetailBeanDaoConfig.clearIdentityScope();
        localFileBeanDaoConfig.clearIdentityScope();
        historiesBeanDaoConfig.clearIdentityScope();
        baseFileBeanDaoConfig.clearIdentityScope();
        baseMaintenanceBeanDaoConfig.clearIdentityScope();
        baseSensorDataDaoConfig.clearIdentityScope();
        baseSiteDataDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO made in the constructor; it shares this session's identity cache, so
     * entities loaded through it stay cached until clear().
     */
    public MaintenanceHistoryBeanDao getMaintenanceHistoryBeanDao() {
        return maintenanceHistoryBeanDao;
    }

    public ModulesBeanDao getModulesBeanDao() {
        return modulesBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

    /**
     * As with every getter here, no database work happens on the call; queries run only through
     * the returned DAO.
     */
    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public SearchConstructionHistoryBeanDao getSearchConstructionHistoryBeanDao() {
        return searchConstructionHistoryBeanDao;
    }

    public AbnormalTypeBeanDao getAbnormalTypeBeanDao() {
        return abnormalTypeBeanDao;
    }

    public InspectionRecordDetailBeanDao getInspectionRecordDetailBeanDao() {
        return inspectionRecordDetailBeanDao;
    }

    public LocalFileBeanDao getLocalFileBeanDao() {
        return localFileBeanDao;
    }

    public HistoriesBeanDao getHistoriesBeanDao() {
        return historiesBeanDao;
    }

    public BaseFileBeanDao getBaseFileBeanDao() {
        return baseFileBeanDao;
    }

    public BaseMaintenanceBeanDao getBaseMaintenanceBeanDao() {
        return baseMaintenanceBeanDao;
    }

    public BaseSensorDataDao getBaseSensorDataDao() {
        return baseSensorDataDao;
    }

    /**
     * Last of the thirteen getters. Adding an entity means a new config and DAO field pair,
     * constructor steps, a registerDao line, a getter, a clear entry, and matching lines in
     * DaoMaster.
     */
    public BaseSiteDataDao getBaseSiteDataDao() {
        return baseSiteDataDao;
    }

}
