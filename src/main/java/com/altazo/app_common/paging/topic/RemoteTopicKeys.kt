/*
 * Pairs a topic id and key with nullable previous and next page numbers.
 */
package com.altazo.app_common.paging.topic

class RemoteTopicKeys(
    val topicId: Long,
    val topicKey: String?,
    val prevKey: Int?,
    val nextKey: Int?
) {
    var id: Long = 0
}
