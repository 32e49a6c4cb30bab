/*
 * URL of the detail header image, plus whether it is shown.
 */
package com.altazo.views.ui.content_detail.interfaces

interface IContentDetailHeaderImage {
    val contentDetailHeaderImageUrl: String
    val showContentHeaderImage: Boolean
}
