/*
 * Supplies ConnectionSource objects for Dagger from one stored provider of the connection
 * repository; get fetches the repository and passes it through newInstance, so each call builds a
 * new source.
 */
package com.altazo.app_common.paging.connection;

import com.altazo.app_common.repository.connection.ConnectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionSource_Factory implements Factory<ConnectionSource> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public ConnectionSource_Factory(Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public ConnectionSource get() {
    // The repository is fetched from the provider on every call instead of once in the
    // constructor, so each new source gets whatever the provider returns at that moment.
    return newInstance(connectionRepositoryProvider.get());
  }

  public static ConnectionSource_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new ConnectionSource_Factory(connectionRepositoryProvider);
  }

  public static ConnectionSource newInstance(ConnectionRepository connectionRepository) {
    return new ConnectionSource(connectionRepository);
  }
}
