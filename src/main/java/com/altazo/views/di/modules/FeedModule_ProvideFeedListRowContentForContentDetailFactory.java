/*
 * Supplies the IContentDetailFeedRowCategoryListProvider for a content detail screen from
 * FeedModule, with no dependencies to fetch. Since each factory object would behave the same,
 * create() always returns the single instance held in InstanceHolder.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListRowContentForContentDetailFactory implements Factory<IContentDetailFeedRowCategoryListProvider> {
  @Override
  public IContentDetailFeedRowCategoryListProvider get() {
    return provideFeedListRowContentForContentDetail();
  }

  public static FeedModule_ProvideFeedListRowContentForContentDetailFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IContentDetailFeedRowCategoryListProvider provideFeedListRowContentForContentDetail() {
    // A null from FeedModule throws NullPointerException rather than being handed out.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedListRowContentForContentDetail());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers building this object until create() first reads it, and class
     * initialization makes that happen exactly once.
     */
    private static final FeedModule_ProvideFeedListRowContentForContentDetailFactory INSTANCE = new FeedModule_ProvideFeedListRowContentForContentDetailFactory();
  }
}
