/*
 * Adapts SignModule.provideSignView to Dagger's Factory interface. Each get asks the module again
 * and throws NullPointerException with the given message if the view is null, which happens when
 * SignModule was built with null.
 */
package com.dalvidex.ehealth_zj.ui.sign.di;

import com.dalvidex.ehealth_zj.ui.sign.SignContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignModule_ProvideSignViewFactory implements Factory<SignContract.SignView> {
  private final SignModule module;

  public SignModule_ProvideSignViewFactory(SignModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SignContract.SignView get() {
    return Preconditions.checkNotNull(
        module.provideSignView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignContract.SignView> create(SignModule module) {
    return new SignModule_ProvideSignViewFactory(module);
  }
}
