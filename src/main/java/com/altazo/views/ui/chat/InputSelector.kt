/*
 * Six input selector values: NONE alongside MAP, DM, EMOJI, PHONE and PICTURE.
 */
package com.altazo.views.ui.chat

enum class InputSelector {
    NONE,
    MAP,
    DM,
    EMOJI,
    PHONE,
    PICTURE,
}
