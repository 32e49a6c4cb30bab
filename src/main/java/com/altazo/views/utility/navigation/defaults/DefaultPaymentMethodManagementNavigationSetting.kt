/*
 * Navigates to the payment method management screen for one payment method. The handler reads
 * paymentMethodId from the parameters object and builds the route through
 * Screen.PaymentMethodManagement.
 */
package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.IPaymentMethodManagementNavigationSetting
import com.altazo.views.utility.navigation.IPaymentMethodManagementParameters

class DefaultPaymentMethodManagementNavigationSetting(
    val navController: NavController
): IPaymentMethodManagementNavigationSetting {

    /**
     * The id is passed by name, so Screen.PaymentMethodManagement alone decides how it is written
     * into the route.
     */
    override val toPaymentMethodManagement: (IPaymentMethodManagementParameters) -> Unit = {
        navController.navigate(
            Screen.PaymentMethodManagement.createRoute(
                paymentMethodId = it.paymentMethodId
            )
        )
    }
}
