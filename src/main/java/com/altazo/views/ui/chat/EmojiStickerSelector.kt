/*
 * Two-value selector distinguishing EMOJI from STICKER.
 */
package com.altazo.views.ui.chat

enum class EmojiStickerSelector {
    EMOJI,
    STICKER,
}
