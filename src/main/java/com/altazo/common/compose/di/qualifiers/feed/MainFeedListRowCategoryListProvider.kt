package com.altazo.common.compose.di.qualifiers.feed

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/**
 * A [Qualifier] to inject Main Category [RowCategoryListProvider] instance to Feed
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainFeedListRowCategoryListProvider
