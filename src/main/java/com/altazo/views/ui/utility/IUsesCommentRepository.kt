package com.altazo.views.ui.utility

import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository

/**
 * Comment lists load and edit comments through commentRepository, record activities, place ads
 * between comments and resolve comment owners through accountRepository.
 */
interface IUsesCommentRepository {
    val commentRepository: CommentRepository?
    val activityRepository: ActivityRepository?
    val adRepository: AdRepository?
    val accountRepository: AccountRepository?
}
