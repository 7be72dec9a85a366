/*
 * Adapts RegisterModule.provideRegConfirmView into a Factory so DaggerRegisterComponent can wrap
 * it in DoubleCheck.
 */
package com.dalvidex.ehealth_zj.ui.register.di;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvideRegConfirmViewFactory
        implements Factory<RegisterContract.RegConfirmView> {
    private final RegisterModule module;

    public RegisterModule_ProvideRegConfirmViewFactory(RegisterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RegisterContract.RegConfirmView get() {
        // Calls the module on every get; a module built without a RegConfirmView returns null,
        // which fails here with NullPointerException.
        return Preconditions.checkNotNull(
                module.provideRegConfirmView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RegisterContract.RegConfirmView> create(RegisterModule module) {
        return new RegisterModule_ProvideRegConfirmViewFactory(module);
    }
}
