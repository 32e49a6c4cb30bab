/*
 * Flag click action as a function object that passes the context and the current content to the
 * social view model's flag handler.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions

internal class ContentDetailFlagAction(
    private val viewModelSocial: IContentDetailSocialInteractions,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        (viewModelSocial as ISocialInteractionFlagProvider<Content>)
            .performFlagContent(context, viewModelSocial.content)
    }
}
