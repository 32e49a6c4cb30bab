package com.altazo.common.compose.datamodel.interfaces

/**
 * A facade object for displaying text posts.
 */
interface IContentTextPost : IHasAssets
