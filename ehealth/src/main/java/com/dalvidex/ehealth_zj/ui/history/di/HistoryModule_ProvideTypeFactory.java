/*
 * Adapts HistoryModule.provideType to a Factory for the registration history list type.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import com.dalvidex.ehealth_zj.ui.history.v.RegHisActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class HistoryModule_ProvideTypeFactory implements Factory<RegHisActivity.Type> {
  private final HistoryModule module;

  public HistoryModule_ProvideTypeFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Throws NullPointerException when the module was built without a type, which both the
   * RegBizView-only and the no-argument constructors do.
   */
  @Override
  public RegHisActivity.Type get() {
    return Preconditions.checkNotNull(
        module.provideType(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegHisActivity.Type> create(HistoryModule module) {
    return new HistoryModule_ProvideTypeFactory(module);
  }
}
