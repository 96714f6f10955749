/*
 * Renders an insurance notice as a warning-type helper that shows the item's insurance name, with
 * a sample preview.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CyberInsuranceNotice(item: CyberInsuranceNoticeItem, modifier: Modifier = Modifier) {
    // The caller's modifier is passed straight through to the helper.
    XDHelper(
        message = item.insuranceName,
        type = XDHelper.Type.Warning,
        modifier = modifier
    )
}

@MethodMarker
@Composable
private fun CyberInsuranceNoticePreview() {
    CyberInsuranceNotice(CyberInsuranceNoticeItem("Ochrona od cyberataku"))
}
