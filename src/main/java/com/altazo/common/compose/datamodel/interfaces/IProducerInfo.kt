/*
 * Exposes a producer's name and photo as two strings.
 */
package com.altazo.common.compose.datamodel.interfaces

interface IProducerInfo {
    val producer: String
    val producerPhoto: String
}
