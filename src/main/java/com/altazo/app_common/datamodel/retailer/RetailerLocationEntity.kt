/*
 * RetailerLocationEntity carries a retailer location's display fields and can also stand as a list
 * source item. For that role it answers content by building a RetailerLocation from itself on
 * every read, and its validity follows that content. The companion converts in both directions.
 */
package com.altazo.app_common.datamodel.retailer

import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.datamodel.retailer.IBaseRetailer
import com.altazo.sdk.enums.CreativeType

data class RetailerLocationEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val primaryImageUrl: String,
    override val secondaryImageUrl: String,
    override val originalRetailer: String,
    override val retailerType: String,
    var key: String?
) : IBaseRetailer, ISourceItem {
    /**
     * It is declared outside the constructor, so equals, hashCode and copy ignore it, and it
     * starts at 0.
     */
    var id: Long = 0

    /** As a row of a list (the rows cast their entities to ISourceItem): the location, with no ad and no create action. */
    override val content: ISourceableContent get() = RetailerLocation.from(this)
    /**
     * These three values are fixed and are the same for every instance.
     */
    override val ad_mission_id: Long get() = -1
    override val ad_type: CreativeType get() = CreativeType.LEADERBOARD
    override val createContentType: String get() = ""
    override fun isValid(): Boolean = content.isValid()

    companion object {
        // Every field is copied, and key is always left null.
        fun from(retailerLocation: RetailerLocation): RetailerLocationEntity {
            return RetailerLocationEntity(
                retailerLocation.externalId,
                retailerLocation.title,
                retailerLocation.description,
                retailerLocation.primaryImageUrl,
                retailerLocation.secondaryImageUrl,
                retailerLocation.originalRetailer,
                retailerLocation.retailerType,
                key = null
            )
        }

        // Only externalId and originalRetailer reach the RetailerLocation constructor, so the
        // title, description and image URLs held here are not passed on.
        fun toRetailer(retailerLocation: RetailerLocationEntity): RetailerLocation {
            return RetailerLocation(
                retailerLocation.externalId,
                retailerLocation.originalRetailer
            )
        }
    }
}
