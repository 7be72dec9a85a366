/*
 * Declares the app-wide Dagger graph built from AppModule, NetModule and DbModule, scoped
 * @Singleton so that each provided object exists once per component. It injects EhApplication. Its
 * provision methods are the only bindings that a component depending on it can see, so a new
 * app-wide object must be listed here before a screen component can use it.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.di.db.DbModule;
import com.dalvidex.ehealth_lib.di.http.NetModule;
import com.dalvidex.ehealth_lib.di.http.UnEncrypted;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.mgt.DiseaseMgt;
import com.dalvidex.ehealth_lib.mgt.HosMgt;
import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.DaoMaster;
import com.dalvidex.ehealth_lib.model.account.DaoSession;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Singleton;

import dagger.Component;
import retrofit2.Retrofit;

/**
 * The app-wide graph; the activity components depend on it for what they hand out.
 */
@Singleton
@Component(modules = {AppModule.class, NetModule.class, DbModule.class})
public interface AppComponent {

    void inject(EhApplication application);

    Context context();

    // The two Retrofit getters differ only by qualifier. @UnEncrypted returns the instance that
    // NetModule builds on the qualified client; the bare getter returns the one built on the
    // unqualified client.
    @UnEncrypted
    Retrofit unEncryptedRetrofit();

    Retrofit retrofit();

    SpHelper spHelper();

    AppConfig appConfig();

    DaoSession daoSession();

    DaoMaster daoMaster();

    SQLiteDatabase sqLiteDatabase();

    ActivityMgt activityMgt();

    // This getter is unqualified, so it returns AppModule's instance built on the application
    // Context, not the @ForActivity one.
    BmpUtil bmpUtil();

    HspsDataSource hspsDataSource();

    RxBus rxBus();

    UserMgt userMgt();

    HosMgt hosMgt();

    HosParamMgt hosParamMgt();

    DiseaseMgt diseaseMgt();
}
