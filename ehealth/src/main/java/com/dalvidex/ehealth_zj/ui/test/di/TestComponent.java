/*
 * Activity-scoped component that draws on AppComponent and ActivityModule. It inherits the base
 * activity component's injection and accessor methods and adds injection for the Weex test
 * activity.
 */
package com.dalvidex.ehealth_zj.ui.test.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.test.TestWeexActivity;

import dagger.Component;

/**
 * 测试专用Component
 */
@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = ActivityModule.class
)
public interface TestComponent extends BaseActivityComponent {

    void inject(TestWeexActivity testWeexActivity);

}
