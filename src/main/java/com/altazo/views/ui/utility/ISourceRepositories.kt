package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.content.ContentRepository

/**
 * The repositories a view model hands to the rows and cards of its content lists. Each is null in
 * previews; the list code asserts the ones it needs.
 */
interface ISourceRepositories {
    val contentRepository: ContentRepository?
    val activityRepository: ActivityRepository?
    val adRepository: AdRepository?
}
