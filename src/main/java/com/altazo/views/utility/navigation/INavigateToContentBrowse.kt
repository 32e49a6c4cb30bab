/*
 * Exposes callbacks for content browsing and for opening a custom list by an optional id and a
 * string.
 */
package com.altazo.views.utility.navigation

interface INavigateToContentBrowse {
    val toContentBrowse: (IContentBrowseParameters) -> Unit
    val toCustomList: (Long?, String) -> Unit
}
