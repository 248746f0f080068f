/*
 * Holds a single greenDAO accessor for locally stored file records, persisted in
 * LOCAL_FILE_BEAN.db. getInstance creates it on first use. The constructor opens the database via
 * initDB, which assigns the static session, and then takes the file-record DAO from that session.
 * The other methods are thin pass-throughs to the DAO, with rows addressed by primary_key.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.inspection.LocalFileBean;
import com.taltevio.devicemanage.bean.inspection.LocalFileBeanDao;

import java.util.List;

public class LocalFileBeanDaoUtils {
    private Context mContext;
    private LocalFileBeanDao localFileBeanDao ;
    //数据库管理类
    private static DaoSession mSession;
    private static LocalFileBeanDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "LOCAL_FILE_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        // Calling initDB again replaces this static session, but the DAO already held by the
        // instance stays bound to the earlier one.
        mSession = daoMaster.newSession();
    }

    public static LocalFileBeanDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new LocalFileBeanDaoUtils(context);
        }
        return instance;
    }

    private LocalFileBeanDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        localFileBeanDao = mSession.getLocalFileBeanDao();
    }

    // 插入的或替换数据
    public void insertData(LocalFileBean detailBean) {
        localFileBeanDao.insertOrReplaceInTx(detailBean);
    }

    //查询
    public List<LocalFileBean> queryData() {
        return localFileBeanDao.loadAll();
    }

    public void updateData(LocalFileBean detailBean) {
        // update() targets the row with the bean's primary key rather than inserting a new one.
        localFileBeanDao.update(detailBean);
    }

    //删除
    public void deleteData(LocalFileBean detailBean) {
        if (detailBean != null && detailBean.getPrimary_key() != null) {
            localFileBeanDao.deleteByKey(detailBean.getPrimary_key());
        }
    }

    //根据主键查数据
    public LocalFileBean queryById(String primary_key) {
        return localFileBeanDao.queryBuilder()
                .where(LocalFileBeanDao.Properties.Primary_key.eq(primary_key))
                .unique();
    }

}
