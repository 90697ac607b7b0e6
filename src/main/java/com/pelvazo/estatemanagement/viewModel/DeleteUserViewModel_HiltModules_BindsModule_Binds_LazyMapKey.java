package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class DeleteUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference keeps DeleteUserViewModel reachable while the map key is only a string.
   */
  static DeleteUserViewModel keepFieldType;

  /**
   * Must match the fully qualified class name used as the lazy key.
   */
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.DeleteUserViewModel";
}
