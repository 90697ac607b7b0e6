package com.pelvazo.estatemanagement.viewModel;

/**
 * This class should only be referenced by generated code! This class aids in initialization of
 * per-module {@link ViewModel} map with Hilt injected ViewModels.
 */
public final class DeleteUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DeleteUserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.pelvazo.estatemanagement.viewModel.DeleteUserViewModel";
}
