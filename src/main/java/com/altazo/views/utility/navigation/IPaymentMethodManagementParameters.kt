package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IPaymentMethodManagementParameters {
    /**
     * Identifies which payment method the management screen acts on.
     */
    val paymentMethodId: Long
}
