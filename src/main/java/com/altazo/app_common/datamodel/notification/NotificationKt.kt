/*
 * Builds a new Notification on each call, with a fixed, hard-coded id.
 */
@file:JvmName("NotificationKt")

package com.altazo.app_common.datamodel.notification

fun placeholderNotification(): Notification {
    return Notification(
        id = 3,
    )
}
