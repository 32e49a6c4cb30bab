package com.altazo.common.compose.paging

interface ITextSearchable {
    /**
     * Keyword and tags are non-nullable, so implementers must always provide both.
     */
    val searchKeyword:String
    val tags:List<String>
}
