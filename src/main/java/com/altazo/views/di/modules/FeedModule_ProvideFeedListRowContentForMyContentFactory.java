/*
 * Supplies the IFeedRowCategoryListProvider for the user's own content, choosing a config section
 * or null. It needs no inputs, so every create() call returns the same factory held in
 * InstanceHolder.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListRowContentForMyContentFactory implements Factory<IFeedRowCategoryListProvider> {
  @Override
  public IFeedRowCategoryListProvider get() {
    return provideFeedListRowContentForMyContent();
  }

  public static FeedModule_ProvideFeedListRowContentForMyContentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFeedRowCategoryListProvider provideFeedListRowContentForMyContent() {
    // FeedModule returning null raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedListRowContentForMyContent());
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, once per class loader.
     */
    private static final FeedModule_ProvideFeedListRowContentForMyContentFactory INSTANCE = new FeedModule_ProvideFeedListRowContentForMyContentFactory();
  }
}
