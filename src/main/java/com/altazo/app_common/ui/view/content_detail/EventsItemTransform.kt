package com.altazo.app_common.ui.view.content_detail

import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.common.compose.datamodel.interfaces.ISourceItem

/**
 * Maps one event offer row to the item the event lists show.
 */
class EventsItemTransform : suspend (OfferEntity) -> ISourceItem {
    override suspend fun invoke(entity: OfferEntity): ISourceItem = mapEventOffer(entity)
}
