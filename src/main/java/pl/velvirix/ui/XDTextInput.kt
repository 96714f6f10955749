/*
 * Renders a styled text input on top of BasicTextField, driven entirely by an XDTextInput.Data
 * value that the caller owns and replaces on every change. Each composition filters the incoming
 * text by input type and mask, then derives paddings, colours, text styles, keyboard options and a
 * visual mask from the data and the current focus state. Typed edits and autofill fills both pass
 * through filterText before reaching data.onValueChange, so the caller only ever receives filtered
 * text. BasicTextField's decoration box hands the leading and trailing content, placeholder,
 * floating label and bordered container to a custom Layout with a transition that animates the
 * label. Below the field, an optional row shows helper text, a validation message with its icon,
 * and a length counter.
 */
package pl.velvirix.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import pl.velvirix.ui.XDTextInput.HelperType
import pl.velvirix.ui.XDTextInput.InputMask
import pl.velvirix.ui.XDTextInput.InputType
import pl.velvirix.ui.XDTextInput.ValidationType
import pl.velvirix.ui.util.accessibility
import pl.velvirix.ui.util.onFocusChange
import pl.velvirix.ui.util.toAnnotatedString

/**
 * Layout ids that tag each slot of the decoration layout; the same constant has to be used where a
 * slot is tagged and where the measure policy looks it up.
 */
private const val BORDER_ID = "BorderId"
private const val LEADING_ID = "LeadingId"
private const val TRAILING_ID = "TrailingId"
private const val LABEL_ID = "LabelId"
private const val TEXT_FIELD_ID = "TextFieldId"
private const val PLACEHOLDER_ID = "PlaceholderId"
/**
 * One 4.dp gap is used in three places: the spacing next to leading or trailing content, the
 * padding handed to the measure policy, and the extra width around the label in the border cutout.
 */
private val TEXT_FIELD_PADDING = 4.dp

/**
 * The field is stateless: it shows data.text and reports changes through data.onValueChange, so
 * the displayed value only changes once the caller passes the new value back in.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun XDTextInput(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    decorationModifier: Modifier = Modifier,
    data: XDTextInput.Data
) {

    // The caller's value is filtered as well as each edit, so text set from outside is shown in
    // filtered form even if it was never typed.
    val text = filterText(
        data = data,
        text = data.text.text
    )
    // singleLine is true only when maxLines is exactly 1, while isMultiline depends on minLines; a
    // field with minLines 1 and maxLines 3 is neither, so it gets the icon-dependent horizontal
    // paddings rather than multilinePadding.
    val singleLine = data.maxLines == 1
    val isMultiline = data.minLines > 1
    val cornerRadius = XDTheme.radius.regular

    // Only a trailing Action changes the vertical padding; icons, text and None all use the plain
    // verticalPadding.
    val verticalPadding = (
        if (data.trailing is XDTextInput.Trailing.Action) data.size.verticalPaddingWithAction
        else data.size.verticalPadding
        ).dp
    // Multiline takes precedence, so a multiline field with a leading icon still uses
    // multilinePadding.
    val startPadding = (
        if (isMultiline) data.size.multilinePadding
        else if (data.leading is XDTextInput.Leading.Icon) data.size.startPaddingWithIcon
        else data.size.horizontalPadding
        ).dp
    // The branches are checked in order: multiline, then Action, Icon and Text; Trailing.None
    // falls through to horizontalPadding.
    val endPadding = (
        if (isMultiline) data.size.multilinePadding
        else if (data.trailing is XDTextInput.Trailing.Action) data.size.endPaddingWithAction
        else if (data.trailing is XDTextInput.Trailing.Icon) data.size.endPaddingWithIcon
        else if (data.trailing is XDTextInput.Trailing.Text) data.size.endPaddingWithText
        else data.size.horizontalPadding
        ).dp

    // Paddings are converted to whole pixels once under the current density, so the measure policy
    // works in px. At density 2, TEXT_FIELD_PADDING becomes 8 px, so leadingSpacing is 8 for any
    // leading content and 0 for Leading.None.
    val paddings: Paddings
    val minHeight: Dp
    with(LocalDensity.current) {
        val textFieldPadding = TEXT_FIELD_PADDING.roundToPx()
        val leadingSpacing = if (data.leading != XDTextInput.Leading.None) textFieldPadding else 0
        val trailingSpacing = if (data.trailing != XDTextInput.Trailing.None) textFieldPadding else 0
        paddings = Paddings(
            startPadding.roundToPx(),
            endPadding.roundToPx(),
            verticalPadding.roundToPx(),
            leadingSpacing,
            trailingSpacing
        )
        // For example, minLines 3 with a 20.sp line height at font scale 1 gives 60.dp, which
        // becomes the minimum height of the text slot in OutlinedTextFieldLayout.
        minHeight = data.minLines * data.size.textTypography.lineHeight.toDp()
    }

    val shape = RoundedCornerShape(cornerRadius)
    // The source is remembered so it survives recomposition. BasicTextField publishes its focus
    // and press interactions into it, and they are read back here and again at the press effect
    // below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value

    // The exhaustive when maps each Data.AutofillType to the platform type one to one, so adding
    // an enum entry forces a new branch here.
    val autofillTypes = data.autofillTypes.map { type ->
        when (type) {
            XDTextInput.Data.AutofillType.PhoneNumber -> AutofillType.PhoneNumber
            XDTextInput.Data.AutofillType.PersonFirstName -> AutofillType.PersonFirstName
            XDTextInput.Data.AutofillType.PersonLastName -> AutofillType.PersonLastName
            XDTextInput.Data.AutofillType.Password -> AutofillType.Password
            XDTextInput.Data.AutofillType.NewUsername -> AutofillType.NewUsername
            XDTextInput.Data.AutofillType.NewPassword -> AutofillType.NewPassword
            XDTextInput.Data.AutofillType.EmailAddress -> AutofillType.EmailAddress
        }
    }
    // rememberUpdatedState lets the onFill lambda, which is captured once per autofill node, use
    // the latest data and onValueChange instead of the data from the composition that created the
    // node.
    val currentData by rememberUpdatedState(data)
    // The node is keyed on the mapped list, so the same types in the same order reuse the node and
    // keep its id stable.
    val autofillNode = remember(autofillTypes) {
        AutofillNode(
            autofillTypes = autofillTypes,
            onFill = { filledValue ->
                currentData.onValueChange(filterText(currentData, filledValue).toAnnotatedString())
            }
        )
    }
    // The autofill locals are read only when autofill is enabled. The node is added to the tree
    // while this composition is active and removed by id when the composition is disposed or when
    // the tree or node changes. When autofill is disabled, autofill is null and the focus handler
    // skips the requests, although the node's bounding box is still updated.
    val autofill = if (data.autofillEnabled) {
        val localAutofill = LocalAutofill.current
        val autofillTree = LocalAutofillTree.current
        DisposableEffect(autofillTree, autofillNode) {
            autofillTree += autofillNode
            onDispose { autofillTree.children.remove(autofillNode.id) }
        }
        localAutofill
    } else {
        null
    }

    // && binds tighter than ||, so this reads (!disabled && !readOnly) || alwaysEnabledStyle:
    // alwaysEnabledStyle forces the enabled colours even on a disabled or read-only field.
    val backgroundColor = if (!data.disabled && !data.readOnly || data.alwaysEnabledStyle) {
        XDTheme.colors.backgroundEnabled
    } else {
        XDTheme.colors.backgroundDisabled
    }
    val textColor = if (!data.disabled && !data.readOnly || data.alwaysEnabledStyle) {
        XDTheme.colors.textPrimary
    } else {
        XDTheme.colors.textSecondary
    }
    val placeholderColor = XDTheme.colors.textSecondary
    val trailingTextColor = XDTheme.colors.textTertiary
    val successColor = XDTheme.colors.success
    val errorColor = XDTheme.colors.error
    // Validation outranks focus: Error and Success colour the border regardless of focus or
    // disabled state. Loading and None fall through, and the focus highlight appears only when the
    // field uses the enabled style.
    val borderColor = if (data.validationType == ValidationType.Error) {
        errorColor
    } else if (data.validationType == ValidationType.Success) {
        successColor
    } else if (!data.disabled && !data.readOnly || data.alwaysEnabledStyle) {
        if (isFocused) XDTheme.colors.primary else XDTheme.colors.border
    } else {
        XDTheme.colors.border
    }
    val helperColor = XDTheme.colors.neutral
    val counterColor = XDTheme.colors.textSecondary
    // Loading and None share the neutral colour.
    val validationColor = when (data.validationType) {
        ValidationType.Error -> errorColor
        ValidationType.Success -> successColor
        else -> XDTheme.colors.neutral
    }
    val trailingIconColor = XDTheme.colors.neutral

    // textAlignment applies to both the text and the placeholder; the label style sets no
    // alignment.
    val textStyle = TextStyle(
        color = textColor,
        fontSize = data.size.textTypography.fontSize,
        lineHeight = data.size.textTypography.lineHeight,
        textAlign = data.textAlignment.textAlign
    )
    val placeholderStyle = TextStyle(
        color = placeholderColor,
        fontSize = data.size.placeholderTypography.fontSize,
        lineHeight = data.size.placeholderTypography.lineHeight,
        textAlign = data.textAlignment.textAlign
    )
    val labelStyle = TextStyle(
        color = placeholderColor,
        fontSize = data.size.labelTypography.fontSize,
        lineHeight = data.size.labelTypography.lineHeight
    )
    val helperTextStyle = XDTheme.typography.caption

    // copy keeps the selection and composition range of data.text and swaps in the filtered
    // string.
    val textValue = data.text.copy(text = text)

    val keyboardOptions = data.getKeyboardOptions()
    val keyboardActions = getKeyboardActions(
        data = data
    )

    // the mask is only drawn while the field is focused or has content
    val visualTransformation = data.createVisualTransformation(
        placeholderColor = placeholderColor
    ).takeIf { isFocused || textValue.annotatedString.isNotEmpty() } ?: VisualTransformation.None

    // The filter result is remembered per string and transformation. Emptiness is judged on the
    // transformed text: a focused, empty field whose mask adds visible hint characters counts as
    // not empty, so the placeholder stays hidden even with showPlaceholderWhenFocused.
    val transformedText = remember(textValue.annotatedString, visualTransformation) {
        visualTransformation.filter(textValue.annotatedString)
    }.text

    // Focus comes first, so a focused field is Focused even when it has text; an unfocused field
    // is split by whether its transformed text is empty.
    val inputPhase = when {
        isFocused -> TextFieldInputState.Focused
        transformedText.isEmpty() -> TextFieldInputState.UnfocusedEmpty
        else -> TextFieldInputState.UnfocusedNotEmpty
    }

    // onClick fires once each time the press state becomes true, not once per composition.
    val isPressed = interactionSource.collectIsPressedAsState().value
    // The effect restarts on each change of isPressed and reads currentData, so the onClick from
    // the latest data is invoked.
    LaunchedEffect(isPressed) {
        if (isPressed) currentData.onClick?.invoke()
    }

    Column(modifier = modifier) {
        Box {
            // Each edit is filtered before it is passed up, and copy keeps the selection the field
            // reports.
            BasicTextField(
                value = textValue,
                onValueChange = { value ->
                    data.onValueChange(value.copy(text = filterText(data, value.text)))
                },
                modifier = textFieldModifier
                    .semantics { testTagsAsResourceId = true }
                    .then(data.testTag?.let { Modifier.testTag(it) } ?: Modifier)
                    .onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }
                    .fillMaxWidth()
                    .then(if (data.floatingLabel) Modifier.padding(top = 8.dp) else Modifier)
                    .background(backgroundColor, shape)
                    .defaultMinSize(minHeight = cornerRadius * 2)
                    .onFocusChange { focusState ->
                        data.onFocusChanged?.invoke(focusState.isFocused)
                        // The request runs only when autofill is enabled, the field has just
                        // gained focus, and onGloballyPositioned has already set the node's
                        // bounds; losing focus, or having no bounds yet, cancels any pending
                        // request.
                        if (autofill != null) {
                            if (focusState.isFocused && autofillNode.boundingBox != null) {
                                autofill.requestAutofillForNode(autofillNode)
                            } else {
                                autofill.cancelAutofillForNode(autofillNode)
                            }
                        }
                    }
                    .accessibility(data.accessibility, null),
                enabled = !data.disabled,
                readOnly = data.readOnly,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = singleLine,
                maxLines = data.maxLines,
                visualTransformation = visualTransformation,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(textColor),
                decorationBox = { innerTextField ->
                    val innerModifier = Modifier.clip(shape).then(decorationModifier)
                    val placeholder: @Composable (() -> Unit)? =
                        if (transformedText.isEmpty() && data.placeholder.isNotEmpty() &&
                            (inputPhase == TextFieldInputState.UnfocusedEmpty || data.showPlaceholderWhenFocused)
                        ) {
                            {
                                // This is reached only when the transformed text is empty, the
                                // placeholder string is non-empty, and the field is either
                                // unfocused or showPlaceholderWhenFocused is set.
                                Text(text = data.placeholder, style = placeholderStyle)
                            }
                        } else null
                    val label: @Composable (() -> Unit)? =
                        if (data.floatingLabel && data.placeholder.isNotEmpty() &&
                            (transformedText.isNotEmpty() || inputPhase == TextFieldInputState.Focused)
                        ) {
                            {
                                // The label reuses the placeholder string and appears only with
                                // floatingLabel, once there is text or focus, so the same words
                                // move from the placeholder position to the label position.
                                Text(text = data.placeholder, style = labelStyle)
                            }
                        } else null
                    val leading: @Composable (() -> Unit)? = when (val leadingIcon = data.leading) {
                        is XDTextInput.Leading.Icon -> (@Composable {
                            // The leading icon is tinted with the placeholder colour, regardless
                            // of validation state.
                            Icon(
                                painter = leadingIcon.icon.painter,
                                contentDescription = null,
                                tint = placeholderColor
                            )
                        })

                        // None produces no leading slot, so no LEADING_ID child is emitted and
                        // leadingSpacing is already 0.
                        XDTextInput.Leading.None -> null
                    }
                    val trailing: @Composable (() -> Unit)? = when (val trailingIcon = data.trailing) {
                        is XDTextInput.Trailing.Action -> (@Composable {
                            // Action is the only clickable trailing variant; it is also the
                            // variant that selects its own vertical and end paddings above.
                            IconButton(onClick = trailingIcon.onClick) {
                                Icon(painter = trailingIcon.icon.painter, contentDescription = null)
                            }
                        })

                        is XDTextInput.Trailing.Icon -> (@Composable {
                            Icon(
                                painter = trailingIcon.icon.painter,
                                contentDescription = null,
                                tint = trailingIconColor
                            )
                        })

                        is XDTextInput.Trailing.Text -> (@Composable {
                            // The trailing text uses the input's textStyle, with the colour
                            // argument overriding the style's colour.
                            Text(text = trailingIcon.text, color = trailingTextColor, style = textStyle)
                        })

                        // None emits no trailing slot, matching the zero trailingSpacing computed
                        // above.
                        XDTextInput.Trailing.None -> null
                    }
                    XDTextInputDecorationBox(
                        modifier = innerModifier,
                        inputPhase = inputPhase,
                        innerTextField = innerTextField,
                        label = label,
                        placeholderStyle = placeholderStyle,
                        labelStyle = labelStyle,
                        placeholder = placeholder,
                        leading = leading,
                        trailing = trailing,
                        paddings = paddings,
                        container = {
                            Box(Modifier.fillMaxSize().border(1.dp, borderColor, shape))
                        },
                        textAlignment = data.textAlignment,
                        minHeight = minHeight,
                        floatingLabel = data.floatingLabel
                    )
                }
            )
        }

        // Helper text needs both a non-None type and non-null text, and validation needs both a
        // non-None type and a message; the row appears if either is shown or if a maxLength
        // counter is needed.
        val showHelper = data.helperType != HelperType.None && data.helperText != null
        val showValidation = data.validationType != ValidationType.None && data.validationMessage != null
        if (showHelper || showValidation || data.maxLength != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp),
                horizontalArrangement = Arrangement.End
            ) {
                // weight(1f) gives the messages the width that is left over, so the counter keeps
                // its natural width at the end of the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    if (showHelper) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Only InfoTextWithIcon adds the icon and its 4.dp gap; any other
                            // non-None helper type shows the text alone.
                            if (data.helperType == HelperType.InfoTextWithIcon) {
                                Icon(
                                    painter = XDResources.Icon.InfoCircle20.painter,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp),
                                    tint = helperColor
                                )
                                Spacer(Modifier.size(4.dp))
                            }
                            Text(
                                text = data.helperText.orEmpty(),
                                color = helperColor,
                                style = helperTextStyle
                            )
                        }
                    }
                    if (showValidation) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The rotation runs from 0 to 360 degrees over 1000 ms with linear
                            // easing and repeats; it is applied to the icon only for Loading.
                            val rotation by rememberInfiniteTransition().animateFloat(
                                initialValue = 0f,
                                targetValue = 360f,
                                animationSpec = infiniteRepeatable(
                                    tween(durationMillis = 1000, easing = LinearEasing)
                                )
                            )
                            val validationIconModifier =
                                if (data.validationType == ValidationType.Loading) Modifier.rotate(rotation)
                                else Modifier
                            // The when has no else, so it must cover every ValidationType; None
                            // maps to no icon even though showValidation already excludes it.
                            val icon = when (data.validationType) {
                                ValidationType.Error -> XDResources.Icon.CrossCircle20
                                ValidationType.Loading -> XDResources.Icon.Loader20
                                ValidationType.Success -> XDResources.Icon.CheckCircle20
                                ValidationType.None -> null
                            }
                            if (icon != null) {
                                Icon(
                                    painter = icon.painter,
                                    contentDescription = null,
                                    modifier = Modifier.size(20.dp).then(validationIconModifier),
                                    tint = validationColor
                                )
                                Spacer(Modifier.size(4.dp))
                            }
                            Text(
                                text = data.validationMessage.orEmpty(),
                                color = validationColor,
                                style = helperTextStyle
                            )
                        }
                    }
                }
                // The counter counts the characters of the caller's data.text. For example, a
                // length of 12 with maxLength 10 renders "12" in the error colour followed by
                // "/10" in the counter colour.
                if (data.maxLength != null) {
                    Spacer(Modifier.size(8.dp))
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    color = if (data.text.text.length > data.maxLength) errorColor else counterColor
                                )
                            ) {
                                append(data.text.text.length.toString())
                            }
                            append("/" + data.maxLength)
                        },
                        modifier = Modifier.wrapContentWidth(Alignment.End),
                        color = counterColor,
                        style = helperTextStyle
                    )
                }
            }
        }
    }
}

/**
 * Maps each display mask to its VisualTransformation; Password is the only one that does not
 * receive the hint colour. Masks without a display form, such as CapSentences and CapWords, fall
 * through to None.
 */
private fun XDTextInput.Data.createVisualTransformation(
    placeholderColor: Color
): VisualTransformation {
    // create visual transformation and add some hints in inputted text
    return when (inputMask) {
        InputMask.Password -> PasswordVisualTransformation()
        InputMask.PhonePl -> PhoneNumberTransformation(placeholderColor)
        InputMask.TaxNumberPl -> TaxNumberVisualTransformation(placeholderColor)
        InputMask.ZipCodePl -> GroupingVisualTransformation(placeholderColor)
        InputMask.CardNumber -> CardNumberTransformation(placeholderColor)
        InputMask.CardExpired -> ExpiryDateTransformation(placeholderColor)
        InputMask.Date -> MaskedInputTransformation(placeholderColor)
        InputMask.BankAccountNumber -> GroupedTextTransformation(placeholderColor)
        InputMask.Pin -> SingleSeparatorTransformation(placeholderColor)
        InputMask.Blik -> SpacedGroupTransformation(placeholderColor)
        else -> VisualTransformation.None
    }
}

/**
 * Filter text based on input type and input mask
 * */
private fun filterText(data: XDTextInput.Data, text: String): String {
    // Filtering runs in two stages: numeric formatting chosen by inputType, then mask
    // normalisation applied to that result. A Number field with a mask passes through both stages,
    // and other input types skip the first stage.
    var filteredValue = text
    when (data.inputType) {
        InputType.Number -> filteredValue = filteredValue.formatInteger(
            data.integerDigits,
            data.minValue,
            data.maxValue
        )

        InputType.NumberDecimal -> filteredValue = filteredValue.formatDecimal(
            data.integerDigits,
            data.decimals,
            data.formatDecimals,
            data.minValue,
            data.maxValue
        )

        else -> {}
    }

    // Each class name used as a with receiver refers to its companion object, so every mask's
    // display transformation is paired with the normaliser for its raw text.
    when (data.inputMask) {
        InputMask.PhonePl -> filteredValue = with(PhoneNumberTransformation) { filteredValue.normalizeNumber() }
        InputMask.TaxNumberPl -> filteredValue = with(TaxNumberVisualTransformation) { filteredValue.chunkDigits() }
        InputMask.ZipCodePl -> filteredValue = with(GroupingVisualTransformation) { filteredValue.abbreviate() }
        InputMask.CardNumber -> filteredValue = with(CardNumberTransformation) { filteredValue.format() }
        InputMask.CardExpired -> filteredValue = with(ExpiryDateTransformation) { filteredValue.format() }
        InputMask.Date -> filteredValue = with(MaskedInputTransformation) { filteredValue.trimToLength() }
        InputMask.BankAccountNumber -> filteredValue = with(GroupedTextTransformation) { filteredValue.toLimitedDigits() }
        InputMask.Pin -> filteredValue = with(SingleSeparatorTransformation) { filteredValue.toShortDigits() }
        InputMask.Blik -> filteredValue = with(SpacedGroupTransformation) { filteredValue.leadingDigits() }
        else -> {}
    }

    // When neither inputType nor inputMask matches a branch, the text is returned unchanged.
    return filteredValue
}

/**
 * Capitalisation comes only from the CapSentences and CapWords masks. The imeAction from data is
 * passed through unchanged.
 */
private fun XDTextInput.Data.getKeyboardOptions(): KeyboardOptions {
    val capitalization = when (inputMask) {
        InputMask.CapSentences -> KeyboardCapitalization.Sentences
        InputMask.CapWords -> KeyboardCapitalization.Words
        else -> KeyboardCapitalization.None
    }
    // inputType is checked before inputMask and the first match wins, so an Email input with a
    // CardNumber mask still gets the email keyboard.
    val keyboardType = when {
        inputType == InputType.Number -> KeyboardType.Number
        inputType == InputType.NumberDecimal -> KeyboardType.Decimal
        inputType == InputType.Password -> KeyboardType.Password
        inputType == InputType.Email -> KeyboardType.Email
        // The Date input type and the Date mask both resolve to the number keyboard.
        inputType == InputType.Date -> KeyboardType.Number
        inputType == InputType.Phone -> KeyboardType.Phone
        inputMask == InputMask.PhonePl -> KeyboardType.Phone
        inputMask == InputMask.TaxNumberPl -> KeyboardType.Number
        inputMask == InputMask.ZipCodePl -> KeyboardType.Number
        inputMask == InputMask.CardNumber -> KeyboardType.Number
        inputMask == InputMask.CardExpired -> KeyboardType.Number
        inputMask == InputMask.Date -> KeyboardType.Number
        inputMask == InputMask.BankAccountNumber -> KeyboardType.Number
        inputMask == InputMask.Pin -> KeyboardType.Number
        inputMask == InputMask.Blik -> KeyboardType.Number
        else -> KeyboardType.Text
    }
    return KeyboardOptions(
        capitalization = capitalization,
        keyboardType = keyboardType,
        imeAction = imeAction
    )
}

/**
 * Composable because it reads the keyboard controller and focus manager from composition locals.
 * onDone is set for Done or Default, even without a callback. Every other action is set only when
 * it matches imeAction and onImeAction exists; otherwise it stays null and the text field's
 * default handling applies.
 */
@Composable
private fun getKeyboardActions(
    data: XDTextInput.Data
): KeyboardActions {
    val onImeAction = data.onImeAction
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager: FocusManager = LocalFocusManager.current
    val isDone = data.imeAction == ImeAction.Done

    return KeyboardActions(
        onDone = if (!isDone && data.imeAction != ImeAction.Default) null else {
            {
                // A supplied callback replaces the built-in behaviour entirely, so focus is not
                // cleared for the caller.
                if (onImeAction != null) {
                    onImeAction()
                } else {
                    // Passing true forces focus to clear even if something would otherwise keep
                    // it, and the keyboard is then hidden.
                    focusManager.clearFocus(true)
                    keyboardController?.hide()
                }
            }
        },
        onGo = if (data.imeAction == ImeAction.Go && onImeAction != null) {
            { onImeAction() }
        } else null,
        onNext = if (data.imeAction == ImeAction.Next && onImeAction != null) {
            { onImeAction() }
        } else null,
        onPrevious = if (data.imeAction == ImeAction.Previous && onImeAction != null) {
            { onImeAction() }
        } else null,
        onSearch = if (data.imeAction == ImeAction.Search && onImeAction != null) {
            { onImeAction() }
        } else null,
        onSend = if (data.imeAction == ImeAction.Send && onImeAction != null) {
            { onImeAction() }
        } else null
    )
}

/**
 * Wraps the slots in a transition that supplies a label progress and a placeholder progress,
 * blends the text styles with them, and lays everything out through OutlinedTextFieldLayout.
 * labelSize links the two halves: measuring the label writes it, and the border container reads it
 * to size the cutout.
 */
@Composable
private fun XDTextInputDecorationBox(
    modifier: Modifier,
    inputPhase: TextFieldInputState,
    innerTextField: @Composable () -> Unit,
    label: @Composable (() -> Unit)?,
    placeholderStyle: TextStyle,
    labelStyle: TextStyle,
    placeholder: @Composable (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    hint: String? = null,
    paddings: Paddings,
    container: @Composable (() -> Unit)? = null,
    textAlignment: XDTextInput.TextAlignment,
    minHeight: Dp,
    floatingLabel: Boolean,
) {
    // hint defaults to null and is not passed by XDTextInput, so the contentDescription below is
    // set only by other callers that supply one.
    TextFieldTransitionScope.Transition(inputPhase, floatingLabel) { labelProgress, placeholderProgress ->
        val decoratedLabel: @Composable (() -> Unit)? = if (label == null) null else {
            {
                // At progress 0 the label uses the placeholder style and at 1 the label style; the
                // placeholder blends in the opposite direction.
                ProvideTextStyle(lerp(placeholderStyle, labelStyle, labelProgress), label)
            }
        }
        val decoratedPlaceholder: @Composable (() -> Unit)? = if (placeholder == null) null else {
            {
                ProvideTextStyle(lerp(labelStyle, placeholderStyle, placeholderProgress), placeholder)
            }
        }
        // The size is remembered state, so a write from the measure callback triggers the border
        // to redraw with the new cutout.
        val labelSize = remember { mutableStateOf(Size.Zero) }
        // the border is cut out behind the floating label
        val borderContainer: @Composable () -> Unit = {
            DecorationBoxContent(modifier, labelSize, paddings, label, container).render()
        }
        // The reported label size is scaled by labelProgress. A 100 by 20 px label at progress 0.5
        // reports 50 by 10, so the cutout grows with the animation and is zero when the label sits
        // at the placeholder position.
        OutlinedTextFieldLayout(
            modifier = Modifier.semantics { if (hint != null) contentDescription = hint },
            textField = innerTextField,
            placeholder = decoratedPlaceholder,
            label = decoratedLabel,
            leading = leading,
            trailing = trailing,
            animationProgress = labelProgress,
            placeholderProgress = placeholderProgress,
            onLabelMeasured = {
                labelSize.value = Size(it.width * labelProgress, it.height * labelProgress)
            },
            container = borderContainer,
            paddings = paddings,
            textAlignment = textAlignment,
            minHeight = minHeight
        )
    }
}

/**
 * Emits the container and every present slot into one Layout whose measure policy receives the
 * pixel paddings, the gap, the alignment and both progress values.
 */
@Composable
private fun OutlinedTextFieldLayout(
    modifier: Modifier,
    textField: @Composable () -> Unit,
    placeholder: @Composable (() -> Unit)?,
    label: @Composable (() -> Unit)?,
    leading: @Composable (() -> Unit)?,
    trailing: @Composable (() -> Unit)?,
    animationProgress: Float,
    placeholderProgress: Float,
    onLabelMeasured: (Size) -> Unit,
    container: @Composable () -> Unit,
    paddings: Paddings,
    textAlignment: XDTextInput.TextAlignment,
    minHeight: Dp
) {
    val textFieldPadding = with(LocalDensity.current) { TEXT_FIELD_PADDING.roundToPx() }
    // Both progress values are keys, so the policy is rebuilt whenever the animation advances,
    // along with any change in paddings, alignment or the callback.
    val measurePolicy = remember(onLabelMeasured, animationProgress, placeholderProgress, paddings, textAlignment) {
        TextFieldMeasurePolicy(
            onLabelMeasured,
            animationProgress,
            placeholderProgress,
            textFieldPadding,
            paddings,
            textAlignment
        )
    }
    // The container is emitted first; DecorationBoxContent tags it "BorderId". The other slots are
    // found by their ids, and the leading, trailing, placeholder and label slots are only emitted
    // when present.
    Layout(
        content = {
            container()
            if (leading != null) {
                // Leading and trailing content is centred inside its slot box.
                Box(Modifier.layoutId(LEADING_ID), contentAlignment = Alignment.Center) { leading() }
            }
            if (trailing != null) {
                Box(Modifier.layoutId(TRAILING_ID), contentAlignment = Alignment.Center) { trailing() }
            }
            if (placeholder != null) {
                Box(Modifier.layoutId(PLACEHOLDER_ID)) { placeholder() }
            }
            Box(
                Modifier
                    .layoutId(TEXT_FIELD_ID)
                    .defaultMinSize(minHeight = minHeight),
                propagateMinConstraints = true
            ) {
                // propagateMinConstraints passes minHeight on to the inner text field, so the
                // field itself is stretched to at least minHeight and not only its wrapper.
                textField()
            }
            if (label != null) {
                // The label slot exists only while a label lambda is passed, that is, once there
                // is text or focus with floatingLabel set.
                Box(Modifier.layoutId(LABEL_ID)) { label() }
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}

/**
 * Draws the content with a rectangle around the floating label removed. At density 2, with
 * labelStart 40 and a label 100 px wide, padding is 8 px, paddingStart is 32 and labelEnd is 148.
 * In left-to-right layout the gap runs from 32 to 148; right-to-left in a 300 px box it mirrors to
 * 152 through 268.
 */
internal fun Modifier.labelCutoutModifier(
    labelSize: Size,
    labelStart: Int,
    enabled: Boolean
): Modifier = drawWithContent {
    val labelWidth = labelSize.width
    // A zero width, as when the label is at the placeholder position, or a disabled cutout draws
    // the content untouched.
    if (labelWidth > 0f && enabled) {
        val innerPadding = TEXT_FIELD_PADDING.toPx()
        val paddingStart = labelStart - innerPadding
        val labelEnd = labelWidth + paddingStart + innerPadding * 2
        // In left-to-right layout the start is clamped at 0, so a label near the edge cannot push
        // the cut past the left side.
        val left = when (layoutDirection) {
            LayoutDirection.Rtl -> size.width - labelEnd
            else -> paddingStart.coerceAtLeast(0f)
        }
        val right = when (layoutDirection) {
            LayoutDirection.Rtl -> size.width - paddingStart.coerceAtLeast(0f)
            else -> labelEnd
        }
        val labelHeight = labelSize.height
        // The rectangle is centred vertically on y = 0, the top edge of the drawn area, so it
        // removes the part of the top border behind the label; ClipOp.Difference draws everything
        // except that rectangle.
        clipRect(left, -labelHeight / 2, right, labelHeight / 2, ClipOp.Difference) {
            this@drawWithContent.drawContent()
        }
    } else {
        drawContent()
    }
}

/**
 * Preview of a filled field with a floating label; because the text is non-empty, the placeholder
 * string shows as the label even without focus.
 */
@Preview
@Composable
private fun XDTextInputPreview() {
    XDTextInput(
        data = XDTextInput.Data(
            text = "lorem ipsum dolor".toAnnotatedString(),
            placeholder = "placeholder",
            onValueChange = {},
            floatingLabel = true,
            fieldPolicy = XDTextInput.FieldPolicy.Required
        )
    )
}
