/*
 * Adapts RegisterModule.provideDepSelectView into a Factory so DaggerRegisterComponent can wrap it
 * in DoubleCheck.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideDepSelectViewFactory implements Factory<RegisterContract.DepSelectView> {
    private final RegisterModule module;

    public RegisterModule_ProvideDepSelectViewFactory(RegisterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.DepSelectView get() {
        // Calls the module on every get; a module built without a DepSelectView returns null,
        // which fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDepSelectView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.DepSelectView> create(RegisterModule module) {
        return new RegisterModule_ProvideDepSelectViewFactory(module);
    }
}
