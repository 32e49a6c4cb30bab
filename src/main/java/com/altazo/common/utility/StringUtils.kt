/*
 * String helpers that keep only digits, cap length without overrunning, and strip every "@"
 * character.
 */
package com.altazo.common.utility

fun String.numbersOnly() : String = Regex("[^\\d]").replace(this, replacement = "")

fun String.limitLength(length: Int) : String {
    return substring(0, Math.min(this.length, length))
}

fun String.cleanHandle() : String = Regex("@").replace(this, "")
