/*
 * Declares a Dagger component in the PerActivity scope that builds on the bindings AppComponent
 * exposes plus ActivityModule, and fills the injected fields of four patient and card screens; a
 * screen is filled by passing it to the inject overload of its own type.
 */
package com.dalvidex.ehealth_zj.ui.patient.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.patient.v.CardInfoActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientAddActivity;
import com.dalvidex.ehealth_zj.ui.patient.v.PatientDetailActivity;

import dagger.Component;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = ActivityModule.class
)
public interface PatientComponent extends BaseActivityComponent {

  void inject(PatientActivity patientActivity);

  void inject(PatientAddActivity patientAddActivity);

  void inject(PatientDetailActivity patientDetailActivity);

  void inject(CardInfoActivity cardInfoActivity);
}
