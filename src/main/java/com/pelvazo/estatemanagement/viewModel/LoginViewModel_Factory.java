/*
 * Builds a LoginViewModel from a SavedStateHandle provider and a LoginRepository provider. get()
 * resolves the state first, then the repository, and passes both to newInstance, which calls the
 * constructor. create() just keeps the two providers, so each get() resolves them anew.
 */
package com.pelvazo.estatemanagement.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.pelvazo.estatemanagement.data.repo.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<SavedStateHandle> stateProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  /**
   * Stores both providers without calling them, so building the factory has no side effects.
   */
  public LoginViewModel_Factory(Provider<SavedStateHandle> stateProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.stateProvider = stateProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(stateProvider.get(), loginRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<SavedStateHandle> stateProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginViewModel_Factory(stateProvider, loginRepositoryProvider);
  }

  /**
   * Argument order matches the LoginViewModel constructor: the state comes first, then the
   * repository.
   */
  public static LoginViewModel newInstance(SavedStateHandle state,
      LoginRepository loginRepository) {
    return new LoginViewModel(state, loginRepository);
  }
}
