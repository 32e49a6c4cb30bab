/*
 * Requires a view model to expose a string resource provider.
 */
package com.altazo.app_common.ui.view.view_model.interfaces

import com.altazo.app_common.ui.utility.IStringResourceProvider

interface IUsesStringResourceProvider {
    val stringResourceProvider: IStringResourceProvider
}
