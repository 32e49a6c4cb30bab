/*
 * Declares notification operations as default methods on an interface extending IClient, so
 * implementers inherit them along with the dispatcher, altazo and processCall members they use.
 * sendBatchNotifications is the one method here that issues a request. It collects its arguments
 * into a map body and switches to the dispatcher. It then hands the body to the notification API
 * and returns the processed reply as an AltazoResponse.
 */
package com.altazo.common.api

import com.altazo.sdk.enums.Conduits
import com.altazo.sdk.enums.PermissionableType
import com.altazo.sdk.responses.BlockedNotificationListResponse
import com.altazo.sdk.responses.BlockedNotificationSearchResponse
import com.altazo.sdk.responses.NotificationMessageListResponse
import com.altazo.sdk.responses.NotificationRecipientResponseListResponse
import com.altazo.sdk.responses.NotificationRecipientSearchResponse
import com.altazo.sdk.responses.AltazoResponse
import kotlinx.coroutines.withContext

interface INotificationClient : IClient {

    suspend fun searchBlockedNotifications() : BlockedNotificationSearchResponse {
        TODO()
    }

    suspend fun searchNotifications() : NotificationMessageListResponse {
        TODO()
    }

    suspend fun createOrUpdateBlockedNotifications() : BlockedNotificationListResponse {
        TODO()
    }

    suspend fun registerNotificationToken() : AltazoResponse {
        TODO()
    }

    /**
     * Every argument is put in the body under its own parameter name, and processCall turns the
     * reply into a AltazoResponse.
     */
    suspend fun sendBatchNotifications(
        accountId: Long,
        appKey: String?,
        conduit: Conduits? = null,
        customMessage: String?,
        contentId: Long? = null,
        contentName: String? = null,
        contentType: String? = null,
        parentId: Long? = null,
        parentType: String? = null,
        deepLinkURI: String? = null,
        permissionableType: PermissionableType? = null,
        permissionableId: Long? = null) : AltazoResponse
    {
        // withContext moves the body building and the request onto the dispatcher. The caller
        // suspends until processCall has produced the result.
        return withContext(dispatcher) {
            val body = mutableMapOf<String, Any?>()
            // Only accountId is non-nullable. appKey and customMessage are nullable but have no
            // default, so every caller must pass a value for them, even null. The other nine
            // parameters default to null.
            body.add("accountId", accountId)
            body.add("appKey", appKey)
            // The map holds the enum value itself here and for permissionableType below, not a
            // string name.
            body.add("conduit", conduit)
            body.add("customMessage", customMessage)
            body.add("contentId", contentId)
            body.add("contentName", contentName)
            body.add("contentType", contentType)
            body.add("parentId", parentId)
            body.add("parentType", parentType)
            body.add("deepLinkURI", deepLinkURI)
            body.add("permissionableType", permissionableType)
            body.add("permissionableId", permissionableId)

            val serviceCall = altazo.api().notificationApi().sendBatchNotifications(body)
            return@withContext processCall(serviceCall, ::AltazoResponse)
        }
    }

    suspend fun searchRecipientsCount() : NotificationRecipientResponseListResponse {
        TODO()
    }

    suspend fun searchRecipients() : NotificationRecipientSearchResponse {
        TODO()
    }


    suspend fun sendNotification() : AltazoResponse {
        TODO()
    }

}
