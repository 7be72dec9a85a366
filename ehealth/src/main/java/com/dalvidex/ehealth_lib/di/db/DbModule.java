/*
 * Supplies the database chain as singletons: a writable SQLiteDatabase opened through DbHelper
 * from the Context, a DaoMaster over that database, and one DaoSession made from that DaoMaster.
 */
package com.dalvidex.ehealth_lib.di.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.db.DbHelper;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DbModule {

    /**
     * newSession is called on every invocation, but the singleton scope means the component calls
     * it only once.
     */
    @Provides
    @Singleton
    DaoSession provideDaoSession(DaoMaster daoMaster) {
        return daoMaster.newSession();
    }

    @Provides
    @Singleton
    DaoMaster provideDaoMaster(SQLiteDatabase db) {
        return new DaoMaster(db);
    }

    @Provides
    @Singleton
    SQLiteDatabase provideDatabase(Context context) {
        DbHelper helper = new DbHelper(context, null);
        return helper.getWritableDatabase();
    }

}
