/*
 * Declares the four screen inject methods and four view accessors, implemented by
 * DaggerRegisterComponent. App-wide objects come from the AppComponent dependency, and
 * activity-level ones from ActivityModule and RegisterModule. The base inject methods and the
 * Activity, Toast, BmpUtil, TasksRepository and FastScrollListener accessors come from
 * BaseActivityComponent.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.register.RegisterContract;
import com.dalvidex.ehealth_zj.ui.register.v.DepSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.DocSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.HosSelectActivity;
import com.dalvidex.ehealth_zj.ui.register.v.RegConfirmActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class, RegisterModule.class})
public interface RegisterComponent extends BaseActivityComponent {

    //医院选择
    void inject(HosSelectActivity hosSelectActivity);

    //科室选择
    void inject(DepSelectActivity depSelectActivity);

    //医生选择
    void inject(DocSelectActivity docSelectActivity);

    //挂号确认
    void inject(RegConfirmActivity regConfirmActivity);

    // Each accessor returns the view the RegisterModule was built with and fails with
    // NullPointerException for the three it lacks.
    RegisterContract.DocSelectView docSelectView();

    RegisterContract.HosSelectView hosSelectView();

    RegisterContract.DepSelectView depSelectView();

    RegisterContract.RegConfirmView regConfirmView();
}
