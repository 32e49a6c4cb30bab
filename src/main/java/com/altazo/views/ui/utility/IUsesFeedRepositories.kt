package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository

/**
 * Feed rows read their activities and their ads through these.
 */
interface IUsesFeedRepositories {
    val activityRepository: ActivityRepository?
    val adRepository: AdRepository?
}
