/*
 * Supplies ContentSource objects for Dagger from one stored provider of the content repository;
 * create wraps that provider, and get fetches the repository and hands it to newInstance, giving a
 * new source per call.
 */
package com.altazo.app_common.paging.content;

import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentSource_Factory implements Factory<ContentSource> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  public ContentSource_Factory(Provider<ContentRepository> contentRepositoryProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  @Override
  public ContentSource get() {
    // No instance is cached, so two get calls return two distinct sources.
    return newInstance(contentRepositoryProvider.get());
  }

  public static ContentSource_Factory create(Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentSource_Factory(contentRepositoryProvider);
  }

  public static ContentSource newInstance(ContentRepository contentRepository) {
    return new ContentSource(contentRepository);
  }
}
