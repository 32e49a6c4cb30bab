/*
 * Contract for a create-post view model whose navigation settings are assigned after construction.
 */
package com.altazo.views.ui.post

import com.altazo.views.utility.navigation.MasterNavigationSettings

interface ICreatePostViewModel {
	val navigationSettings: MasterNavigationSettings?

	fun assignNavigationSettings(navigationSettings: MasterNavigationSettings?)
}
