/*
 * Defines the keys of a twelve-key digit pad. Each key pairs an optional number with the text it
 * shows or appends. The companion adds four ready-made key layouts, and the instance methods look
 * a key up from a number or a text. SimpleDigitInput's key handler branches on these constants.
 */
package com.altazo.common.compose.ui.widget.digitinput

enum class DigitInputEnum(
    val intVal: Int?,
    val stringVal: kotlin.String
) {
    Input_0(0, "0"),
    Input_1(1, "1"),
    Input_2(2, "2"),
    Input_3(3, "3"),
    Input_4(4, "4"),
    Input_5(5, "5"),
    Input_6(6, "6"),
    Input_7(7, "7"),
    Input_8(8, "8"),
    Input_9(9, "9"),
    /**
     * Empty has no number, so the Int lookup can never return it; Decimal and Delete use negative
     * numbers that no digit uses.
     */
    Input_Empty(null, "EMPTY"),
    Input_Decimal(-1, "."),
    Input_Delete(-2, "DELETE")
    ;

    val intValue: Int?
        get() = intVal

    val stringValue: kotlin.String
        get() = stringVal

    override fun toString(): kotlin.String {
        return stringValue
    }

    /**
     * Each list holds twelve keys read in rows of three. The ten-key lists start with 7-8-9 like a
     * calculator, and the default lists start with 1-2-3 like a phone. The integer variants put
     * Empty where Decimal would be.
     */
    companion object {
        /**
         * These two strings equal the stringVal of Input_Delete and Input_Empty respectively.
         */
        val deleteString = "DELETE"

        val emptyString = "EMPTY"

        val tenKeyInputList = listOf(
            Input_7, Input_8, Input_9,
            Input_4, Input_5, Input_6,
            Input_1, Input_2, Input_3,
            Input_Decimal, Input_0, Input_Delete
        )

        val tenKeyIntegerInputList = listOf(
            Input_7, Input_8, Input_9,
            Input_4, Input_5, Input_6,
            Input_1, Input_2, Input_3,
            Input_Empty, Input_0, Input_Delete
        )

        val defaultInputList = listOf(
            Input_1, Input_2, Input_3,
            Input_4, Input_5, Input_6,
            Input_7, Input_8, Input_9,
            Input_Decimal, Input_0, Input_Delete
        )

        val defaultIntegerInputList = listOf(
            Input_1, Input_2, Input_3,
            Input_4, Input_5, Input_6,
            Input_7, Input_8, Input_9,
            Input_Empty, Input_0, Input_Delete
        )
    }

    /**
     * Declared on instances, so it is reached through any constant. A null argument skips every
     * comparison and returns null; otherwise it returns the first key whose number matches, e.g.
     * -1 gives Input_Decimal.
     */
    fun valueOfOrNull(intVal: kotlin.Int?): DigitInputEnum? {
        for (die in DigitInputEnum.values()) {
            intVal?.let {
                if (die.intValue == it) {
                    return die
                }
            }
        }
        return null
    }

    /**
     * Exact, case-sensitive text match, so "." gives Input_Decimal and "EMPTY" gives Input_Empty,
     * while "delete" gives null.
     */
    fun valueOfOrNull(stringVal: kotlin.String): DigitInputEnum? {
        for (die in DigitInputEnum.values()) {
            if (stringVal.contentEquals(die.stringValue)) {
                return die
            }
        }
        return null
    }
}
