/*
 * Draws a section header by hosting a DottedUnderlineTextView in Compose. The factory styles the
 * view once when it is created, and update then sets the text and click listener from the current
 * item each time it runs. Only headers with a description get the annotated text and a click
 * listener.
 */
package pl.velvirix.lib_ui_common.delegate

import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import android.graphics.Typeface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setBackgroundColorRes
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.util.dpToPxInt
import pl.velvirix.ui.widget.DottedUnderlineTextView

@Composable
fun NavigationHeader(
    item: NavigationHeaderItem,
    modifier: Modifier = Modifier,
    color: XDResources.Color = XDResources.Color.Neutral50,
    onClick: ((item: NavigationHeaderItem) -> Unit)? = null
) {
    // The color is read only in the factory, so it applies when the view is created, while item
    // and onClick are reapplied in update.
    AndroidView(
        modifier = modifier
            .fillMaxWidth(),
        factory = { context ->
            DottedUnderlineTextView(
                context
            ).apply {
                setBackgroundColorRes(color)
                setTextColorRes(XDResources.Color.Neutral900)
                applyTypography(XDResources.Typography.FontSizeS)
                typeface = Typeface.DEFAULT_BOLD
                // The padding is 16 dp on both sides, 12 dp on top and 4 dp at the bottom,
                // converted to whole pixels for the View API.
                setPadding(
                    context.dpToPxInt(16),
                    context.dpToPxInt(12),
                    context.dpToPxInt(16),
                    context.dpToPxInt(4)
                )
            }
        },
        update = {
            if (item.hasDescription) {
                // Descriptive headers get the dotted underline and react to clicks
                it.text = buildSpannedString {
                    // One span from createAnnotation covers the whole resolved text.
                    inSpans(DottedUnderlineTextView.createAnnotation()) { append(item.text.resolve(it.context)) }
                }
                // The listener is set even when onClick is null, in which case a tap does nothing.
                it.setOnClickListener { onClick?.invoke(item) }
            } else {
                it.text = item.text.resolve(it.context)
                // The same view is reused across updates, so clearing the listener stops a header
                // that lost its description from keeping the old click handler.
                it.setOnClickListener(null)
            }
        }
    )
}

/**
 * Shows a header with fixed text for the given hasDescription flag, with the default color and no
 * click callback.
 */
@MethodMarkerSecondary
@Composable
private fun NavigationHeaderPreview(hasDescription: Boolean) {
    NavigationHeader(
        item = NavigationHeaderItem(
            text = "NavigationHeader".toDeferrableString(),
            hasDescription = hasDescription
        )
    )
}
