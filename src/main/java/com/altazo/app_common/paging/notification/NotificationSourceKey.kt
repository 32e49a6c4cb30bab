/*
 * Holds one notification page request: an offset named start plus the account and filter values
 * the repository receives. plus and minus build a new key that carries over every field and shifts
 * only start. The paging source uses them to step to the next page or back for a prepend. toString
 * joins all fields except start, so the keys for different pages of one query give the same
 * string.
 */
package com.altazo.app_common.paging.notification

import android.location.Location
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.EVENTS

class NotificationSourceKey  (
    var accountId: Long = -1,
    var start: Int = 0,
    val returnReadMessages: Boolean = true,
    val markAsRead: Boolean = true,
    val returnSent: Boolean = false,
    val connectionAccountId: Long? = null,
    val eventTypes: List<EVENTS>? = null,
    val contentIds: List<Long>? = null,
    val contentTypes: List<Long>? = null,
    val parentIds: List<Long>? = null,
    val parentTypes: List<String>? = null,
    val keyword: String? = null,
    val fromDate: Long? = null,
    val location: Location? = null,
    val actionCategory: String? = null,
    val conduits: List<Conduits>? = null,
) {

    /**
     * Start 20 plus 10 gives 30; the lists and location are shared by reference with this key.
     */
    operator fun plus(increment: Int): NotificationSourceKey {
        return NotificationSourceKey(
            accountId = this.accountId,
            start = this.start + increment,
            returnReadMessages = this.returnReadMessages,
            markAsRead = this.markAsRead,
            returnSent = this.returnSent,
            connectionAccountId = this.connectionAccountId,
            eventTypes = this.eventTypes,
            contentIds = this.contentIds,
            contentTypes = this.contentTypes,
            parentIds = this.parentIds,
            parentTypes = this.parentTypes,
            keyword = this.keyword,
            fromDate = this.fromDate,
            location = this.location,
            actionCategory = this.actionCategory,
            conduits = this.conduits
        )
    }

    /**
     * Start is not clamped here; the source caps a prepend's decrement at start, so the result
     * stays at 0 or more.
     */
    operator fun minus(decrement: Int): NotificationSourceKey {
        return NotificationSourceKey(
            accountId = this.accountId,
            start = this.start - decrement,
            returnReadMessages = this.returnReadMessages,
            markAsRead = this.markAsRead,
            returnSent = this.returnSent,
            connectionAccountId = this.connectionAccountId,
            eventTypes = this.eventTypes,
            contentIds = this.contentIds,
            contentTypes = this.contentTypes,
            parentIds = this.parentIds,
            parentTypes = this.parentTypes,
            keyword = this.keyword,
            fromDate = this.fromDate,
            location = this.location,
            actionCategory = this.actionCategory,
            conduits = this.conduits
        )
    }

    /**
     * Null fields become the text null, except connectionAccountId, which becomes empty. So
     * account 5 with defaults gives 5,true,true,false, then an empty field and eleven null fields.
     */
    override fun toString(): String {
        return listOf(accountId, returnReadMessages, markAsRead, returnSent, connectionAccountId ?: "",
            eventTypes?.joinToString(","), contentIds?.joinToString(","), contentTypes?.joinToString(","),
            parentIds?.joinToString(","), parentTypes?.joinToString(","), keyword, fromDate, location?.latitude,
            location?.longitude, actionCategory, conduits?.joinToString(",") ).joinToString(",")
    }
}
