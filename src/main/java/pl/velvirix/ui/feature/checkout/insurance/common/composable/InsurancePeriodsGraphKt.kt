/*
 * Draws a chart of insurance coverage periods: a bold title, one or two rows of labelled cells
 * whose widths are proportional to month counts, and a timeline beneath them.
 * InsurancePeriodsGraph computes maxMonths, the longest span any row covers, and passes it to one
 * of four row builders chosen by the variant. Each builder weights its cells by months and closes
 * the row with a spacer, so every row's weights add up to maxMonths and all rows share one
 * horizontal scale. Rows come from RowWithNoHeight and cells from InsuranceVariantCell, and an
 * optional extra-coverage cell gets the dashed extraCoverageBorder. TimeLine then splits the full
 * width into maxMonths / 12 segments and draws a labelled circle at every boundary.
 */
package pl.velvirix.ui.feature.checkout.insurance.common.composable

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlin.math.max
import pl.velvirix.R
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_ui_common.insurance.InsuranceVariant
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.util.spToDp

/**
 * Entry point. The caller supplies the producer period in baseMonths and the purchased coverage in
 * insuranceVariant. The same maxMonths value drives both the cell rows and the timeline, so the
 * rows and the timeline line up only because both use it.
 */
@Composable
fun InsurancePeriodsGraph(
    baseMonths: Int,
    insuranceVariant: InsuranceVariant,
    modifier: Modifier = Modifier,
) {
    // maxMonths is the length of the longest row the chosen builder will draw, with a null
    // extra-coverage length counted as 0 through intOrZero. Example: casco 24 with extra 12 and
    // base 12 gives max(24 + 12, 12) = 36. The extended-warranty-only variants draw a single row
    // that starts after the producer period, so their value is simply base + warranty + extra and
    // no max is needed.
    val maxMonths = when (insuranceVariant) {
        is InsuranceVariant.AllianzFull -> max(
            insuranceVariant.cascoLengthMonths + insuranceVariant.cascoExtraCoverageLengthMonths.intOrZero(),
            baseMonths + insuranceVariant.extendedWarrantyLengthMonths + insuranceVariant.extendedWarrantyExtraCoverageLengthMonths.intOrZero(),
        )

        is InsuranceVariant.AllianzCasco -> max(
            insuranceVariant.cascoLengthMonths + insuranceVariant.cascoExtraCoverageLengthMonths.intOrZero(),
            baseMonths,
        )

        is InsuranceVariant.AllianzExtendedWarranty -> baseMonths + insuranceVariant.extendedWarrantyLengthMonths + insuranceVariant.extendedWarrantyExtraCoverageLengthMonths.intOrZero()

        is InsuranceVariant.WartaFull -> max(
            insuranceVariant.cascoLengthMonths + insuranceVariant.cascoExtraCoverageLengthMonths.intOrZero(),
            baseMonths + insuranceVariant.extendedWarrantyLengthMonths + insuranceVariant.extendedWarrantyExtraCoverageLengthMonths.intOrZero(),
        )

        is InsuranceVariant.WartaCasco -> max(
            insuranceVariant.cascoLengthMonths + insuranceVariant.cascoExtraCoverageLengthMonths.intOrZero(),
            baseMonths,
        )

        is InsuranceVariant.WartaExtendedWarranty -> baseMonths + insuranceVariant.extendedWarrantyLengthMonths + insuranceVariant.extendedWarrantyExtraCoverageLengthMonths.intOrZero()

        is InsuranceVariant.WartaTheft -> max(
            insuranceVariant.theftLengthMonths + insuranceVariant.theftExtraCoverageLengthMonths.intOrZero(),
            baseMonths,
        )
    }

    // Integer division drops any remainder, so 30 months gives 2 periods and 36 gives 3.
    val periodCount = maxMonths / 12

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(id = R.string.insurance_information_graph_title),
            color = XDThemeValues.color.text,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title,
        )
        spacer(height = 12.dp)

        // Each branch forwards only the fields its builder needs. The builder draws its rows
        // directly into this Column, so they stack between the title spacer and the timeline
        // spacer.
        when (insuranceVariant) {
            is InsuranceVariant.AllianzCasco -> {
                InsurancePeriodsGraphVariantCasco(
                    maxMonths = maxMonths,
                    cascoLengthMonths = insuranceVariant.cascoLengthMonths,
                    cascoExtraCoverageLengthMonths = insuranceVariant.cascoExtraCoverageLengthMonths,
                    baseMonths = baseMonths,
                )
            }

            is InsuranceVariant.AllianzExtendedWarranty -> {
                InsurancePeriodsGraphVariantExtendedWarranty(
                    maxMonths = maxMonths,
                    baseMonths = baseMonths,
                    extendedWarrantyLengthMonths = insuranceVariant.extendedWarrantyLengthMonths,
                    extendedWarrantyExtraCoverageLengthMonths = insuranceVariant.extendedWarrantyExtraCoverageLengthMonths,
                )
            }

            is InsuranceVariant.AllianzFull -> {
                InsurancePeriodsGraphVariantFull(
                    maxMonths = maxMonths,
                    cascoLengthMonths = insuranceVariant.cascoLengthMonths,
                    cascoExtraCoverageLengthMonths = insuranceVariant.cascoExtraCoverageLengthMonths,
                    baseMonths = baseMonths,
                    extendedWarrantyLengthMonths = insuranceVariant.extendedWarrantyLengthMonths,
                    extendedWarrantyExtraCoverageLengthMonths = insuranceVariant.extendedWarrantyExtraCoverageLengthMonths,
                )
            }

            is InsuranceVariant.WartaFull -> {
                InsurancePeriodsGraphVariantFull(
                    maxMonths = maxMonths,
                    cascoLengthMonths = insuranceVariant.cascoLengthMonths,
                    cascoExtraCoverageLengthMonths = insuranceVariant.cascoExtraCoverageLengthMonths,
                    baseMonths = baseMonths,
                    extendedWarrantyLengthMonths = insuranceVariant.extendedWarrantyLengthMonths,
                    extendedWarrantyExtraCoverageLengthMonths = insuranceVariant.extendedWarrantyExtraCoverageLengthMonths,
                )
            }

            is InsuranceVariant.WartaCasco -> {
                InsurancePeriodsGraphVariantCasco(
                    maxMonths = maxMonths,
                    cascoLengthMonths = insuranceVariant.cascoLengthMonths,
                    cascoExtraCoverageLengthMonths = insuranceVariant.cascoExtraCoverageLengthMonths,
                    baseMonths = baseMonths,
                )
            }

            is InsuranceVariant.WartaExtendedWarranty -> {
                InsurancePeriodsGraphVariantExtendedWarranty(
                    maxMonths = maxMonths,
                    baseMonths = baseMonths,
                    extendedWarrantyLengthMonths = insuranceVariant.extendedWarrantyLengthMonths,
                    extendedWarrantyExtraCoverageLengthMonths = insuranceVariant.extendedWarrantyExtraCoverageLengthMonths,
                )
            }

            is InsuranceVariant.WartaTheft -> {
                InsurancePeriodsGraphVariantTheft(
                    maxMonths = maxMonths,
                    theftLengthMonths = insuranceVariant.theftLengthMonths,
                    theftExtraCoverageLengthMonths = insuranceVariant.theftExtraCoverageLengthMonths,
                    baseMonths = baseMonths,
                )
            }
        }

        spacer(height = 12.dp)
        // TimeLine receives only the period count. Its segments have equal widths, so they match
        // the rows' month scale when maxMonths is a multiple of twelve.
        TimeLine(
            periodCount = periodCount,
        )
    }
}

/**
 * Draws two rows: casco, optionally followed by extra coverage, on top, and the producer period
 * below. Both rows are weighted against the same maxMonths.
 */
@Composable
private fun InsurancePeriodsGraphVariantCasco(
    maxMonths: Int,
    cascoLengthMonths: Int,
    cascoExtraCoverageLengthMonths: Int?,
    baseMonths: Int,
) {
    // Cell weights equal their month counts, so a 24-month cell is twice as wide as a 12-month
    // cell in either row.
    RowWithNoHeight {
        // The order padding, then background, insets the fill. Without extra coverage, the 2dp end
        // padding leaves a small gap and all four corners are rounded. With extra coverage, the
        // right corners stay square and no gap is left, so the cell joins the dashed
        // extra-coverage cell whose left edge is open.
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_casco),
            modifier = Modifier
                .weight(cascoLengthMonths.toFloat())
                .padding(end = (if (cascoExtraCoverageLengthMonths == null) 2 else 0).dp)
                .background(
                    color = XDThemeValues.color.brandColor100(),
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.regular,
                        topEnd = if (cascoExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomEnd = if (cascoExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomStart = XDThemeValues.radius.regular,
                    ),
                ),
        )
        // The extra-coverage cell appears only when a length is present. A null length adds no
        // cell and is counted as 0 in the spacer below.
        cascoExtraCoverageLengthMonths?.let { cascoExtraCoverageLengthMonths ->
            InsuranceVariantCell(
                text = stringResource(id = R.string.insurance_variant_name_extra_coverage),
                modifier = Modifier
                    .weight(cascoExtraCoverageLengthMonths.toFloat())
                    .extraCoverageBorder(),
            )
        }
        // The spacer takes whatever part of maxMonths this row does not cover. Row weights must be
        // positive, so the spacer is added only when the remainder is above zero. For the row that
        // defines maxMonths the remainder is 0 and no spacer is added.
        val spacerWeightFloat = maxMonths.toFloat() - cascoLengthMonths - cascoExtraCoverageLengthMonths.intOrZero()
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
    spacer(height = 2.dp)
    // The producer row has no end padding because nothing follows it. Its remainder spacer keeps
    // the producer cell at the same scale as the row above. Example: base 12 against maxMonths 36
    // gives a spacer weight of 24, so the cell fills one third of the width.
    RowWithNoHeight {
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_producer),
            modifier = Modifier
                .weight(baseMonths.toFloat())
                .background(
                    color = XDThemeValues.color.neutralColor200(),
                    shape = RoundedCornerShape(size = XDThemeValues.radius.regular),
                ),
        )
        val spacerWeightFloat = maxMonths.toFloat() - baseMonths
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
}

/**
 * Draws a single row: the producer period, then extended warranty, then optional extra coverage.
 * For these variants maxMonths equals the row's own total.
 */
@Composable
private fun InsurancePeriodsGraphVariantExtendedWarranty(
    maxMonths: Int,
    baseMonths: Int,
    extendedWarrantyLengthMonths: Int,
    extendedWarrantyExtraCoverageLengthMonths: Int?,
) {
    RowWithNoHeight {
        // This producer cell has a 2dp end padding inside its weight, which separates it visually
        // from the warranty cell that follows.
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_producer),
            modifier = Modifier
                .weight(baseMonths.toFloat())
                .padding(end = 2.dp)
                .background(
                    color = XDThemeValues.color.neutralColor200(),
                    shape = RoundedCornerShape(size = XDThemeValues.radius.regular),
                ),
        )
        // The rounding and padding of the warranty cell depend on whether extra coverage follows
        // it, as in the casco builder: square right corners and no gap when the dashed cell is
        // attached.
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_extended_warranty),
            modifier = Modifier
                .weight(extendedWarrantyLengthMonths.toFloat())
                .padding(end = (if (extendedWarrantyExtraCoverageLengthMonths == null) 2 else 0).dp)
                .background(
                    color = XDThemeValues.color.successColor100(),
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.regular,
                        topEnd = if (extendedWarrantyExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomEnd = if (extendedWarrantyExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomStart = XDThemeValues.radius.regular,
                    ),
                ),
        )
        extendedWarrantyExtraCoverageLengthMonths?.let { extendedWarrantyExtraCoverageLengthMonths ->
            InsuranceVariantCell(
                text = stringResource(id = R.string.insurance_variant_name_extra_coverage),
                modifier = Modifier
                    .weight(extendedWarrantyExtraCoverageLengthMonths.toFloat())
                    .extraCoverageBorder(),
            )
        }
        // With maxMonths computed as base + warranty + extra, this remainder is 0 and the spacer
        // is skipped. The check still guards against a non-positive weight if maxMonths is ever
        // larger.
        val spacerWeightFloat = maxMonths.toFloat() - baseMonths - extendedWarrantyLengthMonths - extendedWarrantyExtraCoverageLengthMonths.intOrZero()
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
}

/**
 * Combines the casco row with the producer-plus-warranty row. maxMonths is the larger of the two
 * row totals, so the shorter row is the one that gets a spacer.
 */
@Composable
private fun InsurancePeriodsGraphVariantFull(
    maxMonths: Int,
    cascoLengthMonths: Int,
    cascoExtraCoverageLengthMonths: Int?,
    baseMonths: Int,
    extendedWarrantyLengthMonths: Int,
    extendedWarrantyExtraCoverageLengthMonths: Int?,
) {
    // The top row follows the same rules as the casco builder: the padding and corner rounding
    // depend on whether an extra-coverage cell follows.
    RowWithNoHeight {
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_casco),
            modifier = Modifier
                .weight(cascoLengthMonths.toFloat())
                .padding(end = (if (cascoExtraCoverageLengthMonths == null) 2 else 0).dp)
                .background(
                    color = XDThemeValues.color.brandColor100(),
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.regular,
                        topEnd = if (cascoExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomEnd = if (cascoExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomStart = XDThemeValues.radius.regular,
                    ),
                ),
        )
        cascoExtraCoverageLengthMonths?.let { cascoExtraCoverageLengthMonths ->
            InsuranceVariantCell(
                text = stringResource(id = R.string.insurance_variant_name_extra_coverage),
                modifier = Modifier
                    .weight(cascoExtraCoverageLengthMonths.toFloat())
                    .extraCoverageBorder(),
            )
        }
        // Example: casco 12 with extra 12 against maxMonths 36 leaves a spacer weight of 12.
        val spacerWeightFloat = maxMonths.toFloat() - cascoLengthMonths - cascoExtraCoverageLengthMonths.intOrZero()
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
    spacer(height = 2.dp)
    // The bottom row matches the extended-warranty builder. Because maxMonths may come from the
    // casco row, this row can also end with a spacer.
    RowWithNoHeight {
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_producer),
            modifier = Modifier
                .weight(baseMonths.toFloat())
                .padding(end = 2.dp)
                .background(
                    color = XDThemeValues.color.neutralColor200(),
                    shape = RoundedCornerShape(size = XDThemeValues.radius.regular),
                ),
        )
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_extended_warranty),
            modifier = Modifier
                .weight(extendedWarrantyLengthMonths.toFloat())
                .padding(end = (if (extendedWarrantyExtraCoverageLengthMonths == null) 2 else 0).dp)
                .background(
                    color = XDThemeValues.color.successColor100(),
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.regular,
                        topEnd = if (extendedWarrantyExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomEnd = if (extendedWarrantyExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomStart = XDThemeValues.radius.regular,
                    ),
                ),
        )
        extendedWarrantyExtraCoverageLengthMonths?.let { extendedWarrantyExtraCoverageLengthMonths ->
            InsuranceVariantCell(
                text = stringResource(id = R.string.insurance_variant_name_extra_coverage),
                modifier = Modifier
                    .weight(extendedWarrantyExtraCoverageLengthMonths.toFloat())
                    .extraCoverageBorder(),
            )
        }
        // Example: base 12, warranty 12 and extra 12 against maxMonths 36 give 0, so no spacer is
        // added.
        val spacerWeightFloat = maxMonths.toFloat() - baseMonths - extendedWarrantyLengthMonths - extendedWarrantyExtraCoverageLengthMonths.intOrZero()
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
}

/**
 * Has the same layout as the casco builder, with theft lengths and the theft label in the top row.
 */
@Composable
private fun InsurancePeriodsGraphVariantTheft(
    maxMonths: Int,
    theftLengthMonths: Int,
    theftExtraCoverageLengthMonths: Int?,
    baseMonths: Int,
) {
    // The theft cell uses the same brand colour and the same rounding rules that casco uses.
    RowWithNoHeight {
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_theft),
            modifier = Modifier
                .weight(theftLengthMonths.toFloat())
                .padding(end = (if (theftExtraCoverageLengthMonths == null) 2 else 0).dp)
                .background(
                    color = XDThemeValues.color.brandColor100(),
                    shape = RoundedCornerShape(
                        topStart = XDThemeValues.radius.regular,
                        topEnd = if (theftExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomEnd = if (theftExtraCoverageLengthMonths == null) XDThemeValues.radius.regular else 0.dp,
                        bottomStart = XDThemeValues.radius.regular,
                    ),
                ),
        )
        theftExtraCoverageLengthMonths?.let { theftExtraCoverageLengthMonths ->
            InsuranceVariantCell(
                text = stringResource(id = R.string.insurance_variant_name_extra_coverage),
                modifier = Modifier
                    .weight(theftExtraCoverageLengthMonths.toFloat())
                    .extraCoverageBorder(),
            )
        }
        // A null theft extra length counts as 0 here, matching its absence from the row.
        val spacerWeightFloat = maxMonths.toFloat() - theftLengthMonths - theftExtraCoverageLengthMonths.intOrZero()
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
    spacer(height = 2.dp)
    // Example: base 12 against maxMonths 24 gives a spacer weight of 12, so the producer cell
    // fills half the width.
    RowWithNoHeight {
        InsuranceVariantCell(
            text = stringResource(id = R.string.insurance_variant_name_producer),
            modifier = Modifier
                .weight(baseMonths.toFloat())
                .background(
                    color = XDThemeValues.color.neutralColor200(),
                    shape = RoundedCornerShape(size = XDThemeValues.radius.regular),
                ),
        )
        val spacerWeightFloat = maxMonths.toFloat() - baseMonths
        if (spacerWeightFloat > 0f) {
            Spacer(
                modifier = Modifier
                    .weight(spacerWeightFloat),
            )
        }
    }
}

/**
 * Preview trace: maxMonths = max(24 + 12, 12) = 36, which gives 3 periods. The top row has weights
 * 24 and 12 with no spacer; the bottom row has 12 plus a spacer of 24.
 */
@Composable
@Preview
private fun InsurancePeriodsGraphWartaCascoPreview() {
    InsurancePeriodsGraph(
        baseMonths = 12,
        insuranceVariant = InsuranceVariant.WartaCasco(
            cascoLengthMonths = 24,
            cascoExtraCoverageLengthMonths = 12,
        ),
    )
}

/**
 * Preview trace: maxMonths = 12 + 12 + 12 = 36. The single row has weights 12, 12 and 12 and no
 * spacer; the timeline shows 3 periods.
 */
@Composable
@Preview
private fun InsurancePeriodsGraphWartaExtendedWarrantyPreview() {
    InsurancePeriodsGraph(
        baseMonths = 12,
        insuranceVariant = InsuranceVariant.WartaExtendedWarranty(
            extendedWarrantyLengthMonths = 12,
            extendedWarrantyExtraCoverageLengthMonths = 12,
        ),
    )
}

/**
 * Preview trace: maxMonths = max(12 + 12, 12 + 12 + 12) = 36. The casco row ends with a spacer of
 * 12 and the bottom row has none.
 */
@Composable
@Preview
private fun InsurancePeriodsGraphWartaFullPreview() {
    InsurancePeriodsGraph(
        baseMonths = 12,
        insuranceVariant = InsuranceVariant.WartaFull(
            cascoLengthMonths = 12,
            cascoExtraCoverageLengthMonths = 12,
            extendedWarrantyLengthMonths = 12,
            extendedWarrantyExtraCoverageLengthMonths = 12,
        ),
    )
}

/**
 * Preview trace: maxMonths = max(12 + 12, 12) = 24, which gives 2 timeline periods. The producer
 * row is half filled.
 */
@Composable
@Preview
private fun InsurancePeriodsGraphWartaTheftPreview() {
    InsurancePeriodsGraph(
        baseMonths = 12,
        insuranceVariant = InsuranceVariant.WartaTheft(
            theftLengthMonths = 12,
            theftExtraCoverageLengthMonths = 12,
        ),
    )
}

/**
 * The caller's modifier carries the weight and background, and this function appends height rules
 * after them.
 */
@Composable
private fun InsuranceVariantCell(
    text: String,
    modifier: Modifier = Modifier,
) {
    // fillMaxHeight works together with the intrinsic height of RowWithNoHeight, so every cell in
    // a row grows to the tallest cell's height. The minimum height of 48dp still applies when the
    // labels are short.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .defaultMinSize(minHeight = 48.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // The label is centred vertically and kept at the start edge, with inner padding so it
        // does not touch the rounded fill.
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 6.dp, vertical = 4.dp),
            text = text,
            color = XDThemeValues.color.text,
            style = XDThemeValues.typography.label,
        )
    }
}

/**
 * Wraps a full-width Row whose content is supplied as a RowScope lambda, so callers can use weight
 * on the children.
 */
@Composable
private fun RowWithNoHeight(
    content: @Composable RowScope.() -> Unit,
) {
    // IntrinsicSize.Min measures the children's minimum intrinsic heights first and fixes the
    // row's height to the largest of them. Without it, fillMaxHeight in the cells would have no
    // bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content,
    )
}

/**
 * Draws periodCount + 1 outlined circles evenly across the width and joins them with lines. The
 * first circle is labelled as the purchase point, each later circle gets a plural period label,
 * and the last circle's label is right-aligned.
 */
@Composable
private fun TimeLine(
    periodCount: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // All strokes and text share the theme border colour.
        val textColor = XDThemeValues.color.border
        // The circle outline and the connecting lines use the same stroke width, converted to
        // pixels for drawing.
        val outlineWidth = XDThemeValues.borderWidth.regular.dpToComposePx()
        val size = 9.dp
        // sizePx is the circle diameter in pixels. Half of it serves as both the radius and the
        // vertical centre line, so the circles and lines sit at the top of the canvas.
        val sizePx = size.dpToComposePx()
        val sizePxBy2 = sizePx / 2
        val textMeasurer = rememberTextMeasurer()
        val textStyle = XDThemeValues.typography.label
            .copy(color = textColor)
        // The text height is taken from the font size converted to dp. This single line height
        // reserves space at the bottom of the canvas for the labels.
        val textHeight = textStyle.fontSize.spToDp()
        val textHeightPx = textHeight.dpToComposePx()
        // The Context is captured outside the Canvas because the drawing lambda is not composable,
        // and the labels are loaded from resources inside it.
        val context = LocalContext.current

        // The canvas is as tall as a circle, plus a 6dp gap, plus one text line. The labels are
        // placed at the bottom of that space.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    height = size
                        .plus(6.dp)
                        .plus(textHeight),
                ),
        ) {
            // Width left between two neighbouring circles once all circles are placed
            val extraSpace = (this.size.width - (periodCount + 1) * sizePx) / periodCount
            // One step moves from one circle to the next. Example: width 340px, diameter 10px and
            // 3 periods give an extraSpace of (340 − 40) / 3 = 100 and a step of 110.
            val itemWidth = extraSpace + sizePx
            // The first circle touches the left edge. Each line starts at a circle's right edge
            // and ends at the next circle's left edge. With the numbers above, the lines span
            // 10–110, 120–220 and 230–330.
            var circleCenter = sizePxBy2
            var lineStart = sizePx
            var lineEnd = sizePx + extraSpace
            // The labels start one text height above the bottom of the canvas, which leaves them
            // below the 6dp gap.
            val textTop = this.size.height - textHeightPx

            // Each pass draws the circle that starts a period, the line to the next circle, and
            // that circle's label. Then all three positions move one step, so the last circle is
            // drawn after the loop.
            for (index in 0 until periodCount) {
                // Index 0 shows the purchase string. Each later index is passed to the plural
                // resource both as the quantity, which picks the plural form, and as the format
                // argument.
                val text =
                    if (index == 0) {
                        context.getString(R.string.insurance_timeline_purchase)
                    } else {
                        context.resources.getQuantityString(
                            R.plurals.insurance_timeline_period,
                            index,
                            index,
                        )
                    }

                drawCircle(
                    color = textColor,
                    radius = sizePxBy2,
                    center = Offset(
                        x = circleCenter,
                        y = sizePxBy2,
                    ),
                    style = Stroke(width = outlineWidth),
                )
                drawLine(
                    color = textColor,
                    start = Offset(
                        x = lineStart,
                        y = sizePxBy2,
                    ),
                    end = Offset(
                        x = lineEnd,
                        y = sizePxBy2,
                    ),
                    strokeWidth = outlineWidth,
                )
                // The label's left edge is aligned with the circle's left edge, and maxLines keeps
                // it on one line.
                drawText(
                    textMeasurer = textMeasurer,
                    text = text,
                    topLeft = Offset(
                        x = circleCenter - sizePxBy2,
                        y = textTop,
                    ),
                    style = textStyle,
                    maxLines = 1,
                )

                // After the loop, circleCenter sits at the last boundary. With the numbers above
                // the centres are 5, 115 and 225, and the final one is 335, which is the width
                // minus the radius.
                circleCenter += itemWidth
                lineStart += itemWidth
                lineEnd += itemWidth
            }

            // The closing circle has no line after it, which is why it is drawn outside the loop.
            drawCircle(
                color = textColor,
                radius = sizePxBy2,
                center = Offset(
                    x = circleCenter,
                    y = sizePxBy2,
                ),
                style = Stroke(width = outlineWidth),
            )
            // The final label gets a box one extraSpace wide that ends at the right edge, and
            // TextAlign.End pushes the text against that edge. With the numbers above, the box
            // runs from 240 to 340.
            drawText(
                textMeasurer = textMeasurer,
                text = context.resources.getQuantityString(
                    R.plurals.insurance_timeline_period,
                    periodCount,
                    periodCount,
                ),
                topLeft = Offset(
                    x = this.size.width - extraSpace,
                    y = textTop,
                ),
                style = textStyle.copy(textAlign = TextAlign.End),
                maxLines = 1,
                size = Size(
                    width = extraSpace,
                    height = textHeightPx,
                ),
            )
        }
    }
}

// Outlines the top, right and bottom edges with rounded right corners; the left edge stays open
private fun Modifier.extraCoverageBorder(): Modifier {
    // composed runs this block in composition for each element it is applied to, so the theme
    // colour, radius and stroke width are read there and captured by the drawing lambda.
    return this.composed {
        val borderColor = XDThemeValues.color.primary
        val borderRadius = XDThemeValues.radius.regular.dpToComposePx()
        val borderRadiusTimes2 = borderRadius * 2
        val borderWidth = XDThemeValues.borderWidth.regular.dpToComposePx()
        // The dash pattern uses equal on and off lengths of 4dp, starting with a dash at phase 0.
        val borderDashes = floatArrayOf(4.dp.dpToComposePx(), 4.dp.dpToComposePx())
        val borderDashPhase = 0f
        val pathEffect = PathEffect.dashPathEffect(
            intervals = borderDashes,
            phase = borderDashPhase,
        )

        // Drawing happens behind the cell's content, so the label stays on top of the dashes. The
        // cell has no background of its own.
        drawBehind {
            val width = size.width
            val height = size.height

            // The top edge is inset by half the stroke width, so the whole stroke stays inside the
            // bounds. It runs from the open left side to where the corner arc begins.
            drawLine(
                color = borderColor,
                start = Offset(
                    x = 0f,
                    y = borderWidth.div(2f),
                ),
                end = Offset(
                    x = width.minus(borderRadius),
                    y = borderWidth.div(2f),
                ),
                strokeWidth = borderWidth,
                pathEffect = pathEffect,
            )
            // Compose angles run clockwise from the 3 o'clock position. Starting at 270° and
            // sweeping 90° draws the top-right quarter from 12 o'clock to 3 o'clock. The arcs are
            // solid because they have no path effect.
            drawArc(
                color = borderColor,
                startAngle = 270f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(
                    x = width
                        .minus(borderRadiusTimes2)
                        .minus(borderWidth.div(2f)),
                    y = borderWidth.div(2f),
                ),
                size = Size(
                    width = borderRadiusTimes2,
                    height = borderRadiusTimes2,
                ),
                style = Stroke(
                    width = borderWidth,
                ),
            )
            // The right edge is dashed and runs vertically between the two corner radii, at the
            // same half-stroke inset as the arcs.
            drawLine(
                color = borderColor,
                start = Offset(
                    x = width.minus(borderWidth.div(2f)),
                    y = borderRadius,
                ),
                end = Offset(
                    x = width.minus(borderWidth.div(2f)),
                    y = height.minus(borderRadius),
                ),
                strokeWidth = borderWidth,
                pathEffect = pathEffect,
            )
            // Sweeping from 0° through 90° draws the bottom-right quarter from 3 o'clock to 6
            // o'clock. Its bounding box mirrors the top arc's box against the bottom edge.
            drawArc(
                color = borderColor,
                startAngle = 0f,
                sweepAngle = 90f,
                useCenter = false,
                topLeft = Offset(
                    x = width
                        .minus(borderRadiusTimes2)
                        .minus(borderWidth.div(2f)),
                    y = height
                        .minus(borderRadiusTimes2)
                        .minus(borderWidth.div(2f)),
                ),
                size = Size(
                    width = borderRadiusTimes2,
                    height = borderRadiusTimes2,
                ),
                style = Stroke(
                    width = borderWidth,
                ),
            )
            // The bottom edge mirrors the top one. It runs from x = 0 to the bottom arc, which
            // leaves the left side open toward the cell before it.
            drawLine(
                color = borderColor,
                start = Offset(
                    x = 0f,
                    y = height.minus(borderWidth.div(2f)),

                ),
                end = Offset(
                    x = width.minus(borderRadius),
                    y = height.minus(borderWidth.div(2f)),
                ),
                strokeWidth = borderWidth,
                pathEffect = pathEffect,
            )
        }
    }
}
