package com.altazo.app_common.datamodel.retailer

import com.altazo.common.compose.datamodel.retailer.IBaseRetailer

data class RetailerLocationEntity(
    override val externalId: Long,
    override val title: String,
    override val description: String,
    override val primaryImageUrl: String,
    override val secondaryImageUrl: String,
    override val originalRetailer: String,
    override val retailerType: String,
    var key: String?
) : IBaseRetailer {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * at 0.
     */
    var id: Long = 0

    companion object {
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

        /**
         * Only externalId and originalRetailer are passed on. The other fields and key are not
         * carried into the RetailerLocation.
         */
        fun toRetailer(retailerLocation: RetailerLocationEntity): RetailerLocation {
            return RetailerLocation(
                retailerLocation.externalId,
                retailerLocation.originalRetailer
            )
        }
    }
}
