/*
 * Binds the app-wide singletons around the Application given to the constructor. That Application
 * is the graph's Context, and SpHelper, AppConfig and BmpUtil are all built from it. AppConfig
 * needs both SpHelper and Context, and Dagger resolves these from the other providers here, so
 * each object is built once, in dependency order.
 */
package com.dalvidex.ehealth_lib.di.app;

import android.app.Application;
import android.content.Context;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.config.SpHelper;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Singleton;

import dagger.Provides;

@dagger.Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    ActivityMgt provideActivityMgt() {
        return new ActivityMgt();
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }

    @Provides
    @Singleton
    SpHelper provideSharedPreferences() {
        return new SpHelper(application);
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        // Every unqualified Context request in the graph resolves to this Application, including
        // the Toast in the activity components that depend on this graph.
        return application;
    }

    @Provides
    @Singleton
    AppConfig provideAppConfig(SpHelper spHelper, Context context) {
        return new AppConfig(spHelper, context);
    }

    @Provides
    @Singleton
    BmpUtil provideBmpUtil(Context context) {
        return new BmpUtil(context);
    }
}
