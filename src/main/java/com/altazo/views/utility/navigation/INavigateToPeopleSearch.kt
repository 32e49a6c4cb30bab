package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to People Search
 */
interface INavigateToPeopleSearch {

    /***
     * @param peopleSearchParameters used for displaying the PeopleSearch
     * This method navigate to the PeopleSearchRoute.PeopleSearch(String) screen
     * It creates the string via PeopleSearchRoute.setArguments(peopleSearchParameters) and use it for navigation.
     */
    val toPeopleSearch: (peopleSearchParameters: IPeopleSearchParameters) -> Unit
}
