/*
 * Wraps greenDAO storage of construction search history, kept in
 * SEARCH_CONSTRUCTION_HISTORY_BEAN.db. getInstance builds the object once. Its constructor must
 * call initDB before reading the DAO, because the static session is only assigned there. Inserts
 * replace rows that share an Id, queries come back in descending Id order, and deletes need a
 * non-null Id.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBean;
import com.taltevio.devicemanage.bean.construction.SearchConstructionHistoryBeanDao;

import java.util.List;

public class SearchConstructionHistoryDaoUtils {
    private Context mContext;
    private SearchConstructionHistoryBeanDao historyBeanDao;
    private static DaoSession mSession;
    /**
     * Cached after the first getInstance call, together with the Context it was built from.
     */
    private static SearchConstructionHistoryDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "SEARCH_CONSTRUCTION_HISTORY_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static SearchConstructionHistoryDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SearchConstructionHistoryDaoUtils(context);
        }
        return instance;
    }

    private SearchConstructionHistoryDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        historyBeanDao = mSession.getSearchConstructionHistoryBeanDao();
    }

    public void insertData(SearchConstructionHistoryBean detailBean){
        historyBeanDao.insertOrReplaceInTx(detailBean);
    }

    /**
     * list() returns every stored row; with ids 5, 9 and 7 the result order is 9, 7, 5.
     */
    public List<SearchConstructionHistoryBean> queryData(){
        // Newest first.
        return historyBeanDao.queryBuilder().orderDesc(SearchConstructionHistoryBeanDao.Properties.Id).list();
    }

    public void updateData(SearchConstructionHistoryBean detailBean){
        historyBeanDao.update(detailBean);
    }

    public void deleteData(SearchConstructionHistoryBean detailBean){
        // Keeps a null bean or a null Id away from deleteByKey; such calls do nothing.
        if (detailBean!=null&&detailBean.getId()!=null){
            historyBeanDao.deleteByKey(detailBean.getId());
        }
    }
}
