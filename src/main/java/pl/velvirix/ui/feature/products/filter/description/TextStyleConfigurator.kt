/*
 * Styling hook that HtmlText calls with its TextView: it sets the Neutral900 text color and the
 * FontSizeS typography, so the description uses the design system's small neutral text style.
 */
package pl.velvirix.ui.feature.products.filter.description

import android.widget.TextView
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.ui.XDResources

internal object TextStyleConfigurator : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.setTextColorRes(XDResources.Color.Neutral900)
        view.applyTypography(XDResources.Typography.FontSizeS)
    }
}
