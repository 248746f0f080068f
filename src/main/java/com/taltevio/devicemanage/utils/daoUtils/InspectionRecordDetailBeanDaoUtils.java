/*
 * Provides a single greenDAO accessor for inspection record details, kept in a dedicated SQLite
 * file, INSPECTION_RECORD_DETAIL_BEAN.db. The private constructor, reached only through
 * getInstance, first calls initDB to open the database and set the static session, then asks that
 * session for the DAO. This order matters because the session is null until initDB runs. The
 * remaining methods forward single operations to the DAO, addressing rows by primary_key.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBean;
import com.taltevio.devicemanage.bean.inspection.InspectionRecordDetailBeanDao;

import java.util.List;

public class InspectionRecordDetailBeanDaoUtils {
    private Context mContext;
    private InspectionRecordDetailBeanDao detailBeanDao;
    //数据库管理类
    private static DaoSession mSession;
    private static InspectionRecordDetailBeanDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "INSPECTION_RECORD_DETAIL_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static InspectionRecordDetailBeanDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new InspectionRecordDetailBeanDaoUtils(context);
        }
        return instance;
    }

    private InspectionRecordDetailBeanDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        detailBeanDao = mSession.getInspectionRecordDetailBeanDao();
    }

    // 插入的或替换数据
    public void insertData(InspectionRecordDetailBean detailBean) {
        // insertOrReplaceInTx wraps the write in a transaction and overwrites any existing row
        // with the same primary key, so saving the same bean twice leaves one row.
        detailBeanDao.insertOrReplaceInTx(detailBean);
    }

    //查询
    public List<InspectionRecordDetailBean> queryData() {
        return detailBeanDao.loadAll();
    }

    public void updateData(InspectionRecordDetailBean detailBean) {
        detailBeanDao.update(detailBean);
    }

    //删除
    public void deleteData(InspectionRecordDetailBean detailBean) {
        if (detailBean != null && detailBean.getPrimary_key() != null) {
            detailBeanDao.deleteByKey(detailBean.getPrimary_key());
        }
    }

    //根据主键查数据
    public InspectionRecordDetailBean queryById(String primary_key) {
        // Yields the matching bean, or null when nothing has this primary_key.
        return detailBeanDao.queryBuilder()
                .where(InspectionRecordDetailBeanDao.Properties.Primary_key.eq(primary_key))
                .unique();
    }

}
