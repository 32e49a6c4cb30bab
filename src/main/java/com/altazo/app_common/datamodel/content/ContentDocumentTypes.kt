package com.altazo.app_common.datamodel.content

/**
 * The tag earnings of a content document ([ContentDocument]).
 */
class TagEarningsMeta {
    companion object {
        val EMPTY_TAG_EARNINGS_META = TagEarningsMeta()
    }
}

object StringConstants {
    const val EMPTY_STRING = ""
}
