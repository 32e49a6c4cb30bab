package com.altazo.views.ui.utility

import com.altazo.app_common.repository.notification.NotificationRepository

/**
 * A function rather than a property, so an implementer can keep the repository private.
 */
interface IUsesNotificationRepository {
    fun getNotificationRepository(): NotificationRepository?
}
