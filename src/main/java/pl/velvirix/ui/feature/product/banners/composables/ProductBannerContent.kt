package pl.velvirix.ui.feature.product.banners.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdClickable

/**
 * One banner of the product banners screen. index is the banner's position in the product's list;
 * tag carries what the view model needs back on a click.
 */
data class ProductBannerItem(
    val mainText: String,
    val subText: String,
    val imageUrl: String?,
    val index: Int,
    val tag: Any? = null,
)

/**
 * The banner's image (when it has one), its main text and its sub text; a tap anywhere on it is a
 * click on the banner.
 */
@Composable
fun ProductBannerContent(
    item: ProductBannerItem,
    onProductBannerItemClick: (ProductBannerItem) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .xdClickable({ onProductBannerItemClick(item) })
            .padding(16.dp)
    ) {
        if (item.imageUrl != null) {
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp),
                model = item.imageUrl,
                contentDescription = null
            )
            XDSpacer(8.dp)
        }
        Text(
            text = item.mainText,
            color = XDThemeValues.color.textAccent,
            style = XDThemeValues.typography.bodyMedium
        )
        XDSpacer(8.dp)
        Text(
            text = item.subText,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.body
        )
    }
}
