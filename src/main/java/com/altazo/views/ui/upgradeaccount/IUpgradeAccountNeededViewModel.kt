/*
 * Declares the single click callback an upgrade-needed screen receives.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

interface IUpgradeAccountNeededViewModel {
    val onUpgradeClicked: (Context) -> Unit
}
