package com.altazo.common.compose.ui.view.onboarding

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Onboarding UI components.
 *
 * Defines common UI properties for onboarding screens.
 */
abstract class Onboarding private constructor(){
    /**
     * The private constructor on an abstract class means no Onboarding instance exists. These
     * values are read only as Onboarding.buttonShape and its siblings, shared across onboarding
     * screens.
     */
    companion object{
        /**
         * The shape of buttons used in onboarding, defined as a rounded corner.
         */
        val buttonShape: Shape = RoundedCornerShape(8.dp)

        /**
         * The horizontal padding applied to content in onboarding components.
         */
        val contentHorizontalPadding = 20.dp

        /**
         * The vertical padding applied to buttons in onboarding components.
         */
        val buttonVerticalPadding = 5.dp
    }
}
