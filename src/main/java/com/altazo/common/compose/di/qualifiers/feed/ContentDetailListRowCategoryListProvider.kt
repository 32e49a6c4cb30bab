package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to inject [RowCategoryListProvider] instance to the ContentDetail list
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ContentDetailListRowCategoryListProvider
