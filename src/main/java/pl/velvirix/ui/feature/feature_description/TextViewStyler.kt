/*
 * Styles the TextView that renders the HTML description using shared app resources.
 */
package pl.velvirix.ui.feature.feature_description

import android.widget.TextView
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.ui.XDResources

internal object TextViewStyler : (TextView) -> Unit {
    override fun invoke(p1: TextView) {
        // Sets the neutral text colour first, then applies the small font size typography.
        p1.setTextColorRes(XDResources.Color.Neutral900)
        p1.applyTypography(XDResources.Typography.FontSizeS)
    }
}
