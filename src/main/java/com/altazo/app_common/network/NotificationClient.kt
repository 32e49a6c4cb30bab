package com.altazo.app_common.network

import android.location.Location
import com.altazo.app_common.datamodel.notification.Notification
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.EVENTS
import com.altazo.sdk.enums.PushEnvironment
import com.altazo.sdk.enums.PushType
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network Client responsible for interaction with the Notification API endpoints.
 */
class NotificationClient  @Inject constructor (override val altazo: Altazo) :
    IAltazoClient {

    /**
     * Fetches the Number of Notifications
     * @param accountId The ID of the Account
     * @param maxDisplayValue The maximum value to display
     * @param connectionAccountId If provided, which ID that the Current Account will exist as when accessing
     * the ID. This is used in Connected Accounts.
     * @param eventTypes Event Types to pull notifications for
     * @param contentIds The IDs of the Content that the Notification belongs to
     * @param contentTypes The Content Types of which the Content that the Notification belongs to
     * @param parentIds The IDs of the Parent Content that the Notification belongs to
     * @param parentTypes The Content Types of which the Parent Content that the Notification belongs to
     * @param keyword Searches via the keyword
     * @param fromDate Searches after the given date
     * @param location Searches near the given location
     * @return The Number of Notifications, or 0 if the request failed
     */
    suspend fun fetchNotificationCount(accountId: Long, maxDisplayValue: Int = 99, connectionAccountId: Long? = null, eventTypes: List<EVENTS>? = null, contentIds: List<Long>? = null,
                               contentTypes: List<Long>? = null, parentIds: List<Long>? = null, parentTypes: List<String>? = null, keyword: String? = null,
                               fromDate: Long? = null, location: Location? = null, actionCategory: String? = null, conduits: List<Conduits>? = null): Int {
        // executeSynchronously blocks the thread, so the whole request runs on the IO dispatcher
        // to keep the caller's thread free.
        return withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            add(params, "appKey", altazo.getAppKey())
            add(params, "deviceId", altazo.getDeviceId())
            add(params, "accountId", accountId)
            // Counting must leave read state untouched, so this is pinned to false rather than
            // taken from a parameter.
            add(params, "markAsRead", false)
            // Only unread notifications are counted. Read ones never add to the badge number.
            add(params, "returnReadMessages", false)
            add(params, "returnSent", false)
            add(params, "start", 0)
            // One more than the display cap is requested, so with the default 99 the limit is 100
            // and a result above 99 can be told apart from exactly 99. An Int.MAX_VALUE cap
            // overflows here to a negative limit.
            add(params, "limit", maxDisplayValue + 1)
            add(params, "eventType", eventTypes)
            add(params, "contentIds", contentIds)
            add(params, "contentTypes", contentTypes)
            add(params, "parentIds", parentIds)
            add(params, "parentTypes", parentTypes)
            add(params, "keyword", keyword)
            add(params, "fromDate", fromDate)
            add(params, "location", location)
            add(params, "actionCategory", actionCategory)
            add(params, "conduits", conduits)
            add(params, "connectionAccountId", connectionAccountId)
            val apiCall = altazo.api().notificationApi().searchNotifications(params)
            try {
                apiCall.executeSynchronously()
            } catch (e: Throwable) {
                null
            }.let { response ->
                when (response != null && response.isValid) {
                    true -> {
                        // The server's count is returned as is, not the number of items, and is
                        // narrowed to Int.
                        response.count.toInt()
                    }
                    else -> 0
                }
            }
        }
    }

    /**
     * Fetches the Notifications
     * @param accountId The ID of the Account
     * @param connectionAccountId If provided, which ID that the Current Account will exist as when accessing
     * the ID. This is used in Connected Accounts.
     * @param eventTypes Event Types to pull notifications for
     * @param contentIds The IDs of the Content that the Notification belongs to
     * @param contentTypes The Content Types of which the Content that the Notification belongs to
     * @param parentIds The IDs of the Parent Content that the Notification belongs to
     * @param parentTypes The Content Types of which the Parent Content that the Notification belongs to
     * @param keyword Searches via the keyword
     * @param fromDate Searches after the given date
     * @param location Searches near the given location
     * @param start The starting number sequence in which to pull records
     * @param limit The amount of records to pull
     * @param returnReadMessages Will pull messages that have already been read
     * @param markAsRead Marks the pulled messages as read
     * @param returnSent Notifications sent are pulled
     * @return The Notifications, or an empty list if the request failed
     */
    suspend fun fetchNotifications(accountId: Long, start: Int, limit: Int, returnReadMessages: Boolean = true, markAsRead: Boolean = true, returnSent: Boolean = false, connectionAccountId: Long? = null, eventTypes: List<EVENTS>? = null, contentIds: List<Long>? = null,
                       contentTypes: List<Long>? = null, parentIds: List<Long>? = null, parentTypes: List<String>? = null, keyword: String? = null,
                       fromDate: Long? = null, location: Location? = null, actionCategory: String? = null, conduits: List<Conduits>? = null): List<Notification> {
        return withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            add(params, "appKey", altazo.getAppKey())
            add(params, "deviceId", altazo.getDeviceId())
            add(params, "accountId", accountId)
            // This defaults to true, so a plain fetch also marks the returned notifications as
            // read on the server. Pass false for a read-only look.
            add(params, "markAsRead", markAsRead)
            add(params, "returnReadMessages", returnReadMessages)
            add(params, "returnSent", returnSent)
            // start and limit page through results. For example, start 20 with limit 20 asks for
            // the third page of 20.
            add(params, "start", start)
            add(params, "limit", limit)
            add(params, "eventType", eventTypes)
            add(params, "contentIds", contentIds)
            add(params, "contentTypes", contentTypes)
            add(params, "parentIds", parentIds)
            add(params, "parentTypes", parentTypes)
            add(params, "keyword", keyword)
            add(params, "fromDate", fromDate)
            add(params, "location", location)
            add(params, "actionCategory", actionCategory)
            add(params, "conduits", conduits)
            add(params, "connectionAccountId", connectionAccountId)
            val apiCall = altazo.api().notificationApi().searchNotifications(params)
            try {
                apiCall.executeSynchronously()
            } catch (e: Throwable) {
                null
            }.let { response ->
                when (response != null && response.isValid) {
                    true -> {
                        // Each raw item is wrapped one-to-one, keeping the server's order.
                        response.items.map { Notification(it) }
                    }
                    else -> listOf()
                }
            }
        }
    }

    /**
     * Registers the Token with Altazo for Push Notifications
     * @param accountId The ID of the Account
     * @param token The token to register
     * @param active Whether to activate or disable the token
     * @param pushType The type of push
     * @param environment The Push Environment
     * @param location Where the token was generated
     * @return True if success
     */
    suspend fun registerNotificationToken(accountId: Long, token: String, active: Boolean = true, pushType: PushType = PushType.GCM, environment: PushEnvironment? = null, location: Location? = null): Boolean {
        // The blocking call is moved off the caller's thread, as in the fetch methods.
        return withContext(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>()
            add(params, "deviceId", altazo.getDeviceId())
            add(params, "appKey", altazo.getAppKey())
            add(params, "accountId", accountId)
            add(params, "token", token)
            // Passing false sends the same registration with the token marked inactive. This is
            // how push is turned off for this token.
            add(params, "active", active)
            // GCM is the default push type unless the caller passes another.
            add(params, "pushType", pushType)
            add(params, "environment", environment)
            add(params, "location", location)
            val apiCall = altazo.api().notificationApi().registerNotificationToken(params)
            try {
                apiCall.executeSynchronously()
            } catch (e: Throwable) {
                // A thrown failure and an invalid response both yield false, so the caller only
                // learns that registration did not succeed, not why.
                null
            }.let { response ->
                when (response != null && response.isValid) {
                    true -> true
                    else -> false
                }
            }
        }
    }
}
