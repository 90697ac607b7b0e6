/*
 * Pairs ValidationViewModel's fully qualified name, held as a string, with a field typed by that
 * class.
 */
package com.pelvazo.estatemanagement.viewModel;

public final class ValidationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.ValidationViewModel";

  static ValidationViewModel keepFieldType;
}
