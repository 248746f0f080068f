/*
 * Keeps one greenDAO accessor for module records in their own SQLite file, MODULES_BEAN.db. The
 * private constructor opens the database through initDB, which sets the static session, and reads
 * the module DAO from it. getInstance creates that object on first use and hands back the same one
 * afterwards. The data methods delegate to the DAO, identifying rows by primary_key.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.ModulesBean;
import com.taltevio.devicemanage.bean.ModulesBeanDao;

import java.util.List;

public class ModulesBeanDaoUtils {
    private Context mContext;
    private ModulesBeanDao modulesBeanDao ;
    //数据库管理类
    private static DaoSession mSession;
    private static ModulesBeanDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "MODULES_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static ModulesBeanDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ModulesBeanDaoUtils(context);
        }
        return instance;
    }

    private ModulesBeanDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        modulesBeanDao = mSession.getModulesBeanDao();
    }

    // 插入的或替换数据
    public void insertData(ModulesBean detailBean) {
        // Passing a bean whose primary_key already exists replaces that row instead of adding a
        // second one.
        modulesBeanDao.insertOrReplaceInTx(detailBean);
    }

    //查询
    public List<ModulesBean> queryData() {
        return modulesBeanDao.loadAll();
    }

    public void updateData(ModulesBean detailBean) {
        modulesBeanDao.update(detailBean);
    }

    //删除
    public void deleteData(ModulesBean detailBean) {
        // With a null bean or key, nothing happens.
        if (detailBean != null && detailBean.getPrimary_key() != null) {
            modulesBeanDao.deleteByKey(detailBean.getPrimary_key());
        }
    }

    //根据主键查数据
    public ModulesBean queryById(String primary_key) {
        // A match on primary_key yields the bean; no match yields null.
        return modulesBeanDao.queryBuilder()
                .where(ModulesBeanDao.Properties.Primary_key.eq(primary_key))
                .unique();
    }

}
