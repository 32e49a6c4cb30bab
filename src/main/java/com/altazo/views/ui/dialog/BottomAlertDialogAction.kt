/*
 * Names the dialog's three buttons; the tapped one is returned as its name.
 */
package com.altazo.views.ui.dialog

enum class BottomAlertDialogAction {
    CONFIRM, NEUTRAL, DISMISS
}
