/*
 * Produces PushyViewModel instances from a PushyRepository provider. get() obtains a repository on
 * each call and hands it to newInstance, which calls the constructor. create() only records the
 * provider.
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.PushyRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PushyViewModel_Factory implements Factory<PushyViewModel> {
  private final Provider<PushyRepository> pushyRepositoryProvider;

  public PushyViewModel_Factory(Provider<PushyRepository> pushyRepositoryProvider) {
    this.pushyRepositoryProvider = pushyRepositoryProvider;
  }

  @Override
  public PushyViewModel get() {
    return newInstance(pushyRepositoryProvider.get());
  }

  public static PushyViewModel_Factory create(Provider<PushyRepository> pushyRepositoryProvider) {
    return new PushyViewModel_Factory(pushyRepositoryProvider);
  }

  /**
   * A single construction point, used by get() and open to callers that already have a repository.
   */
  public static PushyViewModel newInstance(PushyRepository pushyRepository) {
    return new PushyViewModel(pushyRepository);
  }
}
