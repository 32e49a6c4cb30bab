package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.content.ContentRepository

/**
 * Content actions (like, favorite, share) go through contentRepository and are recorded as
 * activities through activityRepository.
 */
interface IUsesContentRepository {
    val contentRepository: ContentRepository?
    val activityRepository: ActivityRepository?
}
