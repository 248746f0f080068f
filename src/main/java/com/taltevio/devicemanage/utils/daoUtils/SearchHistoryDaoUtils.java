/*
 * Manages search history entries through one shared greenDAO accessor over SEARCH_HISTORY_BEAN.db.
 * The first getInstance call runs the private constructor, which opens the database via initDB,
 * sets the static session and pulls the history DAO from it. Later calls return that cached
 * object. The data methods are one-line forwards to the DAO, with rows keyed by Id.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.SearchHistoryBean;
import com.taltevio.devicemanage.bean.SearchHistoryBeanDao;

import java.util.List;

public class SearchHistoryDaoUtils {
    private Context mContext;
    private SearchHistoryBeanDao historyBeanDao;
    private static DaoSession mSession;
    private static SearchHistoryDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "SEARCH_HISTORY_BEAN.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static SearchHistoryDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SearchHistoryDaoUtils(context);
        }
        return instance;
    }

    private SearchHistoryDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        historyBeanDao = mSession.getSearchHistoryBeanDao();
    }

    public void insertData(SearchHistoryBean detailBean){
        // Inserting a bean whose Id matches a stored row overwrites that row inside a transaction.
        historyBeanDao.insertOrReplaceInTx(detailBean);
    }

    public List<SearchHistoryBean> queryData(){
        // Newest first; an empty list, not null, when no history is stored.
        return historyBeanDao.queryBuilder().orderDesc(SearchHistoryBeanDao.Properties.Id).list();
    }

    public void updateData(SearchHistoryBean detailBean){
        historyBeanDao.update(detailBean);
    }

    public void deleteData(SearchHistoryBean detailBean){
        // Deletion is skipped, without error, for a null bean or a bean with a null Id.
        if (detailBean!=null&&detailBean.getId()!=null){
            historyBeanDao.deleteByKey(detailBean.getId());
        }
    }
}
