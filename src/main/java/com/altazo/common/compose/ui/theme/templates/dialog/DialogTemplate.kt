/*
 * Builds the set of colors, shapes and one padding used to style loading dialogs, basic alerts,
 * list selection dialogs, action sheets and bottom sheet modals. The interface only declares
 * read-only values, and the companion's composable generate function is the one way shown to make
 * an instance. It fills each value from a named argument or, if that is left out, from a default
 * read at call time. Those defaults come from the imported primaryColorScheme and color constants,
 * from MaterialTheme shapes, and from the generics template of LocalThemeTemplateInternal, so
 * generate must be called inside a composition.
 */
package com.altazo.common.compose.ui.theme.templates.dialog

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.altazo.common.compose.ui.theme.actionSheetActionsBackground
import com.altazo.common.compose.ui.theme.actionSheetItemTextColor
import com.altazo.common.compose.ui.theme.actionSheetUnderlayBackground
import com.altazo.common.compose.ui.theme.applicationAppBarContainerColor
import com.altazo.common.compose.ui.theme.blueCheckmark
import com.altazo.common.compose.ui.theme.primaryColorScheme
import com.altazo.common.compose.ui.utility.providers.LocalThemeTemplateInternal

/**
 * An interface that defines the description for Dialog theming
 */
interface DialogTemplate {
    // Loading dialog
    val loadingDialogContainerColor: Color
    /**
     * The loading dialog pair defaults to primary and onPrimary of primaryColorScheme, so the
     * content color is the one defined to sit on the container color.
     */
    val loadingDialogContentColor: Color
    // Basic alert
    val basicAlertContainerColor: Color
    /**
     * In generate the message color defaults to whatever title color is passed, so setting only
     * the title changes both.
     */
    val basicAlertTitleTextColor: Color
    val basicAlertMessageTextColor: Color
    /**
     * The confirmation button's container, content and shape defaults are all read from the
     * generics template of the current LocalThemeTemplateInternal, so they follow that template
     * unless passed explicitly.
     */
    val basicAlertConfirmationButtonContainerColor: Color
    val basicAlertConfirmationButtonContentColor: Color
    val basicAlertConfirmationButtonShape: Shape
    /**
     * The dismiss button's container defaults to secondaryContainer of primaryColorScheme. Its
     * content color and shape reuse the same generics template button defaults as the confirmation
     * button.
     */
    val basicAlertDismissButtonContainerColor: Color
    val basicAlertDismissButtonContentColor: Color
    val basicAlertDismissButtonShape: Shape
    // List selection dialog
    val listSelectionDialogBackground: Color
    /**
     * By default the checked, unchecked and all three disabled colors are Color.Transparent, so
     * with default arguments only the background and the blueCheckmark checkmark color are
     * visible.
     */
    val listSelectionDialogCheckedColor: Color
    val listSelectionDialogUncheckedColor: Color
    val listSelectionDialogCheckmarkColor: Color
    val listSelectionDialogDisabledCheckColor: Color
    val listSelectionDialogDisabledUncheckedColor: Color
    val listSelectionDialogDisabledIndeterminateColor: Color
    /**
     * The default container is Color.Transparent, while the border and content both default to
     * onBackground, which gives an outlined button unless overridden.
     */
    val listSelectionDialogConfirmationButtonContainerColor: Color
    val listSelectionDialogConfirmationButtonBorderColor: Color
    val listSelectionDialogConfirmationButtonContentColor: Color

    // Action sheet
    val actionSheetScrimColor: Color
    /**
     * The scrim, background and item text colors of the action sheet default to the imported
     * top-level constants actionSheetUnderlayBackground, actionSheetActionsBackground and
     * actionSheetItemTextColor, not to primaryColorScheme.
     */
    val actionSheetBackgroundColor: Color
    val actionSheetItemTextColor: Color
    /**
     * Defaults to genericContentColor from the generics template of the current
     * LocalThemeTemplateInternal.
     */
    val simpleBasicOptionsButtonDefaultTextColor: Color

    // Bottom sheet modal
    val bottomSheetModalBackgroundColor: Color
    /**
     * Both the modal background and content colors default to Color.Transparent.
     */
    val bottomSheetModalContentColor: Color
    /**
     * Defaults to MaterialTheme.shapes.large, which is read from the composition at the moment
     * generate runs.
     */
    val bottomSheetModalShape: Shape
    val bottomSheetModalAppBarBackgroundColor: Color
    val bottomSheetModalScaffoldBackgroundColor: Color
    /**
     * The default RoundedCornerShape rounds only topStart and topEnd by 24.dp. The bottom corners
     * stay square.
     */
    val bottomSheetModalScaffoldBackgroundShape: Shape
    /**
     * Defaults to 15.dp.
     */
    val bottomSheetModalScaffoldTopPadding: Dp

    /**
     * generate is called on the interface name, as DialogTemplate.generate(...), and callers pass
     * only the values they want to change.
     */
    companion object {
        /**
         * Generates an implementation of [DialogTemplate] based on input parameters
         */
        @Composable
        fun generate(
            loadingDialogContainerColorValue: Color = primaryColorScheme.primary,
            loadingDialogContentColorValue: Color = primaryColorScheme.onPrimary,
            basicAlertContainerColorValue: Color = primaryColorScheme.background,
            basicAlertTitleTextColorValue: Color = primaryColorScheme.onBackground,
            basicAlertMessageTextColorValue: Color = basicAlertTitleTextColorValue,
            basicAlertConfirmationButtonContainerColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonColor,
            basicAlertConfirmationButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            basicAlertConfirmationButtonShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            basicAlertDismissButtonContainerColorValue: Color = primaryColorScheme.secondaryContainer,
            basicAlertDismissButtonContentColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonContentColor,
            basicAlertDismissButtonShapeValue: Shape = LocalThemeTemplateInternal.current.genericsTemplate().genericButtonShape,
            listSelectionDialogBackgroundValue: Color = primaryColorScheme.background,
            listSelectionDialogCheckedColorValue: Color = Color.Transparent,
            listSelectionDialogUncheckedColorValue: Color = Color.Transparent,
            listSelectionDialogCheckmarkColorValue: Color = blueCheckmark,
            listSelectionDialogDisabledCheckColorValue: Color = Color.Transparent,
            listSelectionDialogDisabledUncheckedColorValue: Color = Color.Transparent,
            listSelectionDialogDisabledIndeterminateColorValue: Color = Color.Transparent,
            listSelectionDialogConfirmationButtonContainerColorValue: Color = Color.Transparent,
            listSelectionDialogConfirmationButtonBorderColorValue: Color = primaryColorScheme.onBackground,
            listSelectionDialogConfirmationButtonContentColorValue: Color = primaryColorScheme.onBackground,
            actionSheetScrimColorValue: Color = actionSheetUnderlayBackground,
            actionSheetBackgroundColorValue: Color = actionSheetActionsBackground,
            actionSheetItemTextColorValue: Color = actionSheetItemTextColor,
            simpleBasicOptionsButtonDefaultTextColorValue: Color = LocalThemeTemplateInternal.current.genericsTemplate().genericContentColor,
            bottomSheetModalBackgroundColorValue: Color = Color.Transparent,
            bottomSheetModalContentColorValue: Color = Color.Transparent,
            bottomSheetModalShapeValue: Shape = MaterialTheme.shapes.large,
            bottomSheetModalAppBarBackgroundColorValue: Color = applicationAppBarContainerColor,
            bottomSheetModalScaffoldBackgroundColorValue: Color = primaryColorScheme.surface,
            bottomSheetModalScaffoldBackgroundShapeValue: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            bottomSheetModalScaffoldTopPaddingValue: Dp = 15.dp
        ): DialogTemplate = object : DialogTemplate {
            // Each property is a val set once from the matching argument when the object is
            // created. The template is therefore a fixed snapshot, and a later change in
            // primaryColorScheme, MaterialTheme or LocalThemeTemplateInternal only reaches it when
            // generate runs again.
            override val loadingDialogContainerColor: Color = loadingDialogContainerColorValue
            override val loadingDialogContentColor: Color = loadingDialogContentColorValue
            override val basicAlertContainerColor: Color = basicAlertContainerColorValue
            override val basicAlertTitleTextColor: Color = basicAlertTitleTextColorValue
            // This argument is assigned after the title, and its default reads the title argument.
            // For that reason, basicAlertMessageTextColorValue must stay declared after
            // basicAlertTitleTextColorValue in generate's parameter list.
            override val basicAlertMessageTextColor: Color = basicAlertMessageTextColorValue
            override val basicAlertConfirmationButtonContainerColor: Color = basicAlertConfirmationButtonContainerColorValue
            override val basicAlertConfirmationButtonContentColor: Color = basicAlertConfirmationButtonContentColorValue
            override val basicAlertConfirmationButtonShape: Shape = basicAlertConfirmationButtonShapeValue
            override val basicAlertDismissButtonContainerColor: Color = basicAlertDismissButtonContainerColorValue
            override val basicAlertDismissButtonContentColor: Color = basicAlertDismissButtonContentColorValue
            override val basicAlertDismissButtonShape: Shape = basicAlertDismissButtonShapeValue
            override val listSelectionDialogBackground: Color = listSelectionDialogBackgroundValue
            override val listSelectionDialogCheckedColor: Color = listSelectionDialogCheckedColorValue
            override val listSelectionDialogUncheckedColor: Color = listSelectionDialogUncheckedColorValue
            override val listSelectionDialogCheckmarkColor: Color = listSelectionDialogCheckmarkColorValue
            override val listSelectionDialogDisabledCheckColor: Color = listSelectionDialogDisabledCheckColorValue
            override val listSelectionDialogDisabledUncheckedColor: Color = listSelectionDialogDisabledUncheckedColorValue
            override val listSelectionDialogDisabledIndeterminateColor: Color = listSelectionDialogDisabledIndeterminateColorValue
            override val listSelectionDialogConfirmationButtonContainerColor: Color = listSelectionDialogConfirmationButtonContainerColorValue
            override val listSelectionDialogConfirmationButtonBorderColor: Color = listSelectionDialogConfirmationButtonBorderColorValue
            override val listSelectionDialogConfirmationButtonContentColor: Color = listSelectionDialogConfirmationButtonContentColorValue
            override val actionSheetScrimColor: Color = actionSheetScrimColorValue
            override val actionSheetBackgroundColor: Color = actionSheetBackgroundColorValue
            override val actionSheetItemTextColor: Color = actionSheetItemTextColorValue
            override val simpleBasicOptionsButtonDefaultTextColor: Color = simpleBasicOptionsButtonDefaultTextColorValue
            override val bottomSheetModalBackgroundColor: Color = bottomSheetModalBackgroundColorValue
            override val bottomSheetModalContentColor: Color = bottomSheetModalContentColorValue
            override val bottomSheetModalShape: Shape = bottomSheetModalShapeValue
            override val bottomSheetModalAppBarBackgroundColor: Color = bottomSheetModalAppBarBackgroundColorValue
            override val bottomSheetModalScaffoldBackgroundColor: Color = bottomSheetModalScaffoldBackgroundColorValue
            override val bottomSheetModalScaffoldBackgroundShape: Shape = bottomSheetModalScaffoldBackgroundShapeValue
            // Dp values such as the 15.dp default are passed through as given, and nothing here
            // checks for negative or zero padding.
            override val bottomSheetModalScaffoldTopPadding: Dp = bottomSheetModalScaffoldTopPaddingValue
        }
    }
}
