/*
 * Stores user details in USER_INFO.db via a single shared greenDAO accessor. getInstance creates
 * the object on first use. Its constructor opens the database through initDB, keeps the session
 * statically and obtains the user DAO. Each data method forwards one call to that DAO, with rows
 * keyed by primary_key.
 */
package com.taltevio.devicemanage.utils.daoUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.taltevio.devicemanage.bean.DaoMaster;
import com.taltevio.devicemanage.bean.DaoSession;
import com.taltevio.devicemanage.bean.UserInfo;
import com.taltevio.devicemanage.bean.UserInfoDao;

import java.util.List;

public class UserInfoDaoUtils {
    private Context mContext;
    private UserInfoDao userInfoDao;
    private static DaoSession mSession;
    private static UserInfoDaoUtils instance = null;

    public static void initDB(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, "USER_INFO.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mSession = daoMaster.newSession();
    }

    public static UserInfoDaoUtils getInstance(Context context) {
        if (instance == null) {
            instance = new UserInfoDaoUtils(context);
        }
        return instance;
    }

    private UserInfoDaoUtils(Context context) {
        this.mContext = context;
        initDB(mContext);
        userInfoDao = mSession.getUserInfoDao();
    }

    // 插入用户详细信息
    public void insertUserInfo(UserInfo userInfo) {
        userInfoDao.insertOrReplaceInTx(userInfo);
    }

    //查询用户详细信息表中所有数据
    public List<UserInfo> queryUserInfo() {
        // loadAll returns every stored row, or an empty list when the table has none.
        return userInfoDao.loadAll();
    }

    //更新用户详细信息
    public void updataUserInfo(UserInfo userInfo) {
        userInfoDao.update(userInfo);
    }

    //删除用户详细信息表中一条数据
    public void deleteUserInfo(UserInfo userInfo) {
        // There is no null check here, so a null userInfo fails on getPrimary_key with a
        // NullPointerException.
        userInfoDao.deleteByKey(userInfo.getPrimary_key());
    }
}
