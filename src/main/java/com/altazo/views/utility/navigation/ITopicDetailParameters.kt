package com.altazo.views.utility.navigation

/**
 * A simple interface template to keep all navigate action parameters in one place and changing across all Ui usages
 */
interface ITopicDetailParameters {
    /**
     * Content id of the topic shown by the topic detail screen.
     */
    val contentId: Long
}
