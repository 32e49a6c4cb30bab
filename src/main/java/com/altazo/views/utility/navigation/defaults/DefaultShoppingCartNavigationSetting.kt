package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController

import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IShoppingCartNavigationSetting

class DefaultShoppingCartNavigationSetting(val navController: NavController) : IShoppingCartNavigationSetting{
    // true opens the cart as a bottom sheet, false as a full screen
    override val toShoppingCart: (Boolean) -> Unit = {
        if (it) {
            // Both routes push without popping, so back returns to the screen that opened the
            // cart.
            navController.navigate(route = Screen.ShoppingCartBottomSheet.createRoute())
        }
        else {
            navController.navigate(route = Screen.ShoppingCart.createRoute())
        }
    }
}
