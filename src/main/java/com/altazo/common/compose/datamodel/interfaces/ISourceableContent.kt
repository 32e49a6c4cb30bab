package com.altazo.common.compose.datamodel.interfaces

interface ISourceableContent {
    val id: Long
    /**
     * Any id other than -1, including 0 or other negatives, counts as valid.
     */
    fun isValid(): Boolean {
        return id != -1L // -1 marks an invalid content ID
    }
}
