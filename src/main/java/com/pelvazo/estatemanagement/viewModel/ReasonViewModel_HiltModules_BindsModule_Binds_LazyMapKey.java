package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class ReasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference keeps ReasonViewModel reachable while the map key is only its name.
   */
  static ReasonViewModel keepFieldType;

  /**
   * Must equal the fully qualified class name used as the lazy key.
   */
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.ReasonViewModel";
}
