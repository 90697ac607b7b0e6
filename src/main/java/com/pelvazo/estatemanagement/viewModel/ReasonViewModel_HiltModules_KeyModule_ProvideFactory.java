/*
 * Adapts KeyModule.provide() for ReasonViewModel into a Factory<Boolean>. The factory is a single
 * holder-built instance, and get() always yields a boxed true.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

public final class ReasonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReasonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReasonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final ReasonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReasonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
