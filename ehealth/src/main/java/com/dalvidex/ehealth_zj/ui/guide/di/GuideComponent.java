/*
 * Declares the per-activity injection graph for the smart-guide list and result screens, built on
 * AppComponent and ActivityModule and adding their inject methods to BaseActivityComponent.
 */
package com.dalvidex.ehealth_zj.ui.guide.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideListActivity;
import com.dalvidex.ehealth_zj.ui.guide.v.SmartGuideResultActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface GuideComponent extends BaseActivityComponent{

    /**
     * Separate overloads let each screen receive its own extra dependencies.
     */
    void inject(SmartGuideListActivity activity);
    void inject(SmartGuideResultActivity activity);
}
