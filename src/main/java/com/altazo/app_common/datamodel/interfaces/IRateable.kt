/*
 * Exposes a rateable item's type, id and value; rating goes through a passed IWorksOnRateable.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.sdk.enums.ClassNameApiMap

interface IRateable {
    val ratableType: ClassNameApiMap
    val ratingValue: Int
    val rateableId: Long
    suspend fun performRating(worksOnRateable: IWorksOnRateable):Boolean
}
