/*
 * Renders the installment details drawer from a single InstallmentDetailsUIState and sends every
 * user action back through callbacks, so the composable keeps no state of its own apart from the
 * list scroll position. The content is a LazyColumn with items at fixed indices: 0 holds the
 * header and the selected-option card, 1 the installment calculator accordion, 2 the annual
 * interest rate accordion, 3 the optional further-steps accordion, and a bottom spacer comes last.
 * Effects keyed on each accordion's expanded flag scroll a newly opened item into view. An effect
 * keyed on uiState.command performs a one-shot navigation or close and then calls clearCommand.
 */
package pl.velvirix.feature.installment.details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.draw.clip
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.feature.installment.R
import pl.velvirix.feature.installment.details.InstallmentDetailsViewModel.UiAction
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.util.obtainPictureUrl
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDAccordion
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.PreviewLightDark

/**
 * Inputs, slider and accordions only display values read from uiState, so the caller must turn
 * each callback into a new state for anything to change on screen. Text callbacks receive a
 * TextFieldValue, the slider callback receives a raw Float, and clearCommand is called after each
 * handled command.
 */
@Composable
internal fun InstallmentDetailsDialog(
    uiState: InstallmentDetailsUIState,
    onSelfDepositTextChange: (text: TextFieldValue) -> Unit,
    onInstallmentAmountTextChange: (text: TextFieldValue) -> Unit,
    onDescriptionLinkClick: (link: String) -> Unit,
    onAnnualInterestRateClick: () -> Unit,
    onInstallmentAmountSliderChange: (Float) -> Unit,
    onCalculateInstallmentClick: () -> Unit,
    onFurtherStepsClick: () -> Unit,
    clearCommand: () -> Unit,
    closeWithResult: (key: String, result: Any) -> Unit,
    navigateTo: (NavigationCommand) -> Unit,
) {
    // Read once here so DeferrableString values, such as totalValueText and validation errors, can
    // be resolved inside content lambdas and in the effects below.
    val context = LocalContext.current

    // Remembered so the scroll position survives recomposition; the LaunchedEffect blocks below
    // move it by item index.
    val scrollState = rememberLazyListState()
    // A local val lets the when below smart-cast command to each UiAction subtype, so it can read
    // link or installmentPaymentMethodType.
    val command = uiState.command

    DrawerContent {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 12.dp, end = 24.dp, bottom = 0.dp),
            state = scrollState,
        ) {
            // All header content sits in one item so the accordions land at indices 1, 2 and 3,
            // which the animateScrollToItem calls rely on. Splitting this item would shift those
            // indices.
            item {
                Text(
                    text = stringResource(id = R.string.installment_details_header),
                    modifier = Modifier.fillMaxWidth(),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body,
                )
                VerticalSpacer(8.dp)
                val cardShape = RoundedCornerShape(XDThemeValues.radius.card)
                // cardShape is passed to both background and border so the fill and the outline
                // share the same rounded corners.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = XDThemeValues.colors.backgroundSecondary, shape = cardShape)
                        .border(
                            width = XDThemeValues.borderWidth.thin,
                            color = XDThemeValues.colors.borderPrimary,
                            shape = cardShape,
                        )
                        .padding(all = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the option name all the width left after the icon and the
                    // 16dp gap, which keeps the icon pinned to the right.
                    Text(
                        text = uiState.selectedOptionName,
                        modifier = Modifier.weight(1f),
                        color = XDThemeValues.colors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = XDThemeValues.typography.label,
                    )
                    // The safe call skips obtainPictureUrl and yields null when selectedOptionIcon
                    // is null, as it is in the preview.
                    val iconUrl = uiState.selectedOptionIcon?.obtainPictureUrl(24.dp)
                    // The same placeholder drawable is set for loading and for failure. The icon
                    // is decorative, hence the null contentDescription.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(iconUrl)
                            .placeholder(R.drawable.installment_option_placeholder)
                            .error(R.drawable.installment_option_placeholder)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .clip(RoundedCornerShape(XDThemeValues.radius.small))
                            .padding(horizontal = 4.dp)
                            .size(32.dp),
                    )
                }
                VerticalSpacer(16.dp)
                Text(
                    text = stringResource(id = R.string.installment_details_subheader),
                    modifier = Modifier.fillMaxWidth(),
                    color = XDThemeValues.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.body,
                )
                VerticalSpacer(8.dp)
            }

            item {
                // The expanded state comes only from uiState. Tapping the title calls
                // onCalculateInstallmentClick, and the accordion opens or closes only once the
                // caller updates calculateInstallmentExpanded.
                XDAccordion(
                    title = stringResource(id = R.string.installment_details_calculate_installment),
                    expanded = uiState.calculateInstallmentExpanded,
                    content = {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            XDHelper(
                                message = stringResource(id = R.string.installment_details_info),
                                modifier = Modifier.fillMaxWidth(),
                                type = XDHelper.Type.Info,
                            )

                            VerticalSpacer(16.dp)

                            // totalValueText is already formatted for display; the raw number
                            // totalValue is used separately as the self-deposit input's upper
                            // bound.
                            Text(
                                text = stringResource(
                                    id = R.string.installment_details_total_value,
                                    uiState.totalValueText.resolve(context),
                                ),
                                color = XDThemeValues.colors.textPrimary,
                                fontWeight = FontWeight.Bold,
                                style = XDThemeValues.typography.body,
                            )

                            // The self-deposit description and its input appear only when
                            // selfDepositAvailable is true. The same flag also adds a prefix to
                            // the installments description below.
                            if (uiState.selfDepositAvailable) {
                                VerticalSpacer(16.dp)
                                Text(
                                    text = stringResource(id = R.string.installment_details_self_deposit_description) +
                                            stringResource(id = R.string.installment_details_self_deposit_description_suffix),
                                    color = XDThemeValues.colors.textSecondary,
                                    style = XDThemeValues.typography.body,
                                )
                                VerticalSpacer(8.dp)
                                // Decimal input bounded from 0 to the whole total with two
                                // decimals; for example, a total of 666.66 allows a deposit from 0
                                // up to 666.66. The field switches to error styling exactly when
                                // selfDepositInputData.error is non-null, and that error, resolved
                                // with context, becomes the message.
                                XDTextInput(
                                    data = XDTextInput.Data(
                                        text = uiState.selfDepositInputData.text,
                                        placeholder = stringResource(id = R.string.installment_details_self_deposit_label),
                                        floatingLabel = true,
                                        onValueChange = onSelfDepositTextChange,
                                        textAlignment = XDTextInput.TextAlignment.Center,
                                        inputType = XDTextInput.InputType.NumberDecimal,
                                        minValue = 0f,
                                        maxValue = uiState.totalValue.toFloat(),
                                        decimals = 2,
                                        formatDecimals = true,
                                        validationType = if (uiState.selfDepositInputData.error != null) {
                                            XDTextInput.ValidationType.Error
                                        } else {
                                            XDTextInput.ValidationType.None
                                        },
                                        validationMessage = uiState.selfDepositInputData.error?.resolve(context),
                                    )
                                )
                            }
                            VerticalSpacer(20.dp)
                            // Built in two steps so the prefix, which goes with the self-deposit
                            // input, is shown only when that input is present.
                            val stringBuilder = StringBuilder()
                            if (uiState.selfDepositAvailable) {
                                stringBuilder.append(stringResource(id = R.string.installment_details_installments_description_prefix))
                            }
                            stringBuilder.append(stringResource(id = R.string.installment_details_installments_description))
                            Text(
                                text = stringBuilder.toString(),
                                color = XDThemeValues.colors.textSecondary,
                                style = XDThemeValues.typography.body,
                            )
                            VerticalSpacer(16.dp)
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(24.dp),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                // fill = false lets the input take at most the leftover row width
                                // without being stretched to fill it, which leaves room for the
                                // unit label and the installment value column. Its bounds are the
                                // same minimum and maximum installment counts the slider uses.
                                XDTextInput(
                                    modifier = Modifier.weight(1f, fill = false),
                                    data = XDTextInput.Data(
                                        text = uiState.installmentAmountInputData.text,
                                        placeholder = stringResource(id = R.string.installment_details_installments_label),
                                        floatingLabel = true,
                                        onValueChange = onInstallmentAmountTextChange,
                                        textAlignment = XDTextInput.TextAlignment.Center,
                                        inputType = XDTextInput.InputType.Number,
                                        minValue = uiState.minimumInstallmentNumber.toFloat(),
                                        maxValue = uiState.maximumInstallmentNumber.toFloat(),
                                        validationType = if (uiState.installmentAmountInputData.error != null) {
                                            XDTextInput.ValidationType.Error
                                        } else {
                                            XDTextInput.ValidationType.None
                                        },
                                        validationMessage = uiState.installmentAmountInputData.error?.resolve(context),
                                    )
                                )
                                Text(
                                    text = stringResource(id = R.string.installment_details_installments_unit),
                                    color = XDThemeValues.colors.textPrimary,
                                    fontWeight = FontWeight.Bold,
                                    style = XDThemeValues.typography.headline,
                                )
                                Column(
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.installment_details_installment_value_label),
                                        color = XDThemeValues.colors.primary,
                                        style = XDThemeValues.typography.label,
                                    )
                                    // The per-installment amount is taken as given from uiState;
                                    // this composable does not derive it from the total and the
                                    // count.
                                    Text(
                                        text = uiState.installmentValue.resolve(context),
                                        color = XDThemeValues.colors.textPrimary,
                                        fontWeight = FontWeight.Bold,
                                        style = XDThemeValues.typography.headline,
                                    )
                                }
                            }
                            VerticalSpacer(16.dp)
                            // One color covers the thumb, active track and active ticks and
                            // another covers the inactive parts, so the slider shows how far the
                            // chosen count sits in the range.
                            val activeColor = XDThemeValues.colors.primary
                            val inactiveColor = XDThemeValues.colors.neutralColor200()
                            // The callback forwards the raw Float, so rounding to a whole count is
                            // left to the caller. Material3 steps counts the stops strictly
                            // between the ends: with a minimum of 3 and a maximum of 20, steps is
                            // 20 - 3 - 1 = 16, which gives 18 stops, one for each whole count from
                            // 3 through 20. coerceAtLeast(0) keeps steps from going negative when
                            // the two bounds are equal, where the formula would give -1.
                            Slider(
                                value = uiState.installmentAmount.toFloat(),
                                onValueChange = onInstallmentAmountSliderChange,
                                modifier = Modifier.fillMaxWidth(),
                                valueRange = uiState.minimumInstallmentNumber.toFloat()..uiState.maximumInstallmentNumber.toFloat(),
                                steps = (uiState.maximumInstallmentNumber - uiState.minimumInstallmentNumber - 1).coerceAtLeast(0),
                                colors = SliderDefaults.colors(
                                    thumbColor = activeColor,
                                    activeTrackColor = activeColor,
                                    activeTickColor = activeColor,
                                    inactiveTrackColor = inactiveColor,
                                    inactiveTickColor = inactiveColor,
                                ),
                            )
                            // The labels under the slider's ends show the same bounds that form
                            // valueRange.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                            ) {
                                Text(
                                    text = uiState.minimumInstallmentNumber.toString(),
                                    color = XDThemeValues.colors.textSecondary,
                                    style = XDThemeValues.typography.body,
                                )
                                Text(
                                    text = uiState.maximumInstallmentNumber.toString(),
                                    color = XDThemeValues.colors.textSecondary,
                                    style = XDThemeValues.typography.body,
                                )
                            }
                        }
                    },
                    onClick = onCalculateInstallmentClick,
                    modifier = Modifier
                        .fillMaxWidth(),
                    topPadding = true,
                    bottomPadding = false,
                )
            }

            item {
                // The title, expanded flag and HTML description all come from
                // annualInterestRateAdditionalInfo, and link taps in the description go to
                // onDescriptionLinkClick. This accordion gets bottom padding only when no
                // further-steps accordion follows it, so whichever accordion comes last is the one
                // padded.
                XDAccordion(
                    title = uiState.annualInterestRateAdditionalInfo.title.resolve(context),
                    expanded = uiState.annualInterestRateAdditionalInfo.expanded,
                    content = {
                        HtmlText(
                            uiState.annualInterestRateAdditionalInfo.description,
                            onDescriptionLinkClick,
                            Modifier.fillMaxWidth(),
                            {
                                setTextColorRes(XDResources.Color.Neutral700)
                                applyTypography(XDResources.Typography.FontSizeS)
                            },
                            { _, _ -> },
                        )
                    },
                    onClick = onAnnualInterestRateClick,
                    modifier = Modifier
                        .fillMaxWidth(),
                    topPadding = false,
                    bottomPadding = uiState.furtherStepsAdditionalInfo == null,
                )
            }

            // This item exists only when furtherStepsAdditionalInfo is non-null. It then sits at
            // index 3 and the spacer moves to 4; otherwise the spacer takes index 3.
            uiState.furtherStepsAdditionalInfo?.let {
                item {
                    // When present, this is always the last accordion, hence bottomPadding = true.
                    XDAccordion(
                        title = it.title.resolve(context),
                        expanded = it.expanded,
                        content = {
                            HtmlText(
                                it.description,
                                onDescriptionLinkClick,
                                Modifier.fillMaxWidth(),
                                {
                                    setTextColorRes(XDResources.Color.Neutral700)
                                    applyTypography(XDResources.Typography.FontSizeS)
                                },
                                { _, _ -> },
                            )
                        },
                        onClick = onFurtherStepsClick,
                        modifier = Modifier
                            .fillMaxWidth(),
                        topPadding = false,
                        bottomPadding = true,
                    )
                }
            }

            // Trailing space keeps the last accordion from sitting flush with the end of the list,
            // whose own bottom padding is 0dp.
            item {
                VerticalSpacer(24.dp)
            }
        }
    }

    // Scroll the section that was just expanded into view.
    LaunchedEffect(uiState.calculateInstallmentExpanded) {
        // The effect restarts whenever the flag changes, including on collapse, and this check
        // limits scrolling to the expanded case. Index 1 is the calculator item.
        if (uiState.calculateInstallmentExpanded)
            scrollState.animateScrollToItem(1)
    }

    // Index 2 is the annual interest rate accordion, which keeps that index whether or not the
    // further-steps item exists.
    LaunchedEffect(uiState.annualInterestRateAdditionalInfo.expanded) {
        if (uiState.annualInterestRateAdditionalInfo.expanded)
            scrollState.animateScrollToItem(2)
    }

    // When furtherStepsAdditionalInfo is null, the safe call produces null before booleanOrFalse
    // is applied. Index 3 is the further-steps accordion only while that info is present.
    LaunchedEffect(uiState.furtherStepsAdditionalInfo?.expanded.booleanOrFalse()) {
        if (uiState.furtherStepsAdditionalInfo?.expanded.booleanOrFalse())
            scrollState.animateScrollToItem(3)
    }

    // Keyed on the command value, so the block runs again only when the command changes. Setting
    // an equal command again does not relaunch it.
    LaunchedEffect(command) {
        when (command) {
            is UiAction.OpenDescriptionLink -> {
                // The command's link is passed as the url of
                // NavigationCommand.OpenChromeTabIfPossible through navigateTo.
                navigateTo(
                    NavigationCommand.OpenChromeTabIfPossible(
                        url = command.link,
                    )
                )
            }

            is UiAction.SetFragmentResultAndClose -> {
                // The receiving side must listen under the key "installmentDataSet"; the value
                // sent is the command's installmentPaymentMethodType.
                closeWithResult("installmentDataSet", command.installmentPaymentMethodType)
            }

            // Returning here skips clearCommand, so a null command leads to no call at all.
            null -> return@LaunchedEffect
        }

        // Reached only after one of the two commands was handled, which lets the state drop that
        // command once it has been carried out.
        clearCommand()
    }
}

/**
 * Sample state with self deposit available, the calculator and further-steps accordions expanded
 * and no pending command, wired to no-op callbacks and annotated with PreviewLightDark.
 */
@Composable
@PreviewLightDark
private fun InstallmentDetailsDialogPreview() {
    InstallmentDetailsDialog(
        uiState = InstallmentDetailsUIState(
            selectedOptionName = ("Installment option"),
            selectedOptionIcon = null,
            totalValueText = ("666,66 zł").toDeferrableString(),
            totalValue = 666.66,
            selfDepositAvailable = true,
            annualInterestRateAdditionalInfo = InstallmentDetailsUIState.AdditionalInfo(
                title = "Annual interest rate".toDeferrableString(),
                expanded = false,
                description = "description",
            ),
            furtherStepsAdditionalInfo = InstallmentDetailsUIState.AdditionalInfo(
                title = "Further steps".toDeferrableString(),
                expanded = true,
                description = "Further steps description",
            ),
            calculateInstallmentExpanded = true,
            selfDepositInputData = InputData(),
            installmentAmountInputData = InputData(),
            minimumInstallmentNumber = 3,
            maximumInstallmentNumber = 20,
            installmentAmount = 48,
            installmentValue = ("21.37 zł").toDeferrableString(),
            command = null,
        ),
        onSelfDepositTextChange = {},
        onInstallmentAmountTextChange = {},
        onCalculateInstallmentClick = {},
        onAnnualInterestRateClick = {},
        onFurtherStepsClick = {},
        onDescriptionLinkClick = {},
        onInstallmentAmountSliderChange = {},
        clearCommand = { },
        closeWithResult = { _, _ -> },
        navigateTo = { },
    )
}
