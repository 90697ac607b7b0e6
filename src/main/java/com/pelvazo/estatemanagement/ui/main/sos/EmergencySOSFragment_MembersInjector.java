/*
 * Sets the socketClient and sosRepository fields of an existing EmergencySOSFragment.
 * injectMembers takes the SocketClient first and the SosRepository second from their providers,
 * and passes each to a static setter that writes the field directly.
 */
package com.pelvazo.estatemanagement.ui.main.sos;

import com.pelvazo.estatemanagement.data.repo.SosRepository;
import com.pelvazo.estatemanagement.helper.SocketClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EmergencySOSFragment_MembersInjector implements MembersInjector<EmergencySOSFragment> {
  private final Provider<SocketClient> socketClientProvider;

  private final Provider<SosRepository> sosRepositoryProvider;

  public EmergencySOSFragment_MembersInjector(Provider<SocketClient> socketClientProvider,
      Provider<SosRepository> sosRepositoryProvider) {
    this.socketClientProvider = socketClientProvider;
    this.sosRepositoryProvider = sosRepositoryProvider;
  }

  public static MembersInjector<EmergencySOSFragment> create(
      Provider<SocketClient> socketClientProvider, Provider<SosRepository> sosRepositoryProvider) {
    return new EmergencySOSFragment_MembersInjector(socketClientProvider, sosRepositoryProvider);
  }

  @Override
  public void injectMembers(EmergencySOSFragment instance) {
    // Unlike the MainActivity injector, this one fetches the socket client before the repository,
    // and a failing provider stops injection before the next field.
    injectSocketClient(instance, socketClientProvider.get());
    injectSosRepository(instance, sosRepositoryProvider.get());
  }

  public static void injectSocketClient(EmergencySOSFragment instance, SocketClient socketClient) {
    instance.socketClient = socketClient;
  }

  public static void injectSosRepository(EmergencySOSFragment instance,
      SosRepository sosRepository) {
    // Because the field is assigned directly, it cannot be private in EmergencySOSFragment.
    instance.sosRepository = sosRepository;
  }
}
