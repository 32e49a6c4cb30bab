/*
 * Builds a fixed implementation of the combined search and sort-filter interface for the preview
 * below, with preset search text, no sort fields and no selected sort indices.
 */
@file:JvmName("ISearchViewModelKt")

package com.altazo.views.ui.search

fun placeholderSearchAndSortFilterViewModel(): ISearchAndSortFilterViewModel {
    return object : ISearchAndSortFilterViewModel {
        override var searchActive = false
        override var hideImeForSearch = false
        override var searchValue = "Test Search"
        override var searchIsError: Boolean = false
        override var descending = true
        override var showFilterIcon = true
        /**
         * With no selected indices, the sort conversion returns the default album sort field at
         * once.
         */
        override val sortFieldList: List<Int> = emptyList()
        override var selectedSortIndicies: Set<Int> = setOf()
        override fun stopSearch() {
            TODO("Not yet implemented")
        }

        override fun runSearch() {
            TODO("Not yet implemented")
        }
    }
}
