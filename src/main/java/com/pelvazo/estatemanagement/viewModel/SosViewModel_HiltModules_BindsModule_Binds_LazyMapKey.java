/*
 * Ties SosViewModel's fully qualified name, as a string, to a field typed with that class.
 */
package com.pelvazo.estatemanagement.viewModel;

public final class SosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.SosViewModel";

  static SosViewModel keepFieldType;
}
