package com.altazo.common.compose.datamodel.interfaces

interface ICommentable {
    fun getCommentCount(): Int
    fun getCommentableId(): Long

    /**
     * Pairs with IWorksOnCommentable.performCommentOn, and the caller supplies the worker that
     * carries it out.
     */
    suspend fun performComment(worksOnCommentable: IWorksOnCommentable): Boolean
}
