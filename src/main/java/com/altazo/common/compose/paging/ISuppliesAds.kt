/*
 * Ad-insertion settings: a mission identifier, an optional creative type and a frequency.
 */
package com.altazo.common.compose.paging

import com.altazo.sdk.enums.CreativeType

interface ISuppliesAds {
    val ads_mission_id:Long
    val ad_type: CreativeType?
    val ads_frequency:Int
}
