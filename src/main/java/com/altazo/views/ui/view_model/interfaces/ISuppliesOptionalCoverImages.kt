/*
 * optionalCoverImageUrls defaults to the same list as optionalCoverImages.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISuppliesOptionalCoverImages {
    val optionalCoverImages: List<String>
    val optionalCoverImageUrls: List<String>
        get() = optionalCoverImages
}
