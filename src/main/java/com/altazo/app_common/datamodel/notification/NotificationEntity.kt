/*
 * Wraps a Notification's id in a Parcelable value so it can travel in a Bundle or Intent. The
 * companion converts one notification or a whole list, copying only the id.
 */
package com.altazo.app_common.datamodel.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationEntity(
    val id: Long,
) : Parcelable {

    companion object {
        fun toNotificationEntity(notification: Notification): NotificationEntity {
            return NotificationEntity(
                id = notification.id
            )
        }

        /**
         * Builds a new list in the input order; an empty input gives an empty list.
         */
        fun toNotificationEntityList(notifications: List<Notification>): List<NotificationEntity> {
            val notificationEntities = mutableListOf<NotificationEntity>()
            notifications.forEach { notificationEntities.add(toNotificationEntity(it)) }
            return notificationEntities
        }
    }

}
