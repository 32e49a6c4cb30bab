/*
 * Exposes read-only account and offer ids plus a descending-order flag as search inputs.
 */
package com.altazo.app_common.paging.user

interface IEventAttendanceSearchParameters {
    val accountId: Long
    val offerId: Long
    val descending: Boolean
}
