/*
 * Supplies the home view by calling MainModule.provideHomeView on each get, and rejects a null
 * result with NullPointerException. The component caches the result through DoubleCheck.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideHomeViewFactory implements Factory<MainContract.HomeView> {
  private final MainModule module;

  public MainModule_ProvideHomeViewFactory(MainModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.HomeView get() {
    return Preconditions.checkNotNull(
        module.provideHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory, with no caching of its own.
   */
  public static Factory<MainContract.HomeView> create(MainModule module) {
    return new MainModule_ProvideHomeViewFactory(module);
  }
}
