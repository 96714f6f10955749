/*
 * Draws one specification row as two Android text views inside a Compose Row, with the name in the
 * narrower left column and the values in the wider right one. In each AndroidView, the factory
 * sets fixed styling once. The update lambda then rebuilds text and click handling from the
 * current item, so the views stay in step when the item or callbacks change. A described name
 * makes the whole left view clickable, while each described value gets its own tappable span. A
 * private preview renders sample data.
 */
package pl.velvirix.feature.product.specification.composables

import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import pl.velvirix.lib_ui_common.ClickableLinkSpan
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.dpToComposePx
import pl.velvirix.ui.widget.DottedUnderlineTextView
import android.text.SpannableStringBuilder
import androidx.core.text.inSpans
import app.text.NEW_LINE

/**
 * Shows a feature row: its [FeatureItem.name], which is underlined with dots and handled
 * by [onFeatureNameClick] when it has a description, and its list of values, of which
 * those with a description are underlined with dots and handled by [onFeatureValueClick].
 */
@Composable
fun Feature(
    item: FeatureItem,
    onFeatureNameClick: (FeatureItem) -> Unit,
    onFeatureValueClick: (FeatureItem.FeatureValue) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Taken from the composition so the update lambda can resolve the deferrable name into plain
    // text.
    val context = LocalContext.current
    // View.setPadding takes pixels, so the 16 dp inset is converted once and shared by both views.
    val paddingPx = 16.dp.dpToComposePx().toInt()
    // The minimum height of 48 dp keeps short rows at least that tall, and centring aligns the two
    // columns when their line counts differ.
    Row(
        modifier = modifier.heightIn(min = 48.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AndroidView(
            factory = { viewContext ->
                DottedUnderlineTextView(viewContext).apply {
                    setTextColorRes(XDResources.Color.Neutral700)
                    applyTypography(XDResources.Typography.FontSizeS)
                    setTypeface(Typeface.DEFAULT_BOLD)
                    // There is no end padding, because the spacer supplies the gap; the value view
                    // mirrors this by leaving out its start padding.
                    setPadding(paddingPx, paddingPx, 0, paddingPx)
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.weight(1f),
            update = { featureNameTextView ->
                val label = item.name.resolve(context)
                if (item.hasDescription) {
                    with(featureNameTextView) {
                        // The annotation span covers the whole label, so the dotted underline
                        // spans the full name, and taps anywhere on the view report the item.
                        text = SpannableStringBuilder().inSpans(DottedUnderlineTextView.createAnnotation()) { append(label) }
                        setOnClickListener {
                            onFeatureNameClick(item)
                        }
                    }
                } else {
                    featureNameTextView.text = label
                    // Views are reused across updates, so the listener must be cleared, or a
                    // previously described item would keep its click handler.
                    featureNameTextView.setOnClickListener(null)
                }
            }
        )
        HorizontalSpacer(16.dp)
        // Weights of 2 against 1 give the values two thirds of the width left after the spacer.
        AndroidView(
            factory = { viewContext ->
                DottedUnderlineTextView(viewContext).apply {
                    setTextColorRes(XDResources.Color.Neutral700)
                    applyTypography(XDResources.Typography.FontSizeS)
                    setPadding(0, paddingPx, paddingPx, paddingPx)
                    // This movement method sends taps inside ClickableLinkSpan ranges to their
                    // handlers; without it the value spans would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            },
            modifier = Modifier.weight(2f),
            update = { textView ->
                val spannedText = SpannableStringBuilder()
                item.featureValues.forEachIndexed { index, value ->
                    if (value.hasDescription) {
                        // Each described value gets its own span that captures that value, so a
                        // tap reports exactly which value was pressed.
                        spannedText.inSpans(
                            ClickableLinkSpan(false) {
                                onFeatureValueClick(value)
                            },
                            DottedUnderlineTextView.createAnnotation()
                        ) { append(value.value) }
                    } else {
                        spannedText.append(value.value)
                    }
                    // A newline goes only between values, so ["A", "B"] becomes "A\nB" with no
                    // trailing break, and an empty list leaves the view blank.
                    if (index < item.featureValues.lastIndex) {
                        spannedText.append(String.NEW_LINE)
                    }
                }
                textView.text = spannedText
            }
        )
    }
}

/**
 * The sample has a described name, one plain value and one described value, so the preview shows
 * both underline cases.
 */
@MethodMarker
@Composable
private fun FeaturePreview() {
    Feature(
        FeatureItem(
            name = "Procesor".toDeferrableString(),
            hasDescription = true,
            featureValues = listOf(
                FeatureItem.FeatureValue(
                    value = "Intel Atom x86 1,2 GHz",
                    hasDescription = false
                ),
                FeatureItem.FeatureValue(
                    value = "L2 cache: 4KB",
                    hasDescription = true,
                )
            )
        ),
        onFeatureNameClick = {},
        onFeatureValueClick = {},
    )
}
