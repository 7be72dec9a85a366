/*
 * Activity-scoped component that depends on AppComponent and uses ActivityModule. It extends
 * BaseActivityComponent with an inject method for HealthRecordActivity, which
 * DaggerHealthComponent implements.
 */
package com.dalvidex.ehealth_zj.ui.health.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.health.v.HealthRecordActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class
)
public interface HealthComponent extends BaseActivityComponent {

  void inject(HealthRecordActivity healthRecordActivity);
}
