/*
 * Fills the sosRepository, socketClient and locationRepository fields of an existing
 * ForegroundService. injectMembers asks each of the three providers for a value, in that order,
 * and hands each value to a static setter that assigns the field directly. The static setters can
 * also be called on their own to set one field with a value obtained elsewhere.
 */
package com.pelvazo.estatemanagement.service;

import com.pelvazo.estatemanagement.data.repo.LocationRepository;
import com.pelvazo.estatemanagement.data.repo.SosRepository;
import com.pelvazo.estatemanagement.helper.SocketClient;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForegroundService_MembersInjector implements MembersInjector<ForegroundService> {
  private final Provider<SosRepository> sosRepositoryProvider;

  private final Provider<SocketClient> socketClientProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  public ForegroundService_MembersInjector(Provider<SosRepository> sosRepositoryProvider,
      Provider<SocketClient> socketClientProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    this.sosRepositoryProvider = sosRepositoryProvider;
    this.socketClientProvider = socketClientProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public static MembersInjector<ForegroundService> create(
      Provider<SosRepository> sosRepositoryProvider, Provider<SocketClient> socketClientProvider,
      Provider<LocationRepository> locationRepositoryProvider) {
    return new ForegroundService_MembersInjector(sosRepositoryProvider, socketClientProvider, locationRepositoryProvider);
  }

  @Override
  public void injectMembers(ForegroundService instance) {
    // The providers are queried in this fixed order, so if one throws, the fields after it stay
    // unset.
    injectSosRepository(instance, sosRepositoryProvider.get());
    injectSocketClient(instance, socketClientProvider.get());
    injectLocationRepository(instance, locationRepositoryProvider.get());
  }

  public static void injectSosRepository(ForegroundService instance, SosRepository sosRepository) {
    // Because this class assigns the field directly, the field must be visible from this package
    // and cannot be private.
    instance.sosRepository = sosRepository;
  }

  public static void injectSocketClient(ForegroundService instance, SocketClient socketClient) {
    instance.socketClient = socketClient;
  }

  public static void injectLocationRepository(ForegroundService instance,
      LocationRepository locationRepository) {
    instance.locationRepository = locationRepository;
  }
}
