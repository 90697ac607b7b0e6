package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class CreateCodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CreateCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.CreateCodeViewModel";
}
