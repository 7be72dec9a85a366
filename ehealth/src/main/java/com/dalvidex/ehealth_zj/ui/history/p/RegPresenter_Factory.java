/*
 * Supplies RegPresenter instances to Dagger. Each get call takes fresh UserMgt and HosParamMgt
 * values from the providers, constructs a new presenter, then passes it through the members
 * injector, so field or method injection runs after construction. Nothing is cached, so every call
 * returns a separate presenter.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_lib.mgt.HosParamMgt;
import com.dalvidex.ehealth_lib.mgt.UserMgt;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RegPresenter_Factory implements Factory<RegPresenter> {
    private final MembersInjector<RegPresenter> regPresenterMembersInjector;
    private final Provider<UserMgt> userMgtProvider;
    private final Provider<HosParamMgt> hosParamMgtProvider;


    public RegPresenter_Factory(
            MembersInjector<RegPresenter> regPresenterMembersInjector,
            Provider<UserMgt> userMgtProvider,
            Provider<HosParamMgt> hosParamMgtProvider) {
        // These null checks run only when Java assertions are enabled; otherwise a null argument
        // is stored as given.
        assert regPresenterMembersInjector != null;
        this.regPresenterMembersInjector = regPresenterMembersInjector;
        assert userMgtProvider != null;
        this.userMgtProvider = userMgtProvider;
        assert hosParamMgtProvider != null;
        this.hosParamMgtProvider = hosParamMgtProvider;
    }


    @Override
    public RegPresenter get() {
        return MembersInjectors.injectMembers(
                regPresenterMembersInjector,
                new RegPresenter(userMgtProvider.get(), hosParamMgtProvider.get()));
    }


    /**
     * Static entry point that only forwards its three arguments to the constructor.
     */
    public static Factory<RegPresenter> create(
            MembersInjector<RegPresenter> regPresenterMembersInjector,
            Provider<UserMgt> userMgtProvider,
            Provider<HosParamMgt> hosParamMgtProvider) {
        return new RegPresenter_Factory(regPresenterMembersInjector, userMgtProvider, hosParamMgtProvider);
    }
}
