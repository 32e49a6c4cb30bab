package com.altazo.common.compose.ui.utility

/**
 * Interface which must be defined in order to display the header identification of the list of elements
 */
interface ICardCellHeaderIdentification {
    /**
     * Unique identification which determines that the previous and current element belongs to the same group
     */
    val headerIdentificationId: Long

    /**
     * Title of the identification (Header Identification)
     */
    val identificationTitle: String

    /**
     * URL of the representation image of the identification
     */
    val identificationIconUrl: String
}
