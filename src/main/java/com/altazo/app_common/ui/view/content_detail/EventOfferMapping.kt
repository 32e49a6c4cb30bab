/*
 * Wraps one offer row entity as a paging list item by converting it with Offer.from and placing
 * the result in a ContentSourceItem.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

internal fun mapEventOffer(entity: OfferEntity): ISourceItem =
    ContentSourceItem(
        content = Offer.from(entity),
    )
