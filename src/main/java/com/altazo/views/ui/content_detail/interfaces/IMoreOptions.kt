/*
 * Holds a visibility flag and a fixed click action for a more-options control.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IMoreOptions {
    val showMoreOptions: Boolean
    val onClickMoreOptions: () -> Unit
}
