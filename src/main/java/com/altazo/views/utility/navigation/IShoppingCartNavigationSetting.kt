package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to ShoppingCart
 */
interface IShoppingCartNavigationSetting {
    /**
     * Takes one unnamed Boolean flag, which the caller passes on each navigation.
     */
    val toShoppingCart: (Boolean)-> Unit
}
