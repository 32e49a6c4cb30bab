/*
 * Wallet parameters whose landingPage defaults to 0 when not supplied.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IWalletParameters

class DefaultWalletParameters(override val landingPage: Int = 0): IWalletParameters
