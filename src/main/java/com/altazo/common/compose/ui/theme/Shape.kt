package com.altazo.common.compose.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.altazo.common.compose.datamodel.SharedConstants

/**
 * The default extra small corner size.
 */
private val DefaultExtraSmallCornerSize: Dp = 3.dp

/**
 * The default small corner size.
 */
private val DefaultSmallCornerSize: Dp = 5.dp

/**
 * The default medium corner size.
 */
private val DefaultMediumCornerSize: Dp = 10.dp

/**
 * The default large corner size.
 */
private val DefaultLargeCornerSize: Dp = 16.dp

/**
 * The default extra large corner size.
 */
private val DefaultExtraLargeCornerSize: Dp = 24.dp

/**
 * The predefined shapes for the application.
 *
 * These shapes are not case specific.
 * Check [genericCircleShape], [genericRectangleShape], [genericButtonShape], [genericPillButtonShape]
 */
val shapes = Shapes(
    extraSmall = RoundedCornerShape(DefaultExtraSmallCornerSize),
    small = RoundedCornerShape(DefaultSmallCornerSize),
    medium = RoundedCornerShape(DefaultMediumCornerSize),
    large = RoundedCornerShape(DefaultLargeCornerSize),
    extraLarge = RoundedCornerShape(DefaultExtraLargeCornerSize),
)

// Rounded on the start side only; the end corners are square.
val flatEndSideShape: CornerBasedShape @Composable get()= RoundedCornerShape(DefaultMediumCornerSize, 0.dp,0.dp,DefaultMediumCornerSize)
// Rounded on the end side only; the start corners are square.
val flatStartSideShape: CornerBasedShape @Composable get()= RoundedCornerShape(0.dp, DefaultMediumCornerSize,DefaultMediumCornerSize,0.dp)
/**
 * Start corners rounded by 10.dp, end corners square.
 */
val signUpButtonShape @Composable get()= flatEndSideShape
/**
 * End corners rounded by 10.dp, start corners square.
 */
val logInButtonShape @Composable get()= flatStartSideShape

/**
 * The first positional argument of copy is topStart, so the start corners are square and the end
 * corners keep the small 5.dp radius. This mirrors verifyTextInputShape.
 */
val verifyButtonShape @Composable get()= MaterialTheme.shapes.small.copy(ZeroCornerSize, bottomStart = ZeroCornerSize)
/**
 * End corners are square and start corners keep the small radius, the mirror of verifyButtonShape.
 */
val verifyTextInputShape @Composable get()= MaterialTheme.shapes.small.copy(topEnd = ZeroCornerSize, bottomEnd = ZeroCornerSize)

/**
 * Function form of verifyButtonShape.
 */
@Composable
@JvmName("verifyButtonShapeValue")
fun getVerifyButtonShape() = verifyButtonShape

/**
 * A circular shape for the application.
 */
val genericCircleShape: Shape @Composable get() = CircleShape

/**
 * A general rectangle shape for the application.
 */
val genericRectangleShape @Composable get() = RectangleShape

/**
 * A general surface shape for the application.
 */
val genericSurfaceShape: Shape @Composable get() = MaterialTheme.shapes.small

/**
 * A general shape for the buttons.
 */
val genericButtonShape: Shape @Composable get() = MaterialTheme.shapes.small

/**
 * A general shape used for pill button.
 */
val genericPillButtonShape: Shape @Composable get() = RoundedCornerShape(percent = 100)

/**
 * A general shape for the input text fields.
 */
val genericInputTextFieldShape: Shape @Composable get() = MaterialTheme.shapes.small

/**
 * A general shape for the cards.
 */
val genericCardShape: Shape @Composable get() = RoundedCornerShape(SharedConstants.CARD_ROUNDED_CORNER)

/**
 * A general shape for the profile images.
 */
val genericProfileImageShape: Shape @Composable get() = MaterialTheme.shapes.small
