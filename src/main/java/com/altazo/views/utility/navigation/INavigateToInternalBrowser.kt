package com.altazo.views.utility.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * A simple interface to perform navigation to InternalBrowser
 */
interface INavigateToInternalBrowser {
    /**
     * This first variable is a lambda, which user would call to open the internal browser
     * CoroutineScope -> scope used for the browser navigation request
     * String -> url
     * Boolean -> Should show close icon
     */
    val toInternalBrowser: (CoroutineScope, String, Boolean) -> Unit

    /**
     * This method is used to sanitize an action before using it to navigate
     * This method will prevent blank and "/" value of action to navigate
     */
    fun isActionValidToNavigate(action: String): Boolean =
        action.isNotBlank() && action != "/"
}
