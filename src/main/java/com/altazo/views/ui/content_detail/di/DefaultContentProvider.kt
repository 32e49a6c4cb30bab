package com.altazo.views.ui.content_detail.di

import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.common.help.AccountHelp
import com.altazo.sdk.enums.ClassNameApiMap
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the content a detail screen shows: private content, a quiz level, a retailer location or
 * an album, depending on the backing type. Each request runs in the caller's scope.
 */
class DefaultContentProvider @Inject constructor(
    val contentRepository: ContentRepository,
    val applicationRepository: ApplicationRepository,
    val retailerRepository: RetailerRepository
) : IContentProvider {

    override fun getContent(
        contentId: Long,
        supplementalId: Long,
        contentBackingType: String,
        needsPrivateContent: Boolean,
        coroutineScope: CoroutineScope,
        incrementViewedCount: Boolean,
        callback: (Content) -> Unit
    ) {
        coroutineScope.launch {
            // The callback is dispatched: a view model built during composition could otherwise get a fast answer inside
            // the composition's snapshot, which cannot read the state the answer's content made on another thread.
            loadContent(needsPrivateContent, contentId, contentBackingType, supplementalId) { content ->
                launch(Dispatchers.Main) { callback(content) }
            }
        }
    }
}

/**
 * needsPrivateContent is checked before contentBackingType, so a private request ignores the
 * backing type. Every branch ends in exactly one callback call.
 */
suspend fun DefaultContentProvider.loadContent(needsPrivateContent: Boolean,
                             contentId:Long, contentBackingType: String,
                             supplementalId: Long, callback: (Content) -> Unit) {
    if (needsPrivateContent) {

        val content = contentRepository.fetchPrivateContent(contentId)
        if (content.isValid()) {
            callback(content)
        } else {
            // Invalid private content is reported as an empty placeholder
            callback(
                Content(-1)
            )
        }

    } else if (contentBackingType == ClassNameApiMap.GAME_LEVEL.name) {

        val executiveId = applicationRepository.getExecutiveId()
        val quiz = contentRepository.fetchQuizById(
            executiveId, supplementalId, contentId, true
        )
        callback(quiz)

    } else if (contentBackingType == ClassNameApiMap.RETAILER_LOCATION.name) {

        val userId = AccountHelp.accountIdSafe()
        val location = retailerRepository.fetchRetailerLocation(
            userId, contentId
        )
        // The location is wrapped in Content so every branch hands the callback the same type.
        callback(Content(location))

    } else {
        val userId = AccountHelp.accountIdSafe()
        val content  = contentRepository.fetchContent(accountId = userId, contentAlbumId = contentId)
        callback(content)
    }
}
