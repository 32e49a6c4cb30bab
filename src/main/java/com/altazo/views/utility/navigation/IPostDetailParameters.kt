package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface IPostDetailParameters {
    /**
     * Identifier of the post shown by the post detail screen.
     */
    val postId: Long
}
