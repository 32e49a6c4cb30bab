package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Profile MyLists
 */
interface INavigateToProfileMyListsWithParams: INavigateToCustomListsList {

    /***
     * @param profileMyListsParameters used for displaying the myLists for specific user
     * This method navigate to the ProfileMyListsRoute.LikesList(String) screen. This method receives
     * a parameter named profileMyListsParameters. This parameter use for creating the string via toLikesList.setArguments(profileMyListsParameters)
     * and use it for navigation.
     */
    val toLikesList: (profileMyListsParameters: IProfileMyListsParameters) -> Unit

    /***
     * @param profileMyListsParameters used for displaying the myLists for specific user
     * This method navigate to the ProfileMyListsRoute.FavoritesList(String) screen. This method receives
     * a parameter named profileMyListsParameters. This parameter use for creating the string via toFavoritesList.setArguments(profileMyListsParameters)
     * and use it for navigation.
     */
    val toFavoritesList: (profileMyListsParameters: IProfileMyListsParameters) -> Unit
}
