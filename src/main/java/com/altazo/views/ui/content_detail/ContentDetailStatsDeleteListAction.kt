/*
 * Deletes the shown custom list through the stats object when invoked.
 */
package com.altazo.views.ui.content_detail

import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentDetailStats

class ContentDetailStatsDeleteListAction(private val stats: IContentDetailStats, private val interactions: IContentDetailSocialInteractions):
    Function0<Unit> {
    override fun invoke() {
        // The content must be a custom list; a null asCustomList makes !! throw
        // NullPointerException.
        stats.deleteCustomList(interactions.content.asCustomList!!)
    }
}
