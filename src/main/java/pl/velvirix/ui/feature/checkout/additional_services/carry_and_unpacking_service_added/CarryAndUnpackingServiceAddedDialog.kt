/*
 * Renders drawer content confirming that the carry-and-unpacking service was added: an info icon
 * next to a description whose two service names are italicised, then a full-width button in the
 * invisible variant. The description is formatted from string resources with both names inserted.
 * The first occurrence of each name is then found in that text and styled. The button only calls
 * onClose.
 */
package pl.velvirix.ui.feature.checkout.additional_services.carry_and_unpacking_service_added

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CarryAndUnpackingServiceAddedDialog(
    correlatedServiceName: String,
    onClose: () -> Unit,
) {
    // All content goes into the shared DrawerContent container, which this composable uses only
    // through its content slot.
    DrawerContent(content = {
        Column(
            modifier = Modifier
                .padding(start = 24.dp, end = 24.dp, bottom = 8.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                XDIcon(
                    icon = XDResources.Icon.InfoCircle24,
                    tint = XDThemeValues.colors.iconDefault
                )
                XDSpacer(12.dp)
                // Resolved separately so the same text can serve as a format argument and as the
                // string searched for below.
                val justServiceInBold = stringResource(id = R.string.carry_and_unpacking_service_name)
                val justServiceInBoldFullText = stringResource(
                    id = R.string.carry_and_unpacking_service_added_description,
                    justServiceInBold,
                    correlatedServiceName
                )
                // indexOf gives the first match of each name in the formatted text. For example,
                // with the resource name "Carry" and the text "Carry added to Disk setup", the
                // first span covers 0 until 5 and the second, for "Disk setup", covers 15 until
                // 25.
                val startIndexJustService = justServiceInBoldFullText.indexOf(justServiceInBold)
                val startIndexParentService = justServiceInBoldFullText.indexOf(correlatedServiceName)
                // Both service names are styled in place within the full formatted description
                val annotatedJustServiceInBoldFullText = AnnotatedString(
                    text = justServiceInBoldFullText,
                    spanStyles = listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            startIndexJustService,
                            startIndexJustService + justServiceInBold.length
                        ),
                        AnnotatedString.Range(
                            SpanStyle(fontStyle = FontStyle.Italic),
                            startIndexParentService,
                            startIndexParentService + correlatedServiceName.length
                        )
                    )
                )
                // weight(1f) gives the text all the row width left after the icon and the 12 dp
                // spacer, so long names wrap inside the row. The semi-bold weight applies to the
                // whole text, and the italic spans sit on top of it.
                Text(
                    text = annotatedJustServiceInBoldFullText,
                    modifier = Modifier.weight(1f),
                    color = XDThemeValues.colors.textDefault,
                    style = XDThemeValues.typography.l.copy(fontWeight = FontWeight.SemiBold)
                )
            }
            XDSpacer(8.dp)
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Closing is left to the caller through onClose. The dialog keeps no state of its
                // own.
                xdButton(
                    text = stringResource(id = R.string.carry_and_unpacking_service_added_button),
                    onClick = onClose,
                    modifier = Modifier.fillMaxWidth(),
                    variant = XDButton.Variant.Invisible
                )
            }
        }
    })
}

@MethodMarker
@Composable
private fun CarryAndUnpackingServiceAddedDialogPreview() {
    // Sample with a long correlated service name and a no-op close handler.
    CarryAndUnpackingServiceAddedDialog(
        correlatedServiceName = "Instalacja systemu operacyjnego + montaż dysku HDD lub SSD",
        onClose = {}
    )
}
