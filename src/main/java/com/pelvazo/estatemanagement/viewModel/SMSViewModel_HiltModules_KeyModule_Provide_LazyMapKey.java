/*
 * Holds SMSViewModel's class name as a string for the lazy class-keyed map entry.
 */
package com.pelvazo.estatemanagement.viewModel;

public final class SMSViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.SMSViewModel";

  static SMSViewModel keepFieldType;
}
