package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.IGuestLogoutParameters

/**
 * Declares no properties of its own beyond IGuestLogoutParameters.
 */
class GuestLogoutParameters: IGuestLogoutParameters
