/*
 * optionalActivityCoverImageUrls defaults to the same list as optionalActivityCoverImages.
 */
package com.altazo.views.ui.view_model.interfaces

interface ISuppliesOptionalActivityCoverImages {
    val optionalActivityCoverImages: List<String>
    val optionalActivityCoverImageUrls: List<String>
        get() = optionalActivityCoverImages
}
