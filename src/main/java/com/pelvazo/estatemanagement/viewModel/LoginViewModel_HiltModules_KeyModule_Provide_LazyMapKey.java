package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Typed reference keeps LoginViewModel reachable even though only its name is the key.
   */
  static LoginViewModel keepFieldType;

  /**
   * Must match the fully qualified class name, like the binds-side key.
   */
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.LoginViewModel";
}
