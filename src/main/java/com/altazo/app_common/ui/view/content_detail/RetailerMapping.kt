/*
 * Converts one RetailerLocationEntity through the companion's toRetailer and wraps the result in a
 * ContentSourceItem for use in paging lists.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.retailer.RetailerLocationEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

internal fun mapRetailer(entity: RetailerLocationEntity): ISourceItem =
    ContentSourceItem(
        content = RetailerLocationEntity.Companion.toRetailer(entity),
    )
