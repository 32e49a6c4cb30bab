/*
 * The two visibility states used here: VISIBLE or GONE.
 */
package com.altazo.views.ui.chat

enum class Visibility {
    VISIBLE, GONE
}
