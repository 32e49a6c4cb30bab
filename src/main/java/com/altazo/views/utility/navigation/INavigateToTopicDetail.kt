package com.altazo.views.utility.navigation

/**
 * A simple interface to perform navigation to TopicDetail
 */
interface INavigateToTopicDetail {

    /***
     * @param topicDetailParameters used for displaying the topic detail
     * This method navigate to the TopicDetailRoute.TopicDetail(String) screen
     * It creates the string via TopicDetailRoute.setArguments(topicDetailParameters) and use it for navigation.
     */
    val toTopicDetail: (topicDetailParameters: ITopicDetailParameters) -> Unit
}
