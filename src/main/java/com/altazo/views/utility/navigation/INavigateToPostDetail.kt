package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to PostDetail
 */
interface INavigateToPostDetail {

    /***
     * @param postDetailParameters used for displaying the post detail
     * This method navigate to the PostDetailRoute.PostDetail(String) screen.
     * It creates the string via PostDetailRoute.setArguments(postDetailParameters) and use it for navigation.
     */
    val toPostDetail: (postDetailParameters: IPostDetailParameters) -> Unit
}
