/*
 * Supplies the mine view from MainModule.provideMineView on each get, and throws
 * NullPointerException when the module returns null. The component caches the view per instance
 * through DoubleCheck.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMineViewFactory implements Factory<MainContract.MineView> {
  private final MainModule module;

  public MainModule_ProvideMineViewFactory(MainModule module) {
    // The assert runs only with assertions enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public MainContract.MineView get() {
    return Preconditions.checkNotNull(
        module.provideMineView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.MineView> create(MainModule module) {
    return new MainModule_ProvideMineViewFactory(module);
  }
}
