/*
 * Builds SocketClient objects for the Dagger graph: get() takes a Context and a SocketRepository
 * from the two providers and passes them to newInstance, which calls the SocketClient constructor.
 */
package com.pelvazo.estatemanagement.helper;

import android.content.Context;

import com.pelvazo.estatemanagement.data.repo.SocketRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SocketClient_Factory implements Factory<SocketClient> {
  private final Provider<Context> contextProvider;

  private final Provider<SocketRepository> socketRepositoryProvider;

  public SocketClient_Factory(Provider<Context> contextProvider,
      Provider<SocketRepository> socketRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.socketRepositoryProvider = socketRepositoryProvider;
  }

  @Override
  public SocketClient get() {
    // Nothing is cached here, so each call queries both providers again and builds a new
    // SocketClient.
    return newInstance(contextProvider.get(), socketRepositoryProvider.get());
  }

  public static SocketClient_Factory create(Provider<Context> contextProvider,
      Provider<SocketRepository> socketRepositoryProvider) {
    return new SocketClient_Factory(contextProvider, socketRepositoryProvider);
  }

  public static SocketClient newInstance(Context context, SocketRepository socketRepository) {
    return new SocketClient(context, socketRepository);
  }
}
