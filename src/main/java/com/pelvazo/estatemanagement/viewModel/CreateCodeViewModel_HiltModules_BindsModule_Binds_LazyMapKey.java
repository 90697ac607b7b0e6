package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class CreateCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Typed reference keeps CreateCodeViewModel reachable even though the map key is only its name.
   */
  static CreateCodeViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified class name used as the lazy key.
   */
  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.CreateCodeViewModel";
}
