/*
 * Renders one additional service as a column: an image beside a title and description, then a pick
 * button next to the price. Each text is a DeferrableString resolved against the current Context
 * during composition. The hasManyOptions flag steers three choices together: it hides the
 * description's info icon, and it switches the button between a Secondary variant with a plus icon
 * and a Primary variant with a basket icon. Both clicks hand the whole item back to the caller.
 */
package pl.velvirix.ui.feature.checkout.additional_services.core.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_service.model.AdditionalServiceType
import pl.velvirix.lib_ui_common.extensions.loadImageToBuilder
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.composables.TextWithDescriptionIcon
import pl.velvirix.ui.spacer

@Composable
fun AdditionalService(
    item: AdditionalServiceItem,
    modifier: Modifier = Modifier,
    onPickServiceClick: (AdditionalServiceItem) -> Unit,
    onInfoClick: (AdditionalServiceItem) -> Unit
) {
    // The Context is read once so that the image request builder and every
    // DeferrableString.resolve call share it.
    val context = LocalContext.current
    Column(modifier = modifier.padding(vertical = 16.dp)) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            // The same placeholder drawable covers both loading and failure, so the 72 by 60 dp
            // slot shows it instead of a broken image.
            AsyncImage(
                ImageRequest.Builder(context).loadImageToBuilder(item.image)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier.size(72.dp, 60.dp)
            )
            16.dp.spacer()
            // Weight 1f gives the texts all the width left after the 72 dp image and the 16 dp
            // gap.
            Column(modifier = Modifier.weight(1f)) {
                with(XDThemeValues) {
                    Text(item.name.resolve(context), style = typography.title, color = color.textDefault)
                    // The info icon is shown only when hasManyOptions is false.
                    TextWithDescriptionIcon(
                        text = item.description.resolve(context),
                        showInfoIcon = !item.hasManyOptions,
                        icon = XDResources.Icon.InfoCircle20,
                        iconColor = color.iconDefault,
                        color = color.textDefault,
                        style = typography.body,
                        onClick = {
                            onInfoClick(item)
                        }
                    )
                }
            }
        }

        12.dp.spacer()
        // The weighted Box stretches the button over the width that the price text and its 16 dp
        // gap leave free.
        Row(modifier = Modifier.padding(start = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.weight(1f)) {
                // For hasManyOptions true this is Secondary with Plus16; for false it is Primary
                // with BasketAdd24.
                XDButton(
                    text = stringResource(R.string.pick_additional_service),
                    onClick = {
                        onPickServiceClick(item)
                    },
                    modifier = Modifier.fillMaxWidth(),
                    variant = if (item.hasManyOptions) XDButton.Variant.Secondary else XDButton.Variant.Primary,
                    palette = XDThemeValues.colorPalette.brand,
                    icon = if (item.hasManyOptions) XDResources.Icon.Plus16 else XDResources.Icon.BasketAdd24,
                    iconPosition = XDButton.IconPosition.Left
                )
            }
            16.dp.spacer()
            Text(item.price.resolve(context), color = XDThemeValues.color.textDefault, style = XDThemeValues.typography.body)
        }
    }

}

@MethodMarker
@Composable
private fun AdditionalServicePreview() {
        // The sample item sets hasManyOptions to true, so this renders the Secondary button with
        // Plus16 and no info icon, and both callbacks do nothing.
        AdditionalService(
            item = AdditionalServiceItem(
                name = "Usługi dla laptopa".toDeferrableString(),
                description = "Montaż pamięci RAM; Montaż dysku HDD lub SSD; Instalacja systemu".toDeferrableString(),
                image = ImageSource.EmptySource,
                hasManyOptions = true,
                price = "21,37 zł".toDeferrableString(),
                type = AdditionalServiceType.UNKNOWN,
            ),
            onPickServiceClick = { },
            onInfoClick = { }
        )
}
