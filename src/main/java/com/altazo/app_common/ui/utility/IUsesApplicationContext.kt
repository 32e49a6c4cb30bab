/*
 * Gives implementers, including string resource providers, a required Android Context.
 */
package com.altazo.app_common.ui.utility

import android.content.Context

interface IUsesApplicationContext {
    val context: Context
}
