/*
 * Completes a CommunityPresenter after construction by taking a view from its provider and passing
 * it to attachView.
 */
package com.dalvidex.ehealth_zj.ui.web.p;

import com.dalvidex.ehealth_zj.ui.web.WebContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommunityPresenter_MembersInjector implements MembersInjector<CommunityPresenter> {
  private final Provider<WebContract.CommunityView> viewProvider;

  public CommunityPresenter_MembersInjector(Provider<WebContract.CommunityView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<CommunityPresenter> create(
      Provider<WebContract.CommunityView> viewProvider) {
    return new CommunityPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(CommunityPresenter instance) {
    // Rejects a null instance before the view provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
