/*
 * Dagger factory that exposes WebModule.provideCommunityView as a Provider. DaggerWebComponent
 * wraps it in DoubleCheck, so the module method runs only on the first request.
 */
package com.dalvidex.ehealth_zj.ui.web.di;

import com.dalvidex.ehealth_zj.ui.web.WebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebModule_ProvideCommunityViewFactory
    implements Factory<WebContract.CommunityView> {
  private final WebModule module;

  public WebModule_ProvideCommunityViewFactory(WebModule module) {
    // The assert is checked only when assertions are enabled. In practice the builder's setter has
    // already rejected a null module.
    assert module != null;
    this.module = module;
  }

  @Override
  public WebContract.CommunityView get() {
    // A null from the module throws a NullPointerException with this message instead of passing
    // null to a presenter.
    return Preconditions.checkNotNull(
        module.provideCommunityView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WebContract.CommunityView> create(WebModule module) {
    return new WebModule_ProvideCommunityViewFactory(module);
  }
}
