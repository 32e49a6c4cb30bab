package com.altazo.views.ui.content

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

/**
 * Compares ContentDetailRowContent items by order; items with equal order compare as equal.
 */
internal object ContentOrderComparator : (ContentDetailRowContent, ContentDetailRowContent) -> Int {

    override fun invoke(item1: ContentDetailRowContent, item2: ContentDetailRowContent): Int {
        // Equal orders return 0. Otherwise order 3 against 5 gives -2, so lower
        // orders come first.
        return if (item1.order == item2.order)
            0
        else {
            (item1.order) - (item2.order)
        }
    }
}
