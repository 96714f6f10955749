/*
 * Renders a read-only dropdown field with an optional helper line and validation line beneath it.
 * Tapping the field calls the Data's onClick unless the dropdown is disabled. The field's model
 * comes from toTextInputData, which forces readOnly and ignores edits, so the shown text changes
 * only when a new Data arrives. The validation type picks the icon and also the tint that the
 * validation icon and message share, and a Loading type spins its icon once per second.
 */
package pl.velvirix.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.toAnnotatedString

@Composable
internal fun XDDropdown(
    modifier: Modifier = Modifier,
    inputModifier: Modifier = Modifier,
    data: XDDropdown.Data
) {
    // Error and Success get their own colors, while Loading and None fall to the else branch and
    // use the secondary text color. Whatever the name says, this value only tints the validation
    // icon and message below.
    val borderColorValidationType = when (data.validationType) {
        XDDropdown.ValidationType.Error -> XDThemeValues.color.error
        XDDropdown.ValidationType.Success -> XDThemeValues.color.success
        else -> XDThemeValues.color.textSecondary
    }
    val helperTextMessageColor = XDThemeValues.color.textSecondary
    val typographyD = XDThemeValues.typography.caption
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A disabled dropdown gets a bare Modifier, so taps do nothing. The click lambda is
        // remembered keyed on data, so it is rebuilt only when data stops equalling the previous
        // value, and it always calls the onClick of the data it captured.
        val clickableModifier = if (data.isDisabled) Modifier else Modifier.clickableWithRipple(
            onClick = remember(data) { { data.onClick() } }
        )
        // inputModifier is passed as the input's own modifier, and the click handling goes
        // separately through textFieldModifier.
        XDTextInput(
            modifier = inputModifier,
            textFieldModifier = Modifier.then(clickableModifier),
            data = data.toTextInputData()
        )


        // Each line needs both a type other than None and a non-null message, so a message with
        // type None, or a type with a null message, hides that line. The outer column is emitted
        // only when at least one line shows, so no 4 dp top gap is left otherwise.
        val helperVisible = data.helperType != XDDropdown.HelperType.None && data.helperMessage != null
        val validationVisible = data.validationType != XDDropdown.ValidationType.None && data.validationMessage != null
        if (helperVisible || validationVisible) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                if (helperVisible) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only InfoTextWithIcon adds the 20 dp info icon and the 4 dp gap, and
                        // InfoText shows the message alone.
                        if (data.helperType == XDDropdown.HelperType.InfoTextWithIcon) {
                            val painter = painterResource(XDResources.Icon.InfoCircle20.drawableRes)
                            Icon(
                                painter = painter,
                                modifier = Modifier.size(20.dp),
                                tint = helperTextMessageColor,
                                contentDescription = null
                            )
                            Spacer(Modifier.size(4.dp))
                        }
                        Text(
                            text = data.helperMessage ?: "",
                            color = helperTextMessageColor,
                            style = typographyD
                        )
                    }
                }
                if (validationVisible) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The transition is created whenever the validation row is shown, but its
                        // angle reaches the icon only for Loading. The angle runs linearly from 0
                        // to 360 over 1000 ms and then restarts at 0, so at 250 ms it is 90
                        // degrees and the loader turns at an even speed once per second.
                        val infiniteTransition = rememberInfiniteTransition(label = "Angle infinite transition")
                        val angle by infiniteTransition.animateFloat(
                            initialValue = 0f,
                            targetValue = 360f,
                            animationSpec = infiniteRepeatable(tween(durationMillis = 1000, easing = LinearEasing)),
                            label = "Angle animation"
                        )
                        // The loader icon spins while validation is in progress
                        val rotationModifier = if (data.validationType == XDDropdown.ValidationType.Loading) {
                            Modifier.rotate(angle)
                        } else {
                            Modifier
                        }
                        // Each validation type maps to a fixed 20 dp icon. Inside this row the
                        // type cannot be None, because validationVisible excludes it, but the when
                        // expression must still cover that case.
                        val icon = when (data.validationType) {
                            XDDropdown.ValidationType.Error -> XDResources.Icon.CrossCircle20
                            XDDropdown.ValidationType.Loading -> XDResources.Icon.Loader20
                            XDDropdown.ValidationType.Success -> XDResources.Icon.CheckCircle20
                            XDDropdown.ValidationType.None -> null
                        }
                        if (icon != null) {
                            val painter = painterResource(icon.drawableRes)
                            // Size is applied before rotation, so the whole 20 dp box turns about
                            // its center.
                            Icon(
                                painter = painter,
                                modifier = Modifier.size(20.dp).then(rotationModifier),
                                tint = borderColorValidationType,
                                contentDescription = null
                            )
                            Spacer(Modifier.size(4.dp))
                        }
                        // The icon and message share one validation color, so for Error both use
                        // the error color.
                        Text(
                            text = data.validationMessage ?: "",
                            color = borderColorValidationType,
                            style = typographyD
                        )
                    }
                }
            }
        }
    }
}

@MethodMarker
@Composable
private fun XDDropdownPreview() {
    // The preview sets only text, placeholder and a no-op click, and every other Data field keeps
    // its default.
    XDDropdown(
        data = XDDropdown.Data(
            text = "123",
            placeholder = "",
            onClick = {}
        )
    )
}


/**
 * The dropdown is read-only and cannot be cleared, and value changes are ignored. The shown text
 * only changes through a new Data.
 */
private fun XDDropdown.Data.toTextInputData(): XDTextInput.Data = XDTextInput.Data(
    text = text.toAnnotatedString(),
    placeholder = placeholder,
    onValueChange = {},
    floatingLabel = isFloatingLabel,
    size = when (size) {
        // Each when here is an expression with no else, so a new case in a dropdown type stops
        // compilation until it is mapped.
        XDDropdown.Size.XS -> XDTextInput.Size.XS
        XDDropdown.Size.S -> XDTextInput.Size.S
        XDDropdown.Size.M -> XDTextInput.Size.M
        XDDropdown.Size.L -> XDTextInput.Size.L
    },
    fieldPolicy = when (fieldPolicy) {
        XDDropdown.FieldPolicy.None -> XDTextInput.FieldPolicy.None
        XDDropdown.FieldPolicy.Optional -> XDTextInput.FieldPolicy.Optional
        XDDropdown.FieldPolicy.Required -> XDTextInput.FieldPolicy.Required
    },
    textAlignment = when (textAlignment) {
        XDDropdown.TextAlignment.Left -> XDTextInput.TextAlignment.Left
        XDDropdown.TextAlignment.Center -> XDTextInput.TextAlignment.Center
    },
    leading = when (val it = leftElement) {
        is XDDropdown.LeftElement.Icon -> XDTextInput.Leading.Icon(it.iconName)
        // An Icon left element carries its iconName into the leading slot, and None gives no
        // leading element.
        XDDropdown.LeftElement.None -> XDTextInput.Leading.None
    },
    readOnly = true,
    disabled = isDisabled,
    helperType = when (helperType) {
        XDDropdown.HelperType.None -> XDTextInput.HelperType.None
        XDDropdown.HelperType.InfoText -> XDTextInput.HelperType.InfoText
        XDDropdown.HelperType.InfoTextWithIcon -> XDTextInput.HelperType.InfoTextWithIcon
    },
    validationType = when (validationType) {
        // The mapped validation type is also handed to the text input, alongside the validation
        // row that XDDropdown draws itself.
        XDDropdown.ValidationType.Error -> XDTextInput.ValidationType.Error
        XDDropdown.ValidationType.Loading -> XDTextInput.ValidationType.Loading
        XDDropdown.ValidationType.Success -> XDTextInput.ValidationType.Success
        XDDropdown.ValidationType.None -> XDTextInput.ValidationType.None
    },
    trailing = when (val it = rightElement) {
        is XDDropdown.RightElement.Icon -> XDTextInput.Trailing.Icon(it.iconName)
        // The right element maps the same way as the left: an Icon keeps its iconName as trailing,
        // and None gives no trailing element.
        XDDropdown.RightElement.None -> XDTextInput.Trailing.None
    }
)
