package com.altazo.common.compose.di.tag.interfaces

import com.altazo.common.compose.datamodel.tag.TagResponse

/**
 * Both variants default the callback to a no-op, so callers may omit it.
 */
interface ITagSearchProvider {

	/**
	 * Performs the identity tag search and passes the result to [callback].
	 */
	fun performIdentityTagSearch(callback: (TagResponse) -> Unit = {})

	/**
	 * Suspending variant of [performIdentityTagSearch].
	 */
	suspend fun performIdentityTagSearchSuspend(callback: (TagResponse) -> Unit = {})
}
