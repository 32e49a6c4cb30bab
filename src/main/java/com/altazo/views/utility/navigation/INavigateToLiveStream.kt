/*
 * Declares a navigation action that takes ILiveStreamParameters and returns nothing.
 */
package com.altazo.views.utility.navigation

interface INavigateToLiveStream {
    val toLiveStream: (liveStreamParameters: ILiveStreamParameters) -> Unit
}
