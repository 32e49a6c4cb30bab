/*
 * Holds one JSON value string, unwrapped by Gson from question items.
 */
package com.altazo.common.compose.datamodel.quiz

class ValueStringResponse(val valueString: String) {
}
