/*
 * Text-change callback for the message box that discards each incoming string.
 */
package com.altazo.views.ui.comment

object MessageBoxTextChange: (String) -> Unit {
    override fun invoke(it: String) {    }
}
