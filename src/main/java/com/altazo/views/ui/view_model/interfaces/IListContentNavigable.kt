/*
 * Read-only navigation settings for list screens; IUsesMasterNavigationSettings offers the mutable
 * form.
 */
package com.altazo.views.ui.view_model.interfaces

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface IListContentNavigable  {
    val navigationSettings: MasterNavigationSettings
}
