/*
 * Injects the view into an existing LoginLockVerifyPresenter by calling its @Inject-annotated
 * attachView with a value from the view provider. A null instance is rejected with
 * NullPointerException before the provider is called.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class LoginLockVerifyPresenter_MembersInjector
    implements MembersInjector<LoginLockVerifyPresenter> {
  private final Provider<AccountContract.LoginLockVerifyView> viewProvider;

  public LoginLockVerifyPresenter_MembersInjector(
      Provider<AccountContract.LoginLockVerifyView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginLockVerifyPresenter> create(
      Provider<AccountContract.LoginLockVerifyView> viewProvider) {
    return new LoginLockVerifyPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginLockVerifyPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Asks the provider again on every injection, so the provider decides whether presenters share
    // a view.
    instance.attachView(viewProvider.get());
  }
}
