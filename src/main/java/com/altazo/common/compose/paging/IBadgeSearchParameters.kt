/*
 * Read-only fields for badge searches, every one non-null, so implementers must always supply
 * values.
 */
package com.altazo.common.compose.paging

interface IBadgeSearchParameters {
    val accountId: Long
    val achievementId: Long
    val connectionAccountId: Long
    val contentTypes: String
    val descendingGoal: Boolean
    val inProgressOnly: Boolean
    val sortField: String
}
