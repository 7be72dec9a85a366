/*
 * Declares the per-activity injector for the registration history screens, backed by AppComponent,
 * ActivityModule and HistoryModule, and exposes the module's views and type to callers.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.history.HistoryContract;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisDetailActivity;
import com.dalvidex.ehealth_zj.ui.history.v.RegHisFragment;
import com.dalvidex.ehealth_zj.ui.history.v.RegIngFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {
        ActivityModule.class, HistoryModule.class
})
public interface HistoryComponent extends BaseActivityComponent {
    void inject(RegIngFragment regIngFragment);

    void inject(RegHisFragment regHisFragment);

    void inject(RegHisDetailActivity regHisDetailActivity);

    HistoryContract.RegListView regListView();

    RegHisActivity.Type type();

    HistoryContract.RegBizView regBizView();
}
