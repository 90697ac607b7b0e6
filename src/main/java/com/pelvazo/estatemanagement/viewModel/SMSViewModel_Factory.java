/*
 * Creates SMSViewModel instances from an SMSRepository provider. get() fetches a repository on
 * each call and forwards it to newInstance. create() just wraps the provider for later calls.
 */
package com.pelvazo.estatemanagement.viewModel;

import com.pelvazo.estatemanagement.data.repo.SMSRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SMSViewModel_Factory implements Factory<SMSViewModel> {
  private final Provider<SMSRepository> smsRepositoryProvider;

  public SMSViewModel_Factory(Provider<SMSRepository> smsRepositoryProvider) {
    this.smsRepositoryProvider = smsRepositoryProvider;
  }

  @Override
  public SMSViewModel get() {
    return newInstance(smsRepositoryProvider.get());
  }

  public static SMSViewModel_Factory create(Provider<SMSRepository> smsRepositoryProvider) {
    return new SMSViewModel_Factory(smsRepositoryProvider);
  }

  /**
   * Calls the constructor directly, so a caller holding a repository can skip the provider.
   */
  public static SMSViewModel newInstance(SMSRepository smsRepository) {
    return new SMSViewModel(smsRepository);
  }
}
