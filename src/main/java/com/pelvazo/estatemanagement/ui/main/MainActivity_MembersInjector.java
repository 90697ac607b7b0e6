/*
 * Sets the sosRepository and socketClient fields of an already created MainActivity. injectMembers
 * takes one value from each provider, SosRepository first, and hands it to a static setter that
 * writes the field directly. Those setters can also be used on their own.
 */
package com.pelvazo.estatemanagement.ui.main;

import com.pelvazo.estatemanagement.data.repo.SosRepository;
import com.pelvazo.estatemanagement.helper.SocketClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<SosRepository> sosRepositoryProvider;

  private final Provider<SocketClient> socketClientProvider;

  public MainActivity_MembersInjector(Provider<SosRepository> sosRepositoryProvider,
      Provider<SocketClient> socketClientProvider) {
    this.sosRepositoryProvider = sosRepositoryProvider;
    this.socketClientProvider = socketClientProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<SosRepository> sosRepositoryProvider, Provider<SocketClient> socketClientProvider) {
    return new MainActivity_MembersInjector(sosRepositoryProvider, socketClientProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Both fields are written on every call, so calling injectMembers twice replaces the earlier
    // values with fresh provider results.
    injectSosRepository(instance, sosRepositoryProvider.get());
    injectSocketClient(instance, socketClientProvider.get());
  }

  public static void injectSosRepository(MainActivity instance, SosRepository sosRepository) {
    instance.sosRepository = sosRepository;
  }

  public static void injectSocketClient(MainActivity instance, SocketClient socketClient) {
    instance.socketClient = socketClient;
  }
}
