/*
 * Draws one checkbox row from a CheckboxItem and hands every user action to a
 * CallbackHolder.Callbacks listener. The composable keeps no state of its own. The caller must
 * supply a new item with changed flags (checked, expanded, error) and recompose before anything on
 * screen changes. Taps on the row or on the text go to onClose, links in the text to onMessage,
 * the info icon to onNavigate and the expand control to onOpen.
 */
package pl.velvirix.lib_composables

import android.graphics.Typeface
import android.view.MotionEvent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.HtmlText
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.lib_ui_common.extensions.applyTypography
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdClickable

@Composable
fun Checkbox(item: CheckboxItem, listener: CallbackHolder.Callbacks, modifier: Modifier = Modifier) {
    // Background and click handling come before the caller's modifier in the chain, so any padding
    // the caller passes lies inside the coloured, clickable area.
    Row(
        modifier = Modifier
            .background(XDThemeValues.colors.backgroundPrimary)
            .xdClickable(onClick = {
                listener.onClose(item)
            })
            .then(modifier)
    ) {
        val context = LocalContext.current
        // The error state wins over the checked state: with showRequiredError and isChecked both
        // true, the icon shows Error.
        XDCheckboxIcon(
            state = if (item.showRequiredError) XDCheckboxIcon.State.Error else if (item.isChecked) XDCheckboxIcon.State.Selected else XDCheckboxIcon.State.Unselected,
            size = XDCheckboxIcon.IconSize.M
        )
        XDSpacer(8.dp)
        // The weight makes this column take the width left after the icon and the 8dp spacer.
        // animateContentSize eases height changes over 100ms when the description or the error
        // line appears or goes away.
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize(tween(100, easing = LinearEasing))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                // With weight(1f, fill = false), short text keeps only its own width, so the info
                // icon sits right after it. Long text still shrinks to leave room for the icon.
                HtmlText(
                    html = item.text.resolve(context),
                    onLinkClick = {
                        listener.onMessage(it)
                    },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(top = 2.dp),
                    configure = {
                        setTypeface(null, if (item.isTextBolded) Typeface.BOLD else Typeface.NORMAL)
                        setTextColorRes(XDResources.Color.Neutral900)
                        applyTypography(XDResources.Typography.FontSizeS)
                    },
                    // Releasing a touch on the text toggles the checkbox like a click on the row
                    onTouchEvent = { motionEvent: MotionEvent, _: Boolean ->
                        if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                            listener.onClose(item)
                        }
                    }
                )
                // The info icon has its own click handler, so a tap on it reports onNavigate and
                // not the row's onClose.
                if (item.showInfoButton) {
                    XDSpacer(8.dp)
                    XDIcon(
                        modifier = Modifier.xdClickable(onClick = {
                            listener.onNavigate(item)
                        }),
                        icon = XDResources.Icon.InfoCircle24,
                        tint = XDThemeValues.colors.accent
                    )
                }
            }
            // Null and empty descriptions are treated the same way, and either one hides both the
            // expand control and the description text.
            val description = item.descriptionText?.resolve(context)
            // The expand control appears only when there is a description to reveal and the item
            // is expandable.
            if (!description.isNullOrEmpty() && item.isExpandable) {
                val label = stringResource(
                    if (item.isExpanded) R.string.checkbox_collapse else R.string.checkbox_expand
                )
                // The arrow turns 180 degrees when expanded, using the same 100ms linear timing as
                // the column's size animation so both move together.
                val arrowRotation by animateFloatAsState(
                    if (item.isExpanded) 180f else 0f,
                    tween(100, easing = LinearEasing)
                )
                Row(
                    modifier = Modifier
                        .xdClickable(onClick = {
                            listener.onOpen(item)
                        })
                        .padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.animateContentSize(tween(100, easing = LinearEasing)),
                        color = XDThemeValues.colors.accent,
                        style = XDThemeValues.typography.label
                    )
                    XDSpacer(4.dp)
                    XDIcon(
                        modifier = Modifier.rotate(arrowRotation),
                        icon = XDResources.Icon.ArrowDown20,
                        tint = XDThemeValues.colors.accent
                    )
                }
            }
            // A description that is not expandable is always shown. An expandable one is shown
            // only while isExpanded is true. For example, isExpandable false with isExpanded false
            // still shows the text.
            if (!description.isNullOrEmpty() && (!item.isExpandable || item.isExpanded)) {
                XDSpacer(4.dp)
                Text(
                    text = description,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.bodyS
                )
            }
            // The required error message is drawn under the description, and it comes together
            // with the Error icon state chosen above.
            if (item.showRequiredError) {
                XDSpacer(4.dp)
                Text(
                    text = stringResource(R.string.checkbox_required_error),
                    color = XDThemeValues.colors.error,
                    style = XDThemeValues.typography.bodyS
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun CheckboxPreview() {
    // The arguments go to CheckboxItem by position, so their meaning depends on that constructor's
    // parameter order. The text holds an anchor so that link rendering shows in the preview.
    Checkbox(
        item = CheckboxItem(
            deferrableStringOf("text text text text text <a href=\"\">link</a> text text text text"),
            false,
            deferrableStringOf("descriptionText"),
            false,
            true,
            true,
            true,
            true
        ),
        listener = object : CallbackHolder.Callbacks {
            // All callbacks are empty, so taps in the preview have no effect.
            override fun onMessage(uri: String) {
            }

            override fun onNavigate(item: CheckboxItem) {
            }

            override fun onOpen(item: CheckboxItem) {
            }

            override fun onClose(item: CheckboxItem) {
            }
        }
    )
}
