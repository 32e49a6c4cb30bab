/*
 * The content's display name, plus whether it is shown.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentDetailName {
    val contentDetailName: String
    val showContentDetailName: Boolean
}
