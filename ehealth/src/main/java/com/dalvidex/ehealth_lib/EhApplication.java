/*
 * On create, the app builds its Dagger component from an AppModule wrapping itself, injects its
 * own fields from it, and then starts the component's HSPS data source. The component is kept for
 * getAppComponent, so other objects can reach the same graph.
 */
package com.dalvidex.ehealth_lib;

import android.app.Application;

import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_lib.di.app.AppModule;
import com.dalvidex.ehealth_lib.di.app.DaggerAppComponent;
import com.dalvidex.ehealth_lib.mgt.ActivityMgt;
import com.dalvidex.ehealth_lib.task.RxBus;
import com.dalvidex.ehealth_lib.util.BmpUtil;

import javax.inject.Inject;

/**
 * The app object: builds the app-wide object graph and injects itself from it.
 */
public class EhApplication extends Application {

    @Inject
    protected ActivityMgt activityMgt;
    @Inject
    protected RxBus rxBus;
    @Inject
    protected AppConfig appConfig;
    @Inject
    protected BmpUtil bmpUtil;

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The component exists only after onCreate, so getAppComponent returns null before then.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        appComponent.inject(this);
        appComponent.hspsDataSource().start();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
