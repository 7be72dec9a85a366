/*
 * Adapts HistoryModule.provideRegBizView to a Factory and rejects a null result.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class HistoryModule_ProvideRegBizViewFactory
    implements Factory<HistoryContract.RegBizView> {
  private final HistoryModule module;

  public HistoryModule_ProvideRegBizViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Calls the module on every get; caching comes from the component's DoubleCheck wrapper, and a
   * module built without a RegBizView throws NullPointerException here.
   */
  @Override
  public HistoryContract.RegBizView get() {
    return Preconditions.checkNotNull(
        module.provideRegBizView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The static entry point the component uses when wiring; it only wraps the module.
   */
  public static Factory<HistoryContract.RegBizView> create(HistoryModule module) {
    return new HistoryModule_ProvideRegBizViewFactory(module);
  }
}
