/*
 * Wraps a NavController behind a no-argument handler that opens the route built by
 * Screen.PaymentMethods.createRoute().
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPaymentMethodsNavigationSetting

class DefaultPaymentMethodsNavigationSetting(
    val navController: NavController
): IPaymentMethodsNavigationSetting {

    override val toPaymentMethods: () -> Unit = {
        navController.navigate(
            Screen.PaymentMethods.createRoute()
        )
    }
}
