/*
 * Exposes a callback that opens post creation from its parameters.
 */
package com.altazo.views.utility.navigation

interface INavigateToCreatePost {
    val toCreatePost: (ICreatePostParameters) -> Unit
}
