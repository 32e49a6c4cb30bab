package com.altazo.common.compose.paging

interface ITextSearchable {
    /**
     * Keyword and tags may each be null; callers read them as empty.
     */
    val searchKeyword:String?
    val tags:List<String>?
}
