/*
 * Supplies KeyModule's map value for CreateCodeViewModel through one shared factory. create()
 * hands out a single holder-built instance, and get() boxes the constant true that
 * KeyModule.provide() returns.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

public final class CreateCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateCodeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialization builds INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final CreateCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
