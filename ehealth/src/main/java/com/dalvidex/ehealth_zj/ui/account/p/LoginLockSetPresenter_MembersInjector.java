/*
 * Injects the view into an existing LoginLockSetPresenter by calling its @Inject-annotated
 * attachView with a value from the view provider. A null instance is rejected with
 * NullPointerException before the provider is called.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LoginLockSetPresenter_MembersInjector
    implements MembersInjector<LoginLockSetPresenter> {
  private final Provider<AccountContract.LoginLockSetView> viewProvider;

  public LoginLockSetPresenter_MembersInjector(
      Provider<AccountContract.LoginLockSetView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginLockSetPresenter> create(
      Provider<AccountContract.LoginLockSetView> viewProvider) {
    return new LoginLockSetPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginLockSetPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on each injection, so the provider decides whether presenters share
    // a view.
    instance.attachView(viewProvider.get());
  }
}
