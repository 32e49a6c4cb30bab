/*
 * Wraps one notification as the element type the paging source emits; by default it holds a
 * Notification built with no arguments.
 */
package com.altazo.app_common.paging.notification

import com.altazo.app_common.datamodel.notification.Notification

class NotificationSourceItem(
    val notification: Notification = Notification()
)
