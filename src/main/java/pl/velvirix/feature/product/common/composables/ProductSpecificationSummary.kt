/*
 * Renders a product's specification section: a bold title, then either a rounded card of
 * label/value lines or, if there are no lines but hasFeatures is true, a full-width secondary
 * button. The card (only when hasFeatures) and the button both pass the same item to
 * onSpecificationClick, so the caller decides what opening the specification does. The private
 * card composable splits each line at its first COLON into a secondary-coloured label and a
 * normal-coloured value, and adds a trailing arrow only when the card is clickable. The preview
 * composable feeds four sample lines with hasFeatures set.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.R
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.xdClickable
import app.text.COLON

/**
 * The caller's modifier goes only on the outer column, before its 16dp horizontal padding, so the
 * title, card and button all share the same inset.
 */
@Composable
fun ProductSpecificationSummary(
    item: ProductSpecificationSummaryItem,
    onSpecificationClick: (ProductSpecificationSummaryItem) -> Unit,
    modifier: Modifier = Modifier
)
{
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        Text(
            text = stringResource(R.string.specification_title),
            style = XDThemeValues.typography.header,
            modifier = Modifier.fillMaxWidth(),
            color = XDThemeValues.color.text,
            fontWeight = FontWeight.Bold
        )
        Spacer(12.dp)

        // The lines take priority over the button: with lines present the button never shows, and
        // with no lines and hasFeatures false only the title and the spacer are drawn.
        if (item.specificationLines.any()) {
            SpecificationLinesRow(item = item,onSpecificationClick = onSpecificationClick)
        }else if (item.hasFeatures) {
            XDButton(
                text = stringResource(R.string.show_specification),
                variant = XDButton.Variant.Secondary,
                size = XDButton.Size.M,
                palette = XDThemeValues.colorPalette.neutral,
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = {
                    onSpecificationClick(item)
                }
            )
        }
    }
}

@XDPreview
@Composable
fun ProductSpecificationSummaryPreview() {

    // All four sample lines contain the separator, which the card needs so it can split each one
    // without throwing.
    val item = ProductSpecificationSummaryItem(
        specificationLines = listOf(
            "Procesor: Intel Core i9-9880H",
            "Pamięć: 16 GB",
            "Grafika: AMD Radeon Pro 5500M",
            "Dysk: 1000 GB",
        ),
        hasFeatures = true
    )

    ProductSpecificationSummary(item = item, onSpecificationClick = {})
}


@Composable
private fun SpecificationLinesRow(item: ProductSpecificationSummaryItem, onSpecificationClick: (ProductSpecificationSummaryItem) -> Unit) {

    val shape = RoundedCornerShape(XDThemeValues.radius.medium)

    // When hasFeatures is false this is the empty Modifier, so the later then() adds nothing and
    // the card cannot be clicked; the arrow at the end is hidden under the same condition.
    val clickModifier = if (item.hasFeatures) {
        Modifier.xdClickable(onClick = {
            onSpecificationClick(item)
        })
    } else {
        Modifier
    }

        // clip comes before then(clickModifier), so anything the click modifier draws stays inside
        // the rounded shape that the background also uses.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = XDThemeValues.color.backgroundSecondary, shape = shape)
                .clip(shape)
                .then(clickModifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the 40dp arrow leaves free, so long
            // lines are cut off before they reach the icon.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // Every line must contain String.COLON, because destructuring the split result
                // needs two parts and a line without the separator throws.
                item.specificationLines.forEach { line ->

                    // Each line holds a label and a value separated by the first separator
                    val (label, value) = line.split(String.COLON, limit = 2)

                    // With limit = 2 only the first separator splits the line, so a value that
                    // contains the separator again stays whole. The separator is appended again
                    // inside the label span so that it takes the secondary colour.
                    val annotatedString = buildAnnotatedString {
                        withStyle(SpanStyle(color = XDThemeValues.color.textSecondary)){
                            append(label)
                            append(String.COLON)
                        }
                        withStyle(SpanStyle(color = XDThemeValues.color.text)){
                            append(value)
                        }
                    }

                    // maxLines = 1 with Ellipsis keeps every specification line one row high,
                    // however long the value is.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.fillMaxWidth(),
                        style = XDThemeValues.typography.body,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The arrow shows that the card can be opened, so it appears only when clickModifier
            // is active.
            if (item.hasFeatures) {
                XDIcon(
                    modifier = Modifier.size(40.dp),
                    icon = XDResources.Icon.ArrowRight24
                )
            }
        }
    }
