/*
 * Exposes KeyModule.provide for SMSViewModel through Dagger's Factory interface. create returns
 * one shared instance, and get boxes the static provide result into a Boolean.
 */
package com.pelvazo.estatemanagement.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SMSViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SMSViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SMSViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays building INSTANCE until create first reads it. JVM class
  // initialization runs only once, so every caller receives the same object.
  private static final class InstanceHolder {
    static final SMSViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SMSViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
