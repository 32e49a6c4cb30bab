package com.altazo.views.ui.content_detail.interfaces

interface IContentBackgroundImageProvider {
    /**
     * The image drawn behind a content's card; the card cells assign it before drawing.
     */
    var backgroundImageUrl: String
}
