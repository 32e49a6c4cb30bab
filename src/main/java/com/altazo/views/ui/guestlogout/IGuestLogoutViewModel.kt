/*
 * Names the guest-logout view model contract, adding nothing to ILogoutable.
 */
package com.altazo.views.ui.guestlogout

import com.altazo.views.ui.view_model.interfaces.ILogoutable

interface IGuestLogoutViewModel: ILogoutable
