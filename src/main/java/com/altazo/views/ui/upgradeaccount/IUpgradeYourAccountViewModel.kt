/*
 * Declares upgrade and cancel callbacks, each given a Context.
 */
package com.altazo.views.ui.upgradeaccount

import android.content.Context

interface IUpgradeYourAccountViewModel {
    val onUpgradeClicked: (Context) -> Unit
    val onCancelClicked: (Context) -> Unit
}
