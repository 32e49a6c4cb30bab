package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to PaymentMethods
 */
interface IPaymentMethodsNavigationSetting {
    /**
     * Takes no arguments, unlike toPaymentMethodManagement, which needs a payment method id.
     */
    val toPaymentMethods: ()-> Unit
}
