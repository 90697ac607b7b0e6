/*
 * Builds ReasonViewModel objects from a ReasonRepository provider. Each get() pulls a repository
 * and passes it through newInstance to the constructor. create() stores the provider and defers
 * every lookup to get().
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.ReasonRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReasonViewModel_Factory implements Factory<ReasonViewModel> {
  private final Provider<ReasonRepository> reasonRepositoryProvider;

  public ReasonViewModel_Factory(Provider<ReasonRepository> reasonRepositoryProvider) {
    this.reasonRepositoryProvider = reasonRepositoryProvider;
  }

  /**
   * Each call yields a new ReasonViewModel, and the provider decides whether the repository is
   * reused.
   */
  @Override
  public ReasonViewModel get() {
    return newInstance(reasonRepositoryProvider.get());
  }

  public static ReasonViewModel_Factory create(
      Provider<ReasonRepository> reasonRepositoryProvider) {
    return new ReasonViewModel_Factory(reasonRepositoryProvider);
  }

  public static ReasonViewModel newInstance(ReasonRepository reasonRepository) {
    return new ReasonViewModel(reasonRepository);
  }
}
