/*
 * Completes a MinePresenter by calling attachView with the view supplied by its provider, the one
 * member it injects.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePresenter_MembersInjector implements MembersInjector<MinePresenter> {
  private final Provider<MainContract.MineView> viewProvider;

  public MinePresenter_MembersInjector(Provider<MainContract.MineView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<MinePresenter> create(
      Provider<MainContract.MineView> viewProvider) {
    return new MinePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(MinePresenter instance) {
    // Rejects a null target with a NullPointerException before any view is fetched from the
    // provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
