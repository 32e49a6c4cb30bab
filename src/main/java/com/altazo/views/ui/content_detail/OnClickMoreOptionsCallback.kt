/*
 * Supplies an empty lambda for the more options click that does nothing.
 */
package com.altazo.views.ui.content_detail

internal val OnClickMoreOptionsCallback = {}
