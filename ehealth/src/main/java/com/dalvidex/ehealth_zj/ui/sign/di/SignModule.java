/*
 * Supplies the SignView given at construction as a per-activity binding, returning the stored
 * reference unchanged.
 */
package com.dalvidex.ehealth_zj.ui.sign.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.sign.SignContract;

import dagger.Module;
import dagger.Provides;

@Module
public class SignModule {
    private SignContract.SignView signView;

    public SignModule(SignContract.SignView signView) {
        this.signView = signView;
    }

    @PerActivity
    @Provides
    SignContract.SignView provideSignView() {
        return signView;
    }

}
