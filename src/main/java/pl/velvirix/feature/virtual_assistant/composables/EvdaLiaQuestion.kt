/*
 * Renders one question of a recommendation session as a scrollable column: the logo, the question
 * text, a hint picked by answer type, and an answer area picked by answer view type.
 * EvdaLiaQuestion builds the frame and hands off to EvdaLiaQuestionAnswers, which dispatches to a
 * radio, checkbox, producer-checkbox or price-input section. All state is read from
 * EvdaLiaState.Question (selected ids, brand expansion, price input and its messages). User
 * actions leave only through the onAnswerSelected, onShowMoreBrands and onPriceChange callbacks.
 * In the choice sections, a row is disabled when it is unchecked and an exclusive answer in the
 * shown list is selected.
 */
package pl.velvirix.feature.virtual_assistant.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.evdalia.state.EvdaLiaState
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.feature.virtual_assistant.R
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.doubleOrZero
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationProductsPriceRangeDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationQuestionAnswerViewType
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionAnswerDto
import pl.velvirix.lib_virtual_assistant_service.model.RecommendationSessionQuestionDto
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDRadioIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.topFadingEdgeForScrollState
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.XDIcon
import app.display.PriceFormatter

// Number of producers shown before the list is expanded
private const val CHANGED_FLAGS = 6

@Composable
fun EvdaLiaQuestion(
    state: EvdaLiaState.Question,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
    onShowMoreBrands: () -> Unit,
    onPriceChange: (TextFieldValue) -> Unit,
) {
    // One scroll state feeds both verticalScroll and topFadingEdgeForScrollState, so the top fade
    // tracks the actual scroll offset.
    val scrollState = rememberScrollState()
    // Holds a nullable string resource id. Answer types other than the three listed get no hint
    // line.
    val text = when (state.question.answerType) {
        RecommendationQuestionAnswerType.SingleChoice -> R.string.virtual_assistant_single_choice_hint
        RecommendationQuestionAnswerType.MultipleChoice -> R.string.virtual_assistant_multiple_choice_hint
        RecommendationQuestionAnswerType.PriceRange -> R.string.virtual_assistant_price_range_hint
        else -> null
    }
    // Padding comes after verticalScroll, so it is applied inside the scrolled content while the
    // background and fade cover the full width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDTheme.colors.backgroundPrimary)
            .verticalScroll(scrollState)
            .topFadingEdgeForScrollState(scrollState)
            .padding(horizontal = 24.dp),
    ) {
        spacer(24.dp)
        EvdaLiaLogo()
        spacer(8.dp)
        state.question.text?.also { text ->
            Text(
                text = text,
                color = XDTheme.colors.contentPrimary,
                fontWeight = FontWeight.Bold,
                style = XDTheme.typography.title,
            )
        }
        // The lambda parameter shadows the outer resource id; inside, text is the non-null id
        // resolved by stringResource.
        text?.also { text ->
            Text(
                text = stringResource(text),
                color = XDTheme.colors.contentSecondary,
                style = XDTheme.typography.bodyMedium,
            )
        }
        // The whole state and every callback are passed on; each section takes only what its view
        // type needs.
        EvdaLiaQuestionAnswers(state, onAnswerSelected, onShowMoreBrands, onPriceChange)
        spacer(24.dp)
    }
}

@Composable
private fun EvdaLiaQuestionAnswers(
    questionState: EvdaLiaState.Question,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
    onShowMoreBrands: () -> Unit,
    onPriceChange: (TextFieldValue) -> Unit,
) {
    // Unknown and any unlisted view type render nothing, leaving only the title and hint on
    // screen.
    when (questionState.question.answerViewType) {
        RecommendationQuestionAnswerViewType.RadioButton -> {
            EvdaLiaRadioButtonSection(questionState, onAnswerSelected)
        }
        RecommendationQuestionAnswerViewType.Checkbox -> {
            EvdaLiaRadioCheckboxSection(questionState, onAnswerSelected)
        }
        RecommendationQuestionAnswerViewType.Input -> {
            EvdaLiaPriceRangeSection(questionState, onPriceChange)
        }
        RecommendationQuestionAnswerViewType.ProducerCheckbox -> {
            EvdaLiaProducerCheckboxSection(questionState, onAnswerSelected, onShowMoreBrands)
        }
        RecommendationQuestionAnswerViewType.Unknown -> {
        }
        else -> {
        }
    }
}

@Composable
private fun EvdaLiaRadioButtonSection(
    questionState: EvdaLiaState.Question,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
) {
    // A null answer list becomes empty, so the section draws only its top spacer.
    val list = questionState.question.answers ?: emptyList()
    spacer(16.dp)
    list.forEachIndexed { index, next ->
        val containsKey = questionState.selectedAnswerIds.contains(next.id)
        // The result does not depend on the current answer, so every row gets the same value. For
        // example, with A exclusive and selected and B unselected, A is checked and enabled, while
        // B is unchecked and disabled. An isExclusive of null counts as not exclusive.
        val any = list
            .filter { it.isExclusive == true }
            .any { questionState.selectedAnswerIds.contains(it.id) }
        // The third argument is isDisabled, and it is true only for unchecked rows while an
        // exclusive answer is selected. A checked row can always be tapped to change it.
        EvdaLiaRadioButton(
            next,
            containsKey,
            !containsKey && any,
            questionState.question.answerType,
            onAnswerSelected,
        )
        // When answers is null the list is empty and the loop never runs, so the null
        // lastIndex is never compared.
        if (index != questionState.question.answers?.lastIndex) {
            // Adds a gap between rows but none after the last one.
            spacer(8.dp)
        }
    }
}

@Composable
private fun EvdaLiaRadioButton(
    dto: RecommendationSessionQuestionAnswerDto,
    isChecked: Boolean,
    isDisabled: Boolean,
    answerType: RecommendationQuestionAnswerType,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
) {
    val cornerRadius = RoundedCornerShape(XDTheme.radius.medium)
    // A disabled radio row gets a bare Modifier, so it has no click handler or ripple at all.
    val clickableWithRipple = if (!isDisabled) {
        Modifier.clickableWithRipple({ onAnswerSelected(dto, answerType) })
    } else {
        Modifier
    }
    // Modifier order matters here. The border and background use the rounded shape, and clip comes
    // before the clickable so the ripple stays inside the corners. Padding comes last, so the
    // whole padded row is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(
                    1.dp,
                    if (isChecked) XDTheme.colors.contentPrimary else XDTheme.colors.borderPrimary,
                ),
                cornerRadius,
            )
            .background(XDTheme.colors.backgroundPrimary, cornerRadius)
            .clip(cornerRadius)
            .then(clickableWithRipple)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDRadioIcon(
            if (isChecked) XDRadioIcon.State.Selected else XDRadioIcon.State.Unselected,
            disabled = isDisabled,
        )
        spacer(8.dp)
        Column {
            // Only the primary text turns tertiary when disabled; the secondary text keeps its
            // normal colour.
            dto.primaryText?.also { text ->
                Text(
                    text = text,
                    color = if (isDisabled) XDTheme.colors.contentTertiary else XDTheme.colors.contentPrimary,
                    style = XDTheme.typography.labelMedium,
                )
            }
            dto.secondaryText?.also { text ->
                Text(
                    text = text,
                    color = XDTheme.colors.contentSecondary,
                    style = XDTheme.typography.bodySmall,
                )
            }
        }
    }
}

/**
 * Uses the same checked and disabled rules as the radio section, but each row is drawn with
 * EvdaLiaCheckbox.
 */
@Composable
private fun EvdaLiaRadioCheckboxSection(
    questionState: EvdaLiaState.Question,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
) {
    val list = questionState.question.answers ?: emptyList()
    spacer(16.dp)
    list.forEachIndexed { index, next ->
        val containsKey = questionState.selectedAnswerIds.contains(next.id)
        val any = list
            .filter { it.isExclusive == true }
            .any { questionState.selectedAnswerIds.contains(it.id) }
        EvdaLiaCheckbox(
            next,
            containsKey,
            !containsKey && any,
            questionState.question.answerType,
            onAnswerSelected,
        )
        // The full answer list is rendered here, so its lastIndex matches the loop's and no gap
        // follows the last row.
        if (index != questionState.question.answers?.lastIndex) {
            spacer(8.dp)
        }
    }
}

@Composable
private fun EvdaLiaCheckbox(
    dto: RecommendationSessionQuestionAnswerDto,
    isChecked: Boolean,
    isDisabled: Boolean,
    answerType: RecommendationQuestionAnswerType,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
) {
    val cornerRadius = RoundedCornerShape(XDTheme.radius.medium)
    // Unlike the radio row, the modifier is always built; the disabled state is passed in as
    // clickable = false.
    val clickableWithRipple = Modifier.clickableWithRipple(
        { onAnswerSelected(dto, answerType) },
        clickable = !isDisabled,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                BorderStroke(
                    1.dp,
                    if (isChecked) XDTheme.colors.contentPrimary else XDTheme.colors.borderPrimary,
                ),
                cornerRadius,
            )
            .background(XDTheme.colors.backgroundPrimary, cornerRadius)
            .clip(cornerRadius)
            .then(clickableWithRipple)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        XDCheckboxIcon(
            state = if (isChecked) XDCheckboxIcon.State.Selected else XDCheckboxIcon.State.Unselected,
            disabled = isDisabled,
        )
        spacer(8.dp)
        Column {
            dto.primaryText?.also { text ->
                Text(
                    text = text,
                    color = if (isDisabled) XDTheme.colors.contentTertiary else XDTheme.colors.contentPrimary,
                    style = XDTheme.typography.labelMedium,
                )
            }
            dto.secondaryText?.also { text ->
                Text(
                    text = text,
                    color = XDTheme.colors.contentSecondary,
                    style = XDTheme.typography.bodySmall,
                )
            }
        }
    }
}

@Composable
private fun EvdaLiaProducerCheckboxSection(
    questionState: EvdaLiaState.Question,
    onAnswerSelected: (RecommendationSessionQuestionAnswerDto, RecommendationQuestionAnswerType) -> Unit,
    onShowMoreBrands: () -> Unit,
) {
    spacer(12.dp)
    // While collapsed, only the first CHANGED_FLAGS answers are shown. With 10 answers, rows 0 to
    // 5 appear together with the show-more button. A list of 6 or fewer is shown whole either way.
    val list = if (questionState.showMoreBrands) {
        questionState.question.answers ?: emptyList()
    } else {
        questionState.question.answers?.take(CHANGED_FLAGS) ?: emptyList()
    }
    list.forEachIndexed { index, next ->
        val containsKey = questionState.selectedAnswerIds.contains(next.id)
        // Only the shown list is checked. While collapsed, a selected exclusive answer beyond the
        // first six does not disable the visible rows.
        val any = list
            .filter { it.isExclusive.booleanOrFalse() }
            .any { questionState.selectedAnswerIds.contains(it.id) }
        EvdaLiaCheckbox(
            next,
            containsKey,
            !containsKey && any,
            questionState.question.answerType,
            onAnswerSelected,
        )
        // The comparison uses the shown list's lastIndex, so no gap follows the last visible row
        // even when the list is truncated.
        if (index != list.lastIndex) {
            spacer(8.dp)
        }
    }
    spacer(12.dp)
    // The button appears only while collapsed. Nothing here collapses the list again; expansion
    // relies on the caller updating showMoreBrands through onShowMoreBrands.
    if (!questionState.showMoreBrands) {
        xdButton(
            stringResource(R.string.virtual_assistant_show_more_brands),
            onShowMoreBrands,
            variant = XDButton.Variant.Secondary,
            palette = XDTheme.colorPalettes.black,
            size = XDButton.Size.M,
            iconPosition = XDButton.IconPosition.Left,
            icon = XDResources.Icon.Plus24,
        )
    }
}

@Composable
private fun EvdaLiaPriceRangeSection(
    questionState: EvdaLiaState.Question,
    onPriceChange: (TextFieldValue) -> Unit,
) {
    // The context is needed to resolve the formatted price and the error message, which are not
    // plain string resources.
    val context = LocalContext.current
    val cornerRadius = RoundedCornerShape(XDTheme.radius.medium)
    // A missing priceRange or min makes the receiver null, and doubleOrZero supplies the value
    // that is formatted.
    val doubleOrZero = questionState.question.priceRange?.min.doubleOrZero()
    val minPrice = PriceFormatter.formatPrice(doubleOrZero, true).resolve(context)
    spacer(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(XDTheme.colors.backgroundSecondary, cornerRadius)
            .clip(cornerRadius)
            .padding(start = 12.dp, top = 14.dp, end = 16.dp, bottom = 14.dp),
    ) {
        XDIcon(icon = XDResources.Icon.InfoCircle20)
        spacer(8.dp)
        // The formatted minimum price is placed into the info string as its format argument.
        Text(
            text = stringResource(R.string.virtual_assistant_min_price_info, minPrice),
            color = XDTheme.colors.contentTertiary,
            style = XDTheme.typography.labelMedium,
        )
    }
    spacer(8.dp)
    // The input shows a numeric keyboard with at most 5 characters. Every edit goes straight to
    // onPriceChange, and the shown text comes back from priceInputData.text.
    XDTextInput(
        modifier = Modifier.fillMaxWidth(),
        data = XDTextInput.Data(
            text = questionState.priceInputData.text,
            textAlignment = XDTextInput.TextAlignment.Center,
            placeholder = stringResource(R.string.virtual_assistant_price_input_label),
            inputType = XDTextInput.InputType.Number,
            trailing = XDTextInput.Trailing.Text(stringResource(R.string.virtual_assistant_price_input_trailing)),
            validationType = if (questionState.priceInputData.error != null) {
                // Error styling is on whenever priceInputData.error is non-null, and that same
                // error supplies the validation message below.
                XDTextInput.ValidationType.Error
            } else {
                XDTextInput.ValidationType.None
            },
            validationMessage = questionState.priceInputData.error?.resolve(context),
            onValueChange = onPriceChange,
            maxLength = 5,
        ),
    )
    // Whether the below-minimum note appears is decided by the state flag; this composable does no
    // comparison against the minimum.
    if (questionState.showPriceLessThanMinMessage) {
        spacer(4.dp)
        Text(
            text = stringResource(R.string.virtual_assistant_price_below_min),
            color = XDTheme.colors.contentTertiary,
            style = XDTheme.typography.bodySmall,
        )
    }
}

/**
 * Previews every section with one data set. Both answers are exclusive and "1" is selected, so
 * answer "0" is drawn disabled and "1" checked. The second answer has no secondary text. The
 * answer and view types come from previewData, and the price range gives 42.42 as the minimum
 * shown in the price section.
 */
@MethodMarker
@Composable
private fun EvdaLiaQuestionPreview(previewData: EvdaLiaPreviewData) {
    EvdaLiaQuestion(
        state = EvdaLiaState.Question(
            RecommendationSessionQuestionDto(
                "0",
                "Question Title",
                previewData.answerType,
                previewData.answerViewType,
                listOf(
                    RecommendationSessionQuestionAnswerDto(
                        "0",
                        "Answer Primary Text",
                        "Answer Secondary Text",
                        true,
                    ),
                    RecommendationSessionQuestionAnswerDto(
                        "1",
                        "Answer Primary Text",
                        null,
                        true,
                    ),
                ),
                RecommendationProductsPriceRangeDto(42.42, 2137.69),
            ),
            setOf("1"),
        ),
        onAnswerSelected = { _, _ -> },
        onShowMoreBrands = {},
        onPriceChange = {},
    )
}
