/*
 * Supplies Compose previews with one value per alert variant, so a preview taking an
 * XDAlert.Variant parameter is drawn once for each of the five listed.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import pl.velvirix.ui.XDAlert

private class AlertVariantsProvider : PreviewParameterProvider<XDAlert.Variant> {

    /**
     * A variant shows up in previews only once it is listed here.
     */
    private val variants = sequenceOf(
        XDAlert.Variant.Default,
        XDAlert.Variant.Success,
        XDAlert.Variant.Info,
        XDAlert.Variant.Danger,
        XDAlert.Variant.Warning,
    )

    override val values: Sequence<XDAlert.Variant>
        get() = variants
}
