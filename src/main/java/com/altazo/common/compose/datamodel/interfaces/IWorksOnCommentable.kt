/*
 * Carries out the comment action on an ICommentable and suspends until it has a Boolean result.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IWorksOnCommentable {
    suspend fun performCommentOn(commentable: ICommentable): Boolean
}
