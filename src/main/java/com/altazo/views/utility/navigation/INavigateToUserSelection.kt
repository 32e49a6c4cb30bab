package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to User Selection
 */
interface INavigateToUserSelection {

    /**
     * @param userSelectionParameters used for accessing the User Selection Profile
     * This method navigate to the UserSelection screen.
     * It creates the string via UserSelectionRoute.setArguments(userSelectionParameters) and use it for navigation.
     */
    val toUserSelection: (userSelectionParameters: IUserSelectionParameters) -> Unit
}
