/*
 * Draws one tappable category hint row whose layout depends only on whether the item's product
 * name is empty. With an empty product name it shows a category icon followed by the plain
 * category name. Otherwise it shows no icon, and the text is a secondary-coloured prefix string
 * followed by the category name in bold, indented further. A tap hands the whole item back to the
 * caller, and a preview covers both cases.
 */
package pl.velvirix.ui.feature.search.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun PhraseInCategory(
    item: PhraseInCategoryItem,
    onPhraseInCategoryClick: (PhraseInCategoryItem) -> Unit
) {
    // Clickable sits before padding, so the ripple covers the padded row of at least 48dp.
    Row(
        modifier = Modifier
            .testTag("category_hint")
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .clickableWithRipple(onClick = { onPhraseInCategoryClick(item) })
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon appears only for rows without a product name, and the start padding on the text
        // below changes to match.
        if (item.productName.isEmpty()) {
            XDIcon(
                icon = XDResources.Icon.Category24,
                tint = XDThemeValues.color.iconPrimary
            )
        }
        Text(
            text = buildAnnotatedString {
                // The product name is only tested for emptiness and never shown; with productName
                // "Product Name" and categoryName "Category" the row reads the search_in_category
                // string, then bold "Category".
                if (item.productName.isNotEmpty()) {
                    withStyle(
                        style = SpanStyle(
                            color = XDThemeValues.color.textSecondary
                        )
                    ) {
                        append(stringResource(id = R.string.search_in_category))
                    }
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(item.categoryName)
                    }
                } else {
                    append(item.categoryName)
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = if (item.productName.isEmpty()) 12.dp else 36.dp),
            color = XDThemeValues.color.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarkerSecondary
@Composable
private fun PhraseInCategoryPreview(
    hasProduct: Boolean
) {
    // hasProduct picks an empty or a sample product name, so both layouts can be previewed.
    PhraseInCategory(
        item = PhraseInCategoryItem(
            categoryName = "Category",
            productName = if (hasProduct) "Product Name" else ""
        ),
        onPhraseInCategoryClick = {}
    )
}
