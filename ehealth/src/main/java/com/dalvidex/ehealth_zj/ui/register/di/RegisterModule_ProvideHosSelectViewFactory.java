/*
 * Adapts RegisterModule.provideHosSelectView into a Factory so DaggerRegisterComponent can wrap it
 * in DoubleCheck.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideHosSelectViewFactory implements Factory<RegisterContract.HosSelectView> {
    private final RegisterModule module;

    public RegisterModule_ProvideHosSelectViewFactory(RegisterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.HosSelectView get() {
        // Calls the module on every get; a module built without a HosSelectView returns null,
        // which fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHosSelectView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.HosSelectView> create(RegisterModule module) {
        return new RegisterModule_ProvideHosSelectViewFactory(module);
    }
}
