/*
 * A Hilt-injected post-detail view model that adds no behaviour of its own. It forwards its
 * repositories, providers and string resources to BasePostDetailViewModel and exposes the injected
 * Application, which may be null, as an override.
 */
package com.altazo.views.ui.post

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Arguments go to the base constructor by position, in an order that differs from this parameter
 * list (for example, contentProvider comes after adInfoProvider). Any reordering must match the
 * base signature.
 */
@HiltViewModel
class PostDetailViewModel @Inject constructor(
	stringResourceProvider: IStringResourceProvider,
	loggedInUserProvider: ILoggedInUserProvider,
	contentProvider: IContentProvider,
	activityRepository: ActivityRepository,
	commentRepository: CommentRepository,
	accountRepository: AccountRepository,
	adRepository: AdRepository,
	adInfoProvider: IAdInfoProvider,
	override val application: Application?,
) : BasePostDetailViewModel(
	activityRepository, commentRepository,
	accountRepository, adRepository, adInfoProvider, contentProvider, stringResourceProvider, loggedInUserProvider
) {
}
