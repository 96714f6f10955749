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
import pl.velvirix.lib_ui_common.extensions.setXdTextColor
import pl.velvirix.lib_ui_common.extensions.setXdTypography
import pl.velvirix.ui.CheckboxIcon
import pl.velvirix.ui.XDCheckboxIcon
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.simpleClickable
import pl.velvirix.ui.xdClickable

@Composable
fun Checkbox(item: CheckboxItem, listener: CallbackHolder.Callbacks, modifier: Modifier = Modifier) {
    // The caller's modifier is chained after background and click, so any padding it adds lies
    // inside the tinted, clickable area.
    Row(
        modifier = Modifier
            .background(XDThemeValues.colors.backgroundPrimary)
            .xdClickable(onClick = {
                listener.onClose(item)
            })
            .then(modifier)
    ) {
        val context = LocalContext.current
        // Error takes precedence over the checked flag, so a checked item with the required-error
        // flag still draws the Error state.
        CheckboxIcon(
            state = if (item.showRequiredErrorValue) XDCheckboxIcon.State.Error else if (item.isCheckedValue) XDCheckboxIcon.State.Selected else XDCheckboxIcon.State.Unselected,
            iconSize = XDCheckboxIcon.IconSize.M
        )
        XDSpacer(8.dp)
        Column(
            modifier = Modifier
                .weight(1f)
                .animateContentSize(tween(100, easing = LinearEasing))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                HtmlText(
                    htmlString = item.textValue.resolve(context),
                    onMessage = {
                        listener.onMessage(it)
                    },
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(top = 2.dp),
                    textViewSetup = { textView ->
                        textView.setTypeface(null, if (item.isTextBoldedValue) Typeface.BOLD else Typeface.NORMAL)
                        textView.setXdTextColor(XDResources.Color.Neutral900)
                        textView.setXdTypography(XDResources.Typography.FontSizeS)
                    },
                    // Releasing a touch on the text toggles the checkbox like a click on the row
                    onTouch = { motionEvent: MotionEvent, _: Boolean ->
                        if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                            listener.onClose(item)
                        }
                    }
                )
                // The info icon reports onNavigate, not the row's onClose callback.
                if (item.showInfoButtonValue) {
                    XDSpacer(8.dp)
                    XDIcon(
                        modifier = Modifier.simpleClickable {
                            listener.onNavigate(item)
                        },
                        icon = XDResources.Icon.InfoCircle24,
                        tint = XDThemeValues.colors.accent
                    )
                }
            }
            // Resolved once and reused by both blocks below; a null or empty description hides
            // both the expand toggle and the description text.
            val description = item.descriptionTextValue?.resolve(context)
            // The expand or collapse toggle appears only for expandable items that have a
            // description.
            if (!description.isNullOrEmpty() && item.isExpandableValue) {
                val label = stringResource(
                    if (item.isExpandedValue) R.string.checkbox_collapse else R.string.checkbox_expand
                )
                // Rotates the arrow between 0 and 180 degrees over the same 100 ms linear tween as
                // the column's size animation, so both finish together.
                val arrowRotation by animateFloatAsState(
                    if (item.isExpandedValue) 180f else 0f,
                    tween(100, easing = LinearEasing)
                )
                Row(
                    modifier = Modifier
                        .simpleClickable {
                            listener.onOpen(item)
                        }
                        .padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = label,
                        modifier = Modifier.animateContentSize(tween(100, easing = LinearEasing)),
                        color = XDThemeValues.colors.accent,
                        style = XDThemeValues.typography.labelS
                    )
                    XDSpacer(4.dp)
                    XDIcon(
                        modifier = Modifier.rotate(arrowRotation),
                        icon = XDResources.Icon.ArrowDown20,
                        tint = XDThemeValues.colors.accent
                    )
                }
            }
            // Non-expandable items always show their description; expandable ones show it only
            // while expanded.
            if (!description.isNullOrEmpty() && (!item.isExpandableValue || item.isExpandedValue)) {
                XDSpacer(4.dp)
                Text(
                    text = description,
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.bodyS
                )
            }
            // Shown below the description, together with the Error icon state.
            if (item.showRequiredErrorValue) {
                XDSpacer(4.dp)
                Text(
                    text = stringResource(R.string.checkbox_required_error),
                    color = XDThemeValues.colors.textError,
                    style = XDThemeValues.typography.bodyS
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun CheckboxPreview() {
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
