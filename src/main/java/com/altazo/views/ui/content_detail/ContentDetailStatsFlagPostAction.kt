/*
 * Flags a text post when invoked. The post is cast to ISocialInteractionFlagProvider<Content>, so
 * the object passed in must implement that interface or the call throws ClassCastException.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.app_common.datamodel.content.Content
import com.altazo.views.ui.card.interfaces.ISocialInteractionFlagProvider
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

class ContentDetailStatsFlagPostAction(private val post: IContentHeaderTextPost, private val context: Context):
    Function0<Unit> {
    override fun invoke() {
        (post as ISocialInteractionFlagProvider<Content>).performFlagContent(context, post.content)
    }


}
