/*
 * Adapts HistoryModule.provideRegListView to a Factory that never returns null.
 */
package com.dalvidex.ehealth_zj.ui.history.di;

import com.dalvidex.ehealth_zj.ui.history.HistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class HistoryModule_ProvideRegListViewFactory
    implements Factory<HistoryContract.RegListView> {
  private final HistoryModule module;

  public HistoryModule_ProvideRegListViewFactory(HistoryModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * A module made with the RegBizView-only or the no-argument constructor has no list view, so get
   * throws NullPointerException with the message below.
   */
  @Override
  public HistoryContract.RegListView get() {
    return Preconditions.checkNotNull(
        module.provideRegListView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HistoryContract.RegListView> create(HistoryModule module) {
    return new HistoryModule_ProvideRegListViewFactory(module);
  }
}
