/*
 * Read-only properties of a reservable item: metadata, id, type, linked audience id and a
 * reservable flag.
 */
package com.altazo.app_common.datamodel.interfaces

import com.altazo.app_common.datamodel.offer.ReservableMetaData
import com.altazo.sdk.enums.ClassNameApiMap

interface IReservable {
    val reservableMetaData: ReservableMetaData
    val reservableId: Long
    val reservableType: ClassNameApiMap
    val linkedAudienceId: Long
    val isReservable: Boolean
}
