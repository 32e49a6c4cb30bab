/*
 * Produces MemberSource objects from a ConnectionRepository provider, which stays unresolved until
 * get() runs.
 */
package com.altazo.app_common.paging.member;

import com.altazo.app_common.repository.connection.ConnectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MemberSource_Factory implements Factory<MemberSource> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public MemberSource_Factory(Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public MemberSource get() {
    // Each call queries the provider once more and constructs a new MemberSource; any reuse of the
    // repository depends on the provider alone.
    return newInstance(connectionRepositoryProvider.get());
  }

  public static MemberSource_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new MemberSource_Factory(connectionRepositoryProvider);
  }

  public static MemberSource newInstance(ConnectionRepository connectionRepository) {
    // Lets callers that already hold a ConnectionRepository build a MemberSource without going
    // through a provider.
    return new MemberSource(connectionRepository);
  }
}
