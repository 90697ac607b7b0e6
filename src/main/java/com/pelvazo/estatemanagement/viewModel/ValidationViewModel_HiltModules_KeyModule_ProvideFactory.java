/*
 * Exposes ValidationViewModel's KeyModule.provide through Dagger's Factory interface. The create
 * method returns one shared instance, and get boxes the static boolean.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ValidationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ValidationViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class builds INSTANCE only when create first touches it. Class initialization
  // happens once, so repeated calls to create return one object.
  private static final class InstanceHolder {
    static final ValidationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ValidationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
