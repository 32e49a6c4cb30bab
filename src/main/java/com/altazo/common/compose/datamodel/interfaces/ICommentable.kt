/*
 * Commentable content that hands the comment action to an IWorksOnCommentable.
 */
package com.altazo.common.compose.datamodel.interfaces

interface ICommentable {
    val commentCount: Int
    val commentableId: Long

    suspend fun performComment(worksOnCommentable: IWorksOnCommentable): Boolean
}
