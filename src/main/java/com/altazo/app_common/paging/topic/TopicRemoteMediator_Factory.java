/*
 * Supplies TopicRemoteMediator instances through Dagger's Factory interface. Five providers are
 * kept from construction. get reads each once, in constructor parameter order, and passes the
 * results to newInstance, which calls the mediator constructor, so every get produces a new
 * mediator. create wraps the same providers in a factory, and newInstance can be called directly
 * when the values are already at hand.
 */
package com.altazo.app_common.paging.topic;

import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopicRemoteMediator_Factory implements Factory<TopicRemoteMediator> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * loadAll and clearKeysOnLoad share the type Provider<Boolean>, so their order in the
   * constructor and in create is the only thing keeping them apart.
   */
  private final Provider<Boolean> loadAllProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  public TopicRemoteMediator_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
  }

  @Override
  public TopicRemoteMediator get() {
    // Both Boolean values are unboxed for newInstance, so a null from either provider raises
    // NullPointerException before the mediator is built.
    return newInstance(contentRepositoryProvider.get(), dbHelperProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get());
  }

  public static TopicRemoteMediator_Factory create(
      Provider<ContentRepository> contentRepositoryProvider, Provider<DatabaseHelper> dbHelperProvider,
      Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider) {
    return new TopicRemoteMediator_Factory(contentRepositoryProvider, dbHelperProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider);
  }

  public static TopicRemoteMediator newInstance(ContentRepository contentRepository,
      DatabaseHelper dbHelper, boolean loadAll, GenericSearchParameters searchParameters,
      boolean clearKeysOnLoad) {
    return new TopicRemoteMediator(contentRepository, dbHelper, loadAll, searchParameters, clearKeysOnLoad);
  }
}
