package com.altazo.views.ui.search

/*
Interface to be implemented by a ViewModel to allow for use by Search Bar composables
 */
interface ISearchViewModel { //Responsible for collecting and setting anything that is displayed in a search bar
    var searchActive: Boolean
    var hideImeForSearch: Boolean
    var searchValue: String
    var searchIsError: Boolean
    fun stopSearch()
    fun onValueChange(it: String) {
        searchValue = it
        runSearch()
    }

    fun runSearch()
    /**
     * Goes through onValueChange so clearing the text also reruns the search with the empty value.
     */
    fun performClearSearch() {
        searchValue = ""
        onValueChange(searchValue)
    }
}
