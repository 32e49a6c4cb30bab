/*
 * Supplies ITopicDetailParameters with the single content id it is given.
 */
package com.altazo.views.utility.navigation.defaults

import com.altazo.views.utility.navigation.ITopicDetailParameters

class TopicDetailParameters(
    override val contentId: Long
) : ITopicDetailParameters
