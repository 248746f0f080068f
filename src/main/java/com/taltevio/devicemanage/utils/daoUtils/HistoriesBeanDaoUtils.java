/*
 * Gives the app one shared greenDAO accessor for history records kept in their own SQLite file,
 * HISTORIES_BEAN.db. getInstance builds the object once. Its constructor opens the database
 * through initDB, keeps the session in a static field and fetches the DAO from it. Each public
 * method then passes one call to that DAO, with rows keyed by primary_key.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBean;
import com.taltevio.devicemanage.bean.maintenance.HistoriesBeanDao;

import java.util.List;

public class HistoriesBeanDaoUtils {
    private Context mContext;
    private HistoriesBeanDao historiesBeanDao ;
    //数据库管理类
    private static DaoSession mSession;
    private static HistoriesBeanDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "HISTORIES_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static HistoriesBeanDaoUtils getInstance(Context context) {
        // The object is created lazily. The Context passed on the first call is the one stored and
        // used to open the database; later arguments are ignored.
        if (instance == null) {
            instance = new HistoriesBeanDaoUtils(context);
        }
        return instance;
    }

    private HistoriesBeanDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        historiesBeanDao = mSession.getHistoriesBeanDao();
    }

    // 插入的或替换数据
    public void insertData(HistoriesBean detailBean) {
        historiesBeanDao.insertOrReplaceInTx(detailBean);
    }

    //查询
    public List<HistoriesBean> queryData() {
        return historiesBeanDao.loadAll();
    }

    public void updateData(HistoriesBean detailBean) {
        historiesBeanDao.update(detailBean);
    }

    //删除
    public void deleteData(HistoriesBean detailBean) {
        // A missing bean or key means nothing is deleted and no error is raised.
        if (detailBean != null && detailBean.getPrimary_key() != null) {
            historiesBeanDao.deleteByKey(detailBean.getPrimary_key());
        }
    }

    //根据主键查数据
    public HistoriesBean queryById(String primary_key) {
        // unique() returns null when no row has this key.
        return historiesBeanDao.queryBuilder()
                .where(HistoriesBeanDao.Properties.Primary_key.eq(primary_key))
                .unique();
    }

}
