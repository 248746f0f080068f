/*
 * Wraps greenDAO access to base-site records kept in their own SQLite file, BASE_SITE_DATA.db. The
 * first getInstance call opens the database, keeps the session in a static field and takes the
 * table's DAO from it. Later calls reuse that object, and each of its methods forwards to a single
 * DAO call.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.data.BaseSiteData;
import com.taltevio.devicemanage.data.BaseSiteDataDao;

import java.util.List;

public class BaseSiteDataDaoUtils {
    private Context mContext;
    private BaseSiteDataDao baseSiteDataDao;
    /**
     * Written by initDB and read by the constructor straight afterwards, so the session must exist
     * before the DAO is fetched from it.
     */
    private static  DaoSession mSession;
    private static BaseSiteDataDaoUtils instance=null;

    public static  void initDB(Context context){
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "BASE_SITE_DATA.db");
        SQLiteDatabase db=helper.getWritableDatabase();
        DaoMaster daoMaster=new DaoMaster(db);
        mSession=daoMaster.newSession();
    }
    public static BaseSiteDataDaoUtils getInstance(Context context){
        // Only the Context from the first call is used; later calls get the cached object
        // unchanged.
        if (instance==null){
            instance=new BaseSiteDataDaoUtils(context);
        }
        return instance;
    }

    private BaseSiteDataDaoUtils(Context context){
        this.mContext=context;
        initDB(mContext);
        baseSiteDataDao=mSession.getBaseSiteDataDao();
    }


    // 插入的或替换数据
    public void insertData(BaseSiteData detailBean){
        baseSiteDataDao.insertOrReplaceInTx(detailBean);
    }

    //查询表中所有数据
    public List<BaseSiteData> queryAllDates(){
        return baseSiteDataDao.loadAll();
    }

    public void updateData(BaseSiteData detailBean){
        baseSiteDataDao.update(detailBean);
    }

    //删除表中一条数据
    public void deleteData(BaseSiteData detailBean){
        // A null bean, or one without an id, is skipped silently instead of reaching deleteByKey.
        if(detailBean!=null&& detailBean.getId()!=null){
            baseSiteDataDao.deleteByKey(detailBean.getId());
        }
    }

    /**
     * unique() gives null when no row matches.
     */
    public BaseSiteData queryById(String id){
        return baseSiteDataDao.queryBuilder()
                .where(BaseSiteDataDao.Properties.Id.eq(id))
                .unique();
    }
}
