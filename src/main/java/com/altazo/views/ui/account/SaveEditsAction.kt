package com.altazo.views.ui.account

import android.content.Context

/**
 * Saves the in-progress account settings edits.
 */
internal fun AccountSettingsViewModel.commitEdits(context: Context) {
    // Passes the context through unchanged to saveEdits.
    saveEdits(context)
}
