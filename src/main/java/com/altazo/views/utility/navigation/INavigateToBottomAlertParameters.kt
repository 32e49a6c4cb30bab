/*
 * Lists the texts a bottom alert needs, plus the key under which its result is passed back.
 */
package com.altazo.views.utility.navigation

interface INavigateToBottomAlertParameters {
    val title : String
    val message : String
    val confirmText: String
    val neutralText: String
    val dismissText: String
    val resultKey: String // For the BottomSheetRouteAlertDialog results passing
}
