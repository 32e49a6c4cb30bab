/*
 * Declares which one header option, favorite or overflow, a card cell exposes.
 */
package com.altazo.views.ui.card.interfaces

interface ICardCellHeaderOptions {

    val cardCellHeaderOption: CardCellHeaderOptions

    enum class CardCellHeaderOptions {
        Favorite,
        Overflow
    }
}
