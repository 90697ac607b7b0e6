/*
 * Builds ValidationViewModel objects for Dagger. create wraps a provider of ValidationRepository,
 * and get pulls a repository from it on each call and hands it to newInstance. newInstance invokes
 * the constructor, so a caller holding a repository can build the view model without the provider.
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.ValidationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ValidationViewModel_Factory implements Factory<ValidationViewModel> {
  private final Provider<ValidationRepository> validationRepositoryProvider;

  public ValidationViewModel_Factory(
      Provider<ValidationRepository> validationRepositoryProvider) {
    this.validationRepositoryProvider = validationRepositoryProvider;
  }

  @Override
  public ValidationViewModel get() {
    // Each get fetches the repository anew and returns a new ValidationViewModel. Sharing of the
    // repository depends only on the provider supplied to create.
    return newInstance(validationRepositoryProvider.get());
  }

  public static ValidationViewModel_Factory create(
      Provider<ValidationRepository> validationRepositoryProvider) {
    return new ValidationViewModel_Factory(validationRepositoryProvider);
  }

  // This is the single place where the constructor is called, so the get path and direct callers
  // build the view model the same way.
  public static ValidationViewModel newInstance(ValidationRepository validationRepository) {
    return new ValidationViewModel(validationRepository);
  }
}
