/*
 * Exposes a nullable activity repository; callers must handle its absence.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository

interface IUsesActivityRepository {
    val activityRepository: ActivityRepository?
}
