/*
 * Holds SMSViewModel's fully qualified name as the string form of its lazy map key.
 */
package com.pelvazo.estatemanagement.viewModel;

public final class SMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.SMSViewModel";

  static SMSViewModel keepFieldType;
}
