package com.altazo.common.compose.datamodel.interfaces

interface ISourceableContent {
    fun getId(): Long
    /**
     * Any id other than -1, including 0 or other negatives, counts as valid.
     */
    fun isValid(): Boolean {
        return getId() != -1L // -1 marks an invalid content ID
    }
}
