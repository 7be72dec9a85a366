/*
 * Finishes a RegListPresenter after its constructor by calling its @Inject-marked attachView with
 * the view from viewProvider; RegListPresenter_Factory.get runs it on every instance it builds.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RegListPresenter_MembersInjector implements MembersInjector<RegListPresenter> {
  private final Provider<HistoryContract.RegListView> viewProvider;

  public RegListPresenter_MembersInjector(Provider<HistoryContract.RegListView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegListPresenter> create(Provider<HistoryContract.RegListView> viewProvider) {
      return new RegListPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegListPresenter instance) {
    // Rejects a null instance with a clear message before viewProvider is even queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
