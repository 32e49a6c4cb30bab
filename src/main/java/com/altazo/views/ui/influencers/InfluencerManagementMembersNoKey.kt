/*
 * Key function that ignores its argument and always yields null.
 */
package com.altazo.views.ui.influencers

val InfluencerManagementMembersNoKey: (Any) -> Nothing? = { null }
