/*
 * Completes a SignPresenter after construction by calling its injected attachView with the view
 * taken from the provider. A null presenter is rejected with a NullPointerException before the
 * provider is touched.
 */
package com.dalvidex.ehealth_zj.ui.sign.p;

import com.dalvidex.ehealth_zj.ui.sign.SignContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter>
{

    private final Provider<SignContract.SignView> viewProvider;

    public SignPresenter_MembersInjector(Provider<SignContract.SignView> viewProvider)
    {
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }


    public static MembersInjector<SignPresenter> create(Provider<SignContract.SignView> viewProvider)
    {
        return new SignPresenter_MembersInjector(viewProvider);
    }

    @Override
    public void injectMembers(SignPresenter instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider's get is called on every injection, so each presenter is attached to
        // whatever view the provider returns at that moment.
        instance.attachView(viewProvider.get());
    }
}
