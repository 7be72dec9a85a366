/*
 * Supplies the view to a LoginPhonePresenter after construction by calling its @Inject attachView
 * method with the value from viewProvider.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhonePresenter_MembersInjector
    implements MembersInjector<LoginPhonePresenter> {
  private final Provider<AccountContract.LoginPhoneView> viewProvider;

  public LoginPhonePresenter_MembersInjector(Provider<AccountContract.LoginPhoneView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<LoginPhonePresenter> create(
      Provider<AccountContract.LoginPhoneView> viewProvider) {
    return new LoginPhonePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(LoginPhonePresenter instance) {
    // A null instance fails at once with a NullPointerException instead of reaching attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // viewProvider.get() is called again on each injection.
    instance.attachView(viewProvider.get());
  }
}
