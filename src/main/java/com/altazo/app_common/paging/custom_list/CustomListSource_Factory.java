/*
 * Dagger factory for CustomListSource: get() builds a new source from the repository provider on
 * each call, create wraps a provider in a factory, and newInstance constructs a source directly
 * from a repository.
 */
package com.altazo.app_common.paging.custom_list;

import com.altazo.app_common.repository.custom_list.CustomListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListSource_Factory implements Factory<CustomListSource> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  public CustomListSource_Factory(Provider<CustomListRepository> customListRepositoryProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
  }

  @Override
  public CustomListSource get() {
    // Each call constructs a new CustomListSource, and nothing is cached.
    return newInstance(customListRepositoryProvider.get());
  }

  public static CustomListSource_Factory create(
      Provider<CustomListRepository> customListRepositoryProvider) {
    return new CustomListSource_Factory(customListRepositoryProvider);
  }

  public static CustomListSource newInstance(CustomListRepository customListRepository) {
    return new CustomListSource(customListRepository);
  }
}
