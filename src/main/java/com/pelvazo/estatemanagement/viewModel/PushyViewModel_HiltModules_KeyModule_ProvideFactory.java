/*
 * Exposes KeyModule.provide() for PushyViewModel as a shared Factory<Boolean>. create() always
 * returns the holder's single instance, and get() boxes the fixed true value.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

public final class PushyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PushyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PushyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class loading builds INSTANCE once, when create() first reads it.
   */
  private static final class InstanceHolder {
    static final PushyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PushyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
