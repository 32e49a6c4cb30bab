/*
 * Holds one offer's previous and next Int paging keys and an optional string key, with an id that
 * can be changed after construction.
 */
package com.altazo.app_common.paging.offer

class RemoteOfferKeys(
    val offerId: Long,
    val offerKey: String?,
    val prevKey: Int?,
    val nextKey: Int?,
) {
    /**
     * id is not a constructor parameter, so a fresh instance holds 0 until it is set.
     */
    var id:Long = 0L

    // Copies keep the id of the original.
    fun copy(
        offerId: Long = this.offerId,
        offerKey: String? = this.offerKey,
        prevKey: Int? = this.prevKey,
        nextKey: Int? = this.nextKey,
    ): RemoteOfferKeys {
        // The constructor starts id at 0, which is why the next line writes it back.
        val keys = RemoteOfferKeys(offerId, offerKey, prevKey, nextKey)
        keys.id = id
        return keys
    }
}
