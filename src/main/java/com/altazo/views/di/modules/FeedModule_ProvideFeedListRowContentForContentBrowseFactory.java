/*
 * Supplies the IContentDetailFeedRowCategoryListProvider used on content browse screens, obtained
 * from FeedModule with no inputs. The factory holds no state, so create() returns one shared
 * instance kept in a holder class that loads on first use.
 */
package com.altazo.views.di.modules;

import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModule_ProvideFeedListRowContentForContentBrowseFactory implements Factory<IContentDetailFeedRowCategoryListProvider> {
  @Override
  public IContentDetailFeedRowCategoryListProvider get() {
    return provideFeedListRowContentForContentBrowse();
  }

  public static FeedModule_ProvideFeedListRowContentForContentBrowseFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IContentDetailFeedRowCategoryListProvider provideFeedListRowContentForContentBrowse() {
    // NullPointerException is thrown here if FeedModule returns null.
    return Preconditions.checkNotNullFromProvides(FeedModule.INSTANCE.provideFeedListRowContentForContentBrowse());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched; JVM class initialization runs this once even
     * under concurrent calls.
     */
    private static final FeedModule_ProvideFeedListRowContentForContentBrowseFactory INSTANCE = new FeedModule_ProvideFeedListRowContentForContentBrowseFactory();
  }
}
