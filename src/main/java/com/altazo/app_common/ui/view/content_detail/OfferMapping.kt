/*
 * Converts one OfferEntity to an Offer and wraps it in a ContentSourceItem; OffersMappingCollector
 * applies it to every item of each offers page.
 */
package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.paging.content.ContentSourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

internal fun mapOffer(entity: OfferEntity): ISourceItem =
    ContentSourceItem(
        content = Offer.from(entity),
    )
