package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Profile My Lists
 */
interface INavigateToProfileMyLists: INavigateToLikesList, INavigateToFavoritesList, INavigateToCustomListsList
