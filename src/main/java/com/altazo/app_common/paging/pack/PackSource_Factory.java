/*
 * Produces PackSource objects from three providers: a ContentRepository, a
 * HardcodedCategoryResponse and a callback taking a Boolean. get() resolves all three afresh on
 * every call and hands the values to newInstance(), which constructs the PackSource.
 */
package com.altazo.app_common.paging.pack;

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PackSource_Factory implements Factory<PackSource> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<HardcodedCategoryResponse> listAdResponseProvider;

  // The wildcard ? super Boolean lets a function declared over a wider parameter type, such as
  // Object, be supplied as the callback.
  private final Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider;

  public PackSource_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<HardcodedCategoryResponse> listAdResponseProvider,
      Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.listAdResponseProvider = listAdResponseProvider;
    this.packSearchActiveProvider = packSearchActiveProvider;
  }

  @Override
  public PackSource get() {
    // Nothing is cached, so two calls give two PackSource objects. Each holds whatever the
    // providers return at that moment.
    return newInstance(contentRepositoryProvider.get(), listAdResponseProvider.get(), packSearchActiveProvider.get());
  }

  public static PackSource_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<HardcodedCategoryResponse> listAdResponseProvider,
      Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider) {
    return new PackSource_Factory(contentRepositoryProvider, listAdResponseProvider, packSearchActiveProvider);
  }

  public static PackSource newInstance(ContentRepository contentRepository,
      HardcodedCategoryResponse listAdResponse,
      Function1<? super Boolean, Unit> packSearchActive) {
    // The callback is passed through unchanged. Nothing in this class invokes it.
    return new PackSource(contentRepository, listAdResponse, packSearchActive);
  }
}
