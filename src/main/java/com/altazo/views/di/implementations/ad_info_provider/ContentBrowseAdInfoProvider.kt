package com.altazo.views.di.implementations.ad_info_provider

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.views.di.implementations.category_list_provider.IContentDetailFeedRowCategoryListProvider

/**
 * The browse lists of one content type take their rows the way a content screen does; only the
 * category provider (the config's browse sections) differs.
 */
class ContentBrowseAdInfoProvider(
    applicationRepository: ApplicationRepository,
    rowCategoryListProvider: IContentDetailFeedRowCategoryListProvider
) : ContentDetailAdInfoProvider(applicationRepository, rowCategoryListProvider)
