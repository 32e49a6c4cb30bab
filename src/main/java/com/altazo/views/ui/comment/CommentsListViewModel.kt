/*
 * Registers BaseCommentsListViewModel with Hilt as an injectable view model and adds no behaviour
 * of its own. Every constructor dependency is passed unchanged, in the same order, to the base
 * class.
 */
package com.altazo.views.ui.comment

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt must be able to supply a binding for each listed type, or it cannot build this view model.
 */
@HiltViewModel
class CommentsListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    commentRepository: CommentRepository,
    activityRepository: ActivityRepository,
    accountRepository: AccountRepository,
    adRepository: AdRepository,
    application: Application,
    savedStateHandle: SavedStateHandle)

    : BaseCommentsListViewModel(
        loggedInUserProvider,
        contentProvider,
        commentRepository,
        activityRepository,
        accountRepository,
        adRepository,
        application,
        savedStateHandle)
