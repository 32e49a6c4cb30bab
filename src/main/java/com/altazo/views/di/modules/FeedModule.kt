/*
 * Dagger bindings that hand out feed row category list providers and ad info providers for the
 * main, personal, browse, content detail and content browse screens. None of the methods carries a
 * scope annotation, so Dagger calls the method and builds a fresh object every time one of these
 * types is injected. The ad info providers are built from an ApplicationRepository and a category
 * list provider, both of which Dagger resolves from the graph by type. Their category providers
 * come from the interface bindings in this module; the ApplicationRepository comes from another
 * binding in the component.
 */
package com.altazo.views.di.modules

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.BrowseAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.ContentBrowseAdInfoProvider
import com.altazo.views.di.implementations.ad_info_provider.ContentDetailAdInfoProvider
import com.altazo.views.di.implementations.category_list_provider.BrowseRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.ContentBrowseFeedListRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.ContentDetailFeedListRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.IFeedRowCategoryListProvider
import com.altazo.views.di.implementations.category_list_provider.MainFeedListRowCategoryProvider
import com.altazo.views.di.implementations.category_list_provider.MineOnlyFeedListRowCategoryListProvider
import dagger.Module
import dagger.Provides

@Module
object FeedModule {
    @Provides
    fun provideFeedListRowContentForMainView(): IFeedRowCategoryListProvider = MainFeedListRowCategoryProvider()

    @Provides
    fun provideFeedListRowContentForMyContent(): IFeedRowCategoryListProvider = MineOnlyFeedListRowCategoryListProvider()

    @Provides
    fun provideFeedListRowContentForContentDetail(): IContentDetailFeedRowCategoryListProvider = ContentDetailFeedListRowCategoryListProvider()

    @Provides
    fun provideFeedListRowContentForBrowse(): IFeedRowCategoryListProvider = BrowseRowCategoryListProvider()

    /**
     * The list provider argument is requested as IFeedRowCategoryListProvider, the type the three
     * category bindings above return, not the content detail interface that the next two ad
     * providers ask for.
     */
    @Provides
    fun provideBrowseAdInfoProvider(
        applicationRepository: ApplicationRepository,
        rowCategoryListProvider: IFeedRowCategoryListProvider
    ): IAdInfoProvider = BrowseAdInfoProvider(applicationRepository, rowCategoryListProvider)

    /**
     * ContentDetailAdInfoProvider and ContentBrowseAdInfoProvider take the same two argument
     * types; only the concrete class built differs.
     */
    @Provides
    fun provideContentDetailAdInfoProvider(
        applicationRepository: ApplicationRepository,
        rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
    ): IAdInfoProvider = ContentDetailAdInfoProvider(applicationRepository, rowCategoryListProvider)

    @Provides
    fun provideContentBrowseAdInfoProvider(
        applicationRepository: ApplicationRepository,
        rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
    ): IAdInfoProvider = ContentBrowseAdInfoProvider(applicationRepository, rowCategoryListProvider)

    @Provides
    fun provideFeedListRowContentForContentBrowse(): IContentDetailFeedRowCategoryListProvider =
        ContentBrowseFeedListRowCategoryListProvider()
}
