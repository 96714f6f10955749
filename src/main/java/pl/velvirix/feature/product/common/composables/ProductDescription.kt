/*
 * Shows a product description as a bold header above a tappable rounded card. The card cuts the
 * text at six lines with an ellipsis and ends in a right-arrow icon. A tap hands the whole item to
 * onDescriptionClick, so the caller decides what happens next. The preview renders the card with
 * sample text and a click handler that does nothing.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdClickable
import androidx.compose.material.Text

/**
 * with(XDThemeValues) puts radius, colors and typography in scope, so theme values are read
 * without qualification inside the body.
 */
@Composable
internal fun ProductDescription(
    item: ProductDescriptionItem,
    onDescriptionClick: (item: ProductDescriptionItem) -> Unit,
) = with(XDThemeValues) {
    // One shape is reused for background and clip so the painted surface and the clipped content
    // share the same corners.
    val shape = RoundedCornerShape(radius.container)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(ProductStrings.product_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = colors.text,
            fontWeight = FontWeight.Bold,
            style = typography.header,
        )
        // Modifier order matters here: padding comes before background, so the 16 dp side margins
        // and 12 dp top gap stay outside the card and outside the click area; clip comes before
        // xdClickable, so anything the click modifier draws is kept within the rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp)
                .background(
                    color = colors.surface,
                    shape = shape,
                )
                .clip(
                    shape = shape,
                )
                .xdClickable({
                    onDescriptionClick(item)
                }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all row width left after the 40 dp icon, so long text
            // wraps and ellipsizes instead of pushing the icon off.
            Text(
                text = item.productDescriptionHtml,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
                color = colors.text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 6,
                style = typography.body,
            )
            XDIcon(
                modifier = Modifier
                    .width(40.dp),
                icon = XDResources.Icon.ArrowRight24,
            )
        }
    }
}

@Composable
@MethodMarker
fun ProductDescriptionPreview() {
    ProductDescription(
        item = ProductDescriptionItem(
            productDescriptionHtml = """
                Oto najpotężniejszy notebook od Apple. Stworzony dla twórców. Ma niesamowity wyświetlacz Retina o przekątnej 16 cali, superszybki procesor, grafikę nowej generacji, najpojemniejszą baterię w historii MacBooka Pro, nową klawiaturę Magic Keyboard i olbrzymią pamięć masową.
            """.trimIndent(),
        ),
        onDescriptionClick = { },
    )
}
