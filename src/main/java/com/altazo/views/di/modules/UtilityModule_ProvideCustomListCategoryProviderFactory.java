/*
 * Supplies a CustomListCategoryProvider to Dagger. It resolves a CustomListRepository from its
 * provider on every get() and passes it to
 * UtilityModule.INSTANCE.provideCustomListCategoryProvider. The result is checked for null before
 * it is returned.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UtilityModule_ProvideCustomListCategoryProviderFactory implements Factory<CustomListCategoryProvider> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  public UtilityModule_ProvideCustomListCategoryProviderFactory(
      Provider<CustomListRepository> customListRepositoryProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
  }

  @Override
  public CustomListCategoryProvider get() {
    // The repository is resolved on each call, not at construction, so graph setup can finish
    // before the repository is built.
    return provideCustomListCategoryProvider(customListRepositoryProvider.get());
  }

  public static UtilityModule_ProvideCustomListCategoryProviderFactory create(
      Provider<CustomListRepository> customListRepositoryProvider) {
    return new UtilityModule_ProvideCustomListCategoryProviderFactory(customListRepositoryProvider);
  }

  public static CustomListCategoryProvider provideCustomListCategoryProvider(
      CustomListRepository customListRepository) {
    // If the module returns null, this throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideCustomListCategoryProvider(customListRepository));
  }
}
