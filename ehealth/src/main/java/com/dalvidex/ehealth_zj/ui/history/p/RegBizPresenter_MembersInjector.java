/*
 * Finishes a RegBizPresenter after its constructor by calling its @Inject-marked attachView with
 * the view from viewProvider; RegBizPresenter_Factory.get runs it on every instance it builds.
 */
package com.dalvidex.ehealth_zj.ui.history.p;

import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RegBizPresenter_MembersInjector implements MembersInjector<RegBizPresenter> {
  private final Provider<HistoryContract.RegBizView> viewProvider;

  public RegBizPresenter_MembersInjector(Provider<HistoryContract.RegBizView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegBizPresenter> create(Provider<HistoryContract.RegBizView> viewProvider) {
      return new RegBizPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegBizPresenter instance) {
    // A null instance fails at once with a clear message instead of later inside attachView.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
