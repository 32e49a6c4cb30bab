package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Members List
 */
interface INavigateToMembersList {

    /***
     * @param membersListParameters used for displaying the members list for a specific group
     * This method navigate to the MembersListRoute.toMembersList(String) screen.
     * It creates the string via MembersListRoute.setArguments(membersListParameters) and use it for navigation.
     */
    val toMembersList: (membersListParameters: IMembersListParameters) -> Unit
}
