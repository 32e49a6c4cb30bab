package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to Upgrade Your Account
 */
interface INavigateToUpgradeYourAccount {

    /***
     * @param upgradeYourAccountParameters used for access data related to show upgrade account
     * This method navigate to the UpgradeYourAccountRoute.UpdateYourAccount(String) screen
     * It creates the string via UpgradeYourAccountRoute.setArguments(upgradeYourAccountParameters) and use it for navigation.
     */
    val toUpdateYourAccount: (upgradeYourAccountParameters: IUpgradeYourAccountParamters) -> Unit

}
