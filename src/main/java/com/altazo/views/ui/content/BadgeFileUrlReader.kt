package com.altazo.views.ui.content

import com.altazo.common.compose.Utility
import kotlinx.coroutines.CoroutineScope

/**
 * Reads a badge file URL and returns its content.
 */
internal class BadgeFileUrlReader(
    private val badgeFileUrl: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        // The scope is not used; the text read from the URL is returned as is.
        return Utility.readUrl(badgeFileUrl)
    }
}
