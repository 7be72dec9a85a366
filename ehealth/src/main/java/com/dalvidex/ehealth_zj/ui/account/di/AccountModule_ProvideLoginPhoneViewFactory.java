/*
 * Exposes AccountModule.provideLoginPhoneView as a Factory; get() repeats the module call each
 * time and converts a null view, as returned by modules built without a LoginPhoneView, into a
 * NullPointerException carrying the shown message.
 */
package com.dalvidex.ehealth_zj.ui.account.di;

import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountModule_ProvideLoginPhoneViewFactory implements Factory<AccountContract.LoginPhoneView> {
    private final AccountModule module;

    public AccountModule_ProvideLoginPhoneViewFactory(AccountModule module) {
        // Enforced only when Java assertions are switched on.
        assert module != null;
        this.module = module;
    }

    @Override
    public AccountContract.LoginPhoneView get() {
        return Preconditions.checkNotNull(
                module.provideLoginPhoneView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountContract.LoginPhoneView> create(AccountModule module) {
        return new AccountModule_ProvideLoginPhoneViewFactory(module);
    }
}
