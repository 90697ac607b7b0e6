/*
 * Builds SosViewModel objects for Dagger. create stores a provider of SosRepository, and each get
 * call asks that provider for a repository and passes it to newInstance, which calls the
 * constructor. Callers that already hold a repository can call newInstance directly.
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.SosRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SosViewModel_Factory implements Factory<SosViewModel> {
  private final Provider<SosRepository> repositoryProvider;

  public SosViewModel_Factory(Provider<SosRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SosViewModel get() {
    // The provider is queried again on every get, so whether repositories are shared is decided by
    // the provider. A new SosViewModel is built on each call.
    return newInstance(repositoryProvider.get());
  }

  public static SosViewModel_Factory create(Provider<SosRepository> repositoryProvider) {
    return new SosViewModel_Factory(repositoryProvider);
  }

  public static SosViewModel newInstance(SosRepository repository) {
    return new SosViewModel(repository);
  }
}
