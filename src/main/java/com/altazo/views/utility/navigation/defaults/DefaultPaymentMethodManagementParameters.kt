package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IPaymentMethodManagementParameters

/**
 * -1 opens the management screen for a new payment method.
 */
class DefaultPaymentMethodManagementParameters(
    override val paymentMethodId: Long = -1L
) : IPaymentMethodManagementParameters
