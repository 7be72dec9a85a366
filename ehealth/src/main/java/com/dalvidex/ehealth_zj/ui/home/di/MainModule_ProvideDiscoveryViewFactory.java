/*
 * Supplies the discovery view by calling MainModule.provideDiscoveryView on every get, and throws
 * NullPointerException if that returns null. The component wraps this factory in DoubleCheck, so
 * the module is called once per component.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideDiscoveryViewFactory
    implements Factory<MainContract.DiscoveryView> {
  private final MainModule module;

  public MainModule_ProvideDiscoveryViewFactory(MainModule module) {
    // The assert runs only with assertions enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.DiscoveryView get() {
    return Preconditions.checkNotNull(
        module.provideDiscoveryView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.DiscoveryView> create(MainModule module) {
    return new MainModule_ProvideDiscoveryViewFactory(module);
  }
}
