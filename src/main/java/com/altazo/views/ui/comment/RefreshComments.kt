/*
 * Reloads the content's paged items, then marks the comment view model as refreshed.
 */
package com.altazo.views.ui.comment

import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent

fun refreshComments(content: ContentDetailRowContent, viewModelComment: ICommentEditable ) {
    content.refreshLazyPagingItems()
    viewModelComment.CommentsRefreshed(true)
}
