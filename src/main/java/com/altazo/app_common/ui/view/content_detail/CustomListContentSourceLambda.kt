/*
 * Binds a custom list mediator and a row content holder into a no-argument factory, the shape
 * Paging's Pager takes for its source factory.
 */
package com.altazo.app_common.ui.view.content_detail

import androidx.paging.PagingSource
import com.altazo.app_common.paging.custom_list.CustomListContentEntity
import com.altazo.app_common.paging.custom_list.CustomListContentRemoteMediator

class CustomListContentSourceLambda(
    private val mediator: CustomListContentRemoteMediator,
    private val content: ContentDetailRowContent
) : (() -> PagingSource<Int, CustomListContentEntity>) {

    override fun invoke(): PagingSource<Int, CustomListContentEntity> {
        // keyValue is read on each call, so every new source uses the mediator's key at that
        // moment.
        return content.customListContentPagingSourceFactory(mediator, mediator.keyValue)
    }
}
