/*
 * Sets the sosRepository and pushyNotificationRegister fields of an existing MainFragment.
 * injectMembers asks the SosRepository provider first, then the PushNotificationRegister provider,
 * and passes each value to a static setter that assigns the field directly.
 */
package com.pelvazo.estatemanagement.ui.main;

import com.pelvazo.estatemanagement.PushNotificationRegister;
import com.pelvazo.estatemanagement.data.repo.SosRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<SosRepository> sosRepositoryProvider;

  /**
   * Supplies the PushNotificationRegister that is written to
   * MainFragment.pushyNotificationRegister, so renaming that field means changing the setter
   * below.
   */
  private final Provider<PushNotificationRegister> pushyNotificationRegisterProvider;

  public MainFragment_MembersInjector(Provider<SosRepository> sosRepositoryProvider,
      Provider<PushNotificationRegister> pushyNotificationRegisterProvider) {
    this.sosRepositoryProvider = sosRepositoryProvider;
    this.pushyNotificationRegisterProvider = pushyNotificationRegisterProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<SosRepository> sosRepositoryProvider,
      Provider<PushNotificationRegister> pushyNotificationRegisterProvider) {
    return new MainFragment_MembersInjector(sosRepositoryProvider, pushyNotificationRegisterProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    injectSosRepository(instance, sosRepositoryProvider.get());
    injectPushyNotificationRegister(instance, pushyNotificationRegisterProvider.get());
  }

  public static void injectSosRepository(MainFragment instance, SosRepository sosRepository) {
    instance.sosRepository = sosRepository;
  }

  public static void injectPushyNotificationRegister(MainFragment instance,
      PushNotificationRegister pushyNotificationRegister) {
    // The field is written without a null check, so a null value from the provider is stored as
    // is.
    instance.pushyNotificationRegister = pushyNotificationRegister;
  }
}
