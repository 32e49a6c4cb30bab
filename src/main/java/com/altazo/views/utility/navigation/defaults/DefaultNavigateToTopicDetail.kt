package com.altazo.views.utility.navigation.defaults

import androidx.navigation.NavController
import com.altazo.views.navigation.Screen
import com.altazo.views.utility.navigation.INavigateToTopicDetail
import com.altazo.views.utility.navigation.ITopicDetailParameters

/**
 * Default implementation for INavigateToTopicDetail. This implementation provides default navigation
 * to the TopicDetail screen.
 */
class DefaultNavigateToTopicDetail(val navController: NavController) : INavigateToTopicDetail {
    /**
     * contentId is the only parameter used to build the TopicDetail route; each call pushes a new
     * back stack entry.
     */
    override val toTopicDetail: (ITopicDetailParameters) -> Unit = {
        navController.navigate(Screen.TopicDetail.createRoute(it.contentId))
    }
}
