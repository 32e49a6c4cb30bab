/*
 * Supplies the main feed's IFeedRowCategoryListProvider, which maps the app config to the section
 * that gives the feed its rows. It takes no inputs, so create() returns a single shared factory
 * from InstanceHolder.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListRowContentForMainViewFactory implements Factory<IFeedRowCategoryListProvider> {
  @Override
  public IFeedRowCategoryListProvider get() {
    return provideFeedListRowContentForMainView();
  }

  public static FeedModule_ProvideFeedListRowContentForMainViewFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IFeedRowCategoryListProvider provideFeedListRowContentForMainView() {
    // Throws NullPointerException if FeedModule returns null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedListRowContentForMainView());
  }

  private static final class InstanceHolder {
    /**
     * Initialized lazily and once, when InstanceHolder is first loaded.
     */
    private static final FeedModule_ProvideFeedListRowContentForMainViewFactory INSTANCE = new FeedModule_ProvideFeedListRowContentForMainViewFactory();
  }
}
