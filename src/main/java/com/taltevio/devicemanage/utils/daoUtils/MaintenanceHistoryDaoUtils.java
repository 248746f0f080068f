/*
 * Offers one shared greenDAO accessor for maintenance history entries, held in their own file,
 * MAINTENANCE_HISTORY_BEAN.db. The first getInstance call opens the database and captures the DAO.
 * Afterwards each method passes straight to that DAO, with rows addressed by their Id.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.MaintenanceHistoryBean;
import com.taltevio.devicemanage.bean.MaintenanceHistoryBeanDao;

import java.util.List;

public class MaintenanceHistoryDaoUtils {
    private Context mContext;
    private  MaintenanceHistoryBeanDao historyBeanDao;
    /**
     * Static, so it is shared with every caller of initDB, and each such call overwrites it.
     */
    private static DaoSession mSession;
    private static MaintenanceHistoryDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "MAINTENANCE_HISTORY_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static MaintenanceHistoryDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new MaintenanceHistoryDaoUtils(context);
        }
        return instance;
    }

    private MaintenanceHistoryDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        historyBeanDao = mSession.getMaintenanceHistoryBeanDao();
    }

    public void insertData(MaintenanceHistoryBean detailBean){
        historyBeanDao.insertOrReplaceInTx(detailBean);
    }

    /**
     * Builds a query sorted by Id descending and lists all rows; ids 1, 2, 3 come back as 3, 2, 1.
     */
    public List<MaintenanceHistoryBean> queryData(){
        // Newest first.
        return historyBeanDao.queryBuilder().orderDesc(MaintenanceHistoryBeanDao.Properties.Id).list();
    }

    public void updateData(MaintenanceHistoryBean detailBean){
        historyBeanDao.update(detailBean);
    }

    public void deleteData(MaintenanceHistoryBean detailBean){
        // Beans with a null Id are passed over rather than sent to deleteByKey.
        if (detailBean!=null&&detailBean.getId()!=null){
            historyBeanDao.deleteByKey(detailBean.getId());
        }
    }
}
