/*
 * Exposes a callback that takes a coroutine scope and a deep link string.
 */
package com.altazo.views.utility.navigation

import kotlinx.coroutines.CoroutineScope

interface INavigateToDeepLink {
    val toDeepLink: (CoroutineScope, String) -> Unit
}
