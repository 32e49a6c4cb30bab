/*
 * Supplies title and description text, plus whether to show them.
 */
package com.altazo.views.ui.card.interfaces

interface IContentIdentfiable {
    val title: String
    val description: String
    val shouldShowContentIdentification: Boolean
}
