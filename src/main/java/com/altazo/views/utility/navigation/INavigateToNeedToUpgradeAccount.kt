package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Need To Upgrade Account
 */
interface INavigateToNeedToUpgradeAccount {

    /***
     * @param needToUpgradeAccountParameters used for access data related to show upgrade account
     * This method navigate to the NeedToUpgradeAccountRoute.NeedToUpgradeAccount(String) screen
     * It creates the string via NeedToUpgradeAccountRoute.setArguments(needToUpgradeAccountParameters) and use it for navigation.
     */
    val toNeedToUpgradeAccount: (needToUpgradeAccountParameters: INeedToUpgradeAccountParameters) -> Unit

}
