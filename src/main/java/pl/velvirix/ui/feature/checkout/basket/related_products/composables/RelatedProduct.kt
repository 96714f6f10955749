/*
 * Renders one related product in the basket as an icon and title row above a tappable checkbox row
 * with the subtitle. The composable keeps no state of its own. It reads the checked flag from the
 * item and reports taps through onCheckboxClick, so the checkbox only changes when the caller
 * recomposes it with an updated item.
 */
package pl.velvirix.ui.feature.checkout.basket.related_products.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
fun RelatedProduct(item: RelatedProductItem, onCheckboxClick: (item: RelatedProductItem) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The same placeholder drawable is shown while the icon loads and when loading fails.
            AsyncImage(
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                model = ImageRequest.Builder(LocalContext.current).data(item.readIconUrl()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).build()
            )
            Composables.spacer(8.dp)
            // Weight 1f gives the title the width left over after the 24dp icon and the 8dp
            // spacer. The Int.MAX_VALUE line limit lets the title wrap instead of being cut off.
            Text(maxLines = Int.MAX_VALUE, color = XDThemeValues.color.textPrimary, modifier = Modifier.weight(1.0f), style = XDThemeValues.typography.body, text = item.readTitle())
        }
        Composables.spacer(12.dp)
        // Only this lower row is clickable, so tapping the icon or title does nothing. The
        // unchanged item is handed back, leaving the toggle to the caller.
        Row(modifier = Modifier.fillMaxWidth().clickableWithRipple(onClick = { onCheckboxClick(item) }), verticalAlignment = Alignment.CenterVertically) {
            // readChecked true shows Selected and false shows Unselected; initiallySelected plays
            // no part in the drawn state.
            XDCheckboxIcon(state = if (item.readChecked()) {
                XDCheckboxIcon.State.Selected
            } else {
                XDCheckboxIcon.State.Unselected
            })
            Composables.spacer(8.dp)
            Text(maxLines = Int.MAX_VALUE, color = XDThemeValues.color.textSecondary, modifier = Modifier.weight(1.0f), style = XDThemeValues.typography.body, text = item.readSubtitle())
        }
    }
}

@Composable
@MethodMarker
private fun RelatedProductPreview() {
    // The preview uses a null icon URL and a checked item whose initiallySelected is false.
    RelatedProduct(
        item = RelatedProductItem("Szamszung S69", "Z dodatkowym ubezpieczeniem od rzucania telefonem o ścianę", null, true, "code", false),
        onCheckboxClick = {})
}
