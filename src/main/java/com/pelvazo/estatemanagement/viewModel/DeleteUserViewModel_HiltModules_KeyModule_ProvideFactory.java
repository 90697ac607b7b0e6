/*
 * Wraps KeyModule.provide() for DeleteUserViewModel as a Factory<Boolean>. Every create() call
 * returns the same instance, and every get() returns a boxed true, so the map entry never changes.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

public final class DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeleteUserViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested class delays building INSTANCE until create() first touches it.
   */
  private static final class InstanceHolder {
    static final DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
