/*
 * Stores UserLogin rows in the UserLoginDao from the injected DaoSession and finds the current
 * user as the single row whose IsOnline flag is true. The class comment's rule of one logged-in
 * user is kept by callers, not here. updateAllColumn writes one value into a column of every row
 * with raw SQL, bypassing the DAO's entities. Query builders come from getQueryBuilder, which
 * detaches cached entities first.
 */
package com.dalvidex.ehealth_lib.mgt;

import android.database.SQLException;
import android.support.annotation.NonNull;

import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserLoginDao;
import com.dalvidex.ehealth_lib.util.LogUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * user login data persistence manager.<br>
 *
 * <p> Note: The account area must have only one login-in user. </p>
 */
public class UserMgt implements IMgt<UserLogin> {

    private UserLoginDao userLoginDao;


    /**
     * Pairs each account kind with a version string, read back through getVersion.
     */
    public enum AccountVersion{
        idVersion ("1.0"),
        phoneVersion("2.0");

        String version;

        AccountVersion(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * get query builder for complex query
     *
     * @return query builder
     */
    public QueryBuilder<UserLogin> getQueryBuilder() {
        userLoginDao.detachAll();
        return userLoginDao.queryBuilder();
    }

    @Inject
    public UserMgt(DaoSession session) {
        this.userLoginDao = session.getUserLoginDao();
    }

    @Override
    public void addToMgt(@NonNull UserLogin member) {
        userLoginDao.insertOrReplace(member);
    }

    @Override
    public void remove(UserLogin member) {
        userLoginDao.delete(member);
    }

    @Override
    public void checkMgtStatus() {

        List<UserLogin> userLogins = getAll();
        for (UserLogin userLogin : userLogins) {

            LogUtil.test("name: " + userLogin.getName()
                    + "; id: " + userLogin.getIdNo()
                    + "; acc no: " + userLogin.getAccountNo()
                    + "; isOnline: " + userLogin.getIsOnline());
        }
    }

    @Override
    public List<UserLogin> getAll() {
        return userLoginDao.loadAll();
    }

    /**
     * get the last signup user
     *
     * @return login_user info, null if user info not exit.
     */
    @Override
    public UserLogin getLastMember() {

        // unique() returns null when no row is online and throws when more than one is, so at most
        // one row may have IsOnline set to true.
        return getQueryBuilder()
                .where(UserLoginDao.Properties.IsOnline.eq(true))
                .unique();
    }

    @Override
    public void clear() {
        userLoginDao.deleteAll();
    }

    public void updateAllColumn(String colName, String value) {

        if (userLoginDao.getProperties().length > 0) {
            // value is inserted as SQL text, so a string value must carry its own quotes, such as
            // "'abc'", while "1" sets the number 1 in every row.
            String sql = "UPDATE " + userLoginDao.getTablename() + " SET " + colName + " = " + value;
            // all members could be updated at once!

            try {
                userLoginDao.getDatabase().execSQL(sql);
            } catch (SQLException e) {
                // The error is only printed, so callers cannot tell whether the update ran.
                e.printStackTrace();
            }
        }
    }

    public List<UserLogin> queryAllBy(QueryBuilder<UserLogin> builder) {
        return builder.list();
    }
}
