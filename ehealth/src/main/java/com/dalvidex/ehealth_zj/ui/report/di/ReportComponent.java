/*
 * Declares an activity-scoped Dagger component that takes app-wide bindings from AppComponent and
 * per-activity ones from ActivityModule. It adds report-fragment injection and an AccountPresenter
 * accessor to what BaseActivityComponent declares.
 */
package com.dalvidex.ehealth_zj.ui.report.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.report.v.MyReportFragment;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class,modules = ActivityModule.class)
public interface ReportComponent extends BaseActivityComponent {
    void inject(MyReportFragment myReportFragment);

    AccountPresenter accountPresenter();
}
