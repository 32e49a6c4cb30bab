/*
 * Deletes the text post shown in a content header, using the post's own delete routine with the
 * given Context.
 */
package com.altazo.views.ui.content_detail

import android.content.Context
import com.altazo.views.ui.content_detail.interfaces.IContentHeaderTextPost

class ContentDetailStatsDeletePostAction(private val post: IContentHeaderTextPost, private val context: Context): Function0<Unit> {

    override fun invoke() {
        post.performDeleteTextPost(context, post.content)
    }

}
