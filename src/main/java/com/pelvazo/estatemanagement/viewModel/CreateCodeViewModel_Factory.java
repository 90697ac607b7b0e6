/*
 * Builds a CreateCodeViewModel for the dependency graph from two providers. get() pulls a
 * SavedStateHandle and a CreateCodeRepository, in that order, and hands both to newInstance, which
 * calls the constructor. create() only stores the providers, so nothing is fetched until get().
 * Each get() asks both providers again, so whether instances are shared depends on how those
 * providers are scoped.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.pelvazo.estatemanagement.data.repo.CreateCodeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateCodeViewModel_Factory implements Factory<CreateCodeViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<CreateCodeRepository> codeRepositoryProvider;

  public CreateCodeViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<CreateCodeRepository> codeRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.codeRepositoryProvider = codeRepositoryProvider;
  }

  @Override
  public CreateCodeViewModel get() {
    return newInstance(stateProvider.get(), codeRepositoryProvider.get());
  }

  public static CreateCodeViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<CreateCodeRepository> codeRepositoryProvider) {
    return new CreateCodeViewModel_Factory(stateProvider, codeRepositoryProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it serves get() and any caller that holds
   * both values.
   */
  public static CreateCodeViewModel newInstance(SavedStateHandle state,
      CreateCodeRepository codeRepository) {
    return new CreateCodeViewModel(state, codeRepository);
  }
}
