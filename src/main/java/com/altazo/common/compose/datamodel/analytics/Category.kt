/*
 * Top-level tag category; its toString yields the text written into tags.
 */
package com.altazo.common.compose.datamodel.analytics

enum class Category(private val stringRepresentation: String) {
	Undefined("Undefined"),
	Launch("launch"),
	Usage("Usage");

	override fun toString(): String {
		return stringRepresentation
	}
}
