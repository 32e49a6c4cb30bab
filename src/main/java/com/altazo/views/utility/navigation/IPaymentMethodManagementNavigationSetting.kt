package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to PaymentMethodManagement
 */
interface IPaymentMethodManagementNavigationSetting {
    /**
     * Invoked with an IPaymentMethodManagementParameters, which exposes the paymentMethodId.
     */
    val toPaymentMethodManagement: (IPaymentMethodManagementParameters)-> Unit
}
