/*
 * Shows a pill-shaped card holding an indeterminate spinner and an optional label, which animates
 * in and out as isDisplayed changes. Enter and exit transitions are built first, then
 * AnimatedVisibility wraps the Card, and verticalOrientation picks a column or a row for the
 * spinner and text. Spinner and text use their own colors when given and otherwise fall back to
 * the content color the Card provides from contentColor. A preview renders it inside the shared
 * theme.
 */
package com.altazo.app_common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.AppCommonTheme3

/**
 * Hidden by default, so a caller must pass isDisplayed = true to show anything; a null or empty
 * text shows only the spinner.
 */
@Composable
fun CircularIndeterminateProgressIndicator(
    isDisplayed:Boolean=false,
    text: String?=null,
    verticalOrientation:Boolean=false,
    containerColor:Color=MaterialTheme.colorScheme.secondary,
    contentColor: Color=Color.Unspecified,
    progressIndicatorColor:Color?=null,
    textColor:Color?=null
) {
    val density = LocalDensity.current
    // The slide lambda returns the start offset in pixels, so 40.dp at density 2.0 gives -80 px
    // and the card starts 80 px to the left. The + operator runs the slide, expand and fade
    // together.
    val enter =  slideInHorizontally {
        with(density) { -40.dp.roundToPx() }
    } +expandIn(expandFrom = Alignment.CenterEnd)+
            fadeIn()

    // Mirrors the enter transition: the card slides 40.dp to the right while it shrinks toward its
    // left-center edge and fades.
    val exit = slideOutHorizontally {
        with(density) { 40.dp.roundToPx() }
    } + shrinkOut(shrinkTowards = Alignment.CenterStart) +
            fadeOut()
    // This outer padding stays in the layout even while the card is hidden, so an empty 90.dp by
    // 20.dp area is still reserved.
    Row(
        modifier = Modifier.padding(horizontal =45.dp,vertical=10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Toggling isDisplayed plays enter or exit, and the card leaves the composition only after
        // the exit animation finishes.
        AnimatedVisibility(isDisplayed,enter = enter, exit = exit) {
            Card(
                modifier = Modifier.padding(horizontal = 40.dp,vertical=5.dp),
                shape = RoundedCornerShape(30.dp),
                colors = CardDefaults.cardColors(
                    containerColor = containerColor,
                    contentColor = contentColor
                )
            ) {
                // Both branches build the same spinner and label and differ only in whether they
                // stack vertically or sit side by side.
                if (verticalOrientation)
                    Column (modifier= Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,){
                        CircularProgressIndicator(
                            color = progressIndicatorColor ?: LocalContentColor.current
                        )
                        // isNullOrEmpty treats an empty string like null, so neither the spacer
                        // nor the Text is added, and it smart-casts text to String for the call
                        // below.
                        if(!text.isNullOrEmpty()) {
                            Spacer(Modifier.size(10.dp))
                            // At most two lines are shown and longer labels end in an ellipsis.
                            Text(
                                text = text,
                                modifier = Modifier.padding(end = 2.dp),
                                color = textColor ?: LocalContentColor.current,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
                else
                    Row(
                        modifier = Modifier.padding(10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        CircularProgressIndicator(
                            color = progressIndicatorColor ?: LocalContentColor.current
                        )
                        if(!text.isNullOrEmpty()) {
                            Spacer(Modifier.size(10.dp))
                            Text(
                                text = text,
                                modifier = Modifier.padding(end = 2.dp),
                                color = textColor ?: LocalContentColor.current,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }
            }
        }
    }
}

@Preview
@Composable
fun preview(){
    val text="hello world"
    AppCommonTheme3 {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
            // text goes in as the second argument by position after a named argument, which Kotlin
            // allows because it sits in its own parameter slot.
            CircularIndeterminateProgressIndicator(
                isDisplayed = true,
                text,
                verticalOrientation = true,
                containerColor = MaterialTheme.colorScheme.secondary,
                contentColor = Color.White
            )
        }
    }
}
