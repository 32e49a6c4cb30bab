/*
 * Mutable navigation settings shared by the feed navigation and logout interfaces.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IUsesMasterNavigationSettings {

    var navigationSettings: MasterNavigationSettings
}
