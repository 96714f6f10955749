/*
 * Draws a rounded, bordered text chip whose height, corner radius, side padding and text metrics
 * all come from the chosen size. A pressed flag, set only by the tap detector, picks the
 * background, border and text colors. When highlighted is true or no action is given, no pointer
 * handling is attached, so the colors never change. The text also serves as the content
 * description.
 */
package pl.velvirix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.semantics.contentDescription

@Composable
public fun XDProductMark(
    text: String,
    modifier: Modifier = Modifier,
    size: XDProductMark.Size = XDProductMark.Size.Medium,
    highlighted: Boolean = false,
    action: (() -> Unit)? = null
) {
    // Changed only inside the press handler, so it stays false whenever no handler is attached.
    var isBeingClicked by remember { mutableStateOf(false) }

    // Lets the long-lived gesture coroutine call whatever action came with the latest composition.
    val currentAction by rememberUpdatedState(action)

    // The pressed look lasts while the pointer is held; the latest action runs on release.
    val actionModifier = if (currentAction != null && !highlighted) {
        // Keyed on Unit, so the detector is not restarted when the action changes; it reads
        // currentAction instead.
        Modifier.pointerInput(Unit) {
            detectTapGestures(
                onPress = {
                    isBeingClicked = true
                    try {
                        // Suspends until the pointer lifts. If the gesture is cancelled it throws,
                        // so the action is skipped while finally still clears the pressed state.
                        awaitRelease()
                        currentAction!!()
                    } finally {
                        isBeingClicked = false
                    }
                }
            )
        }
    } else Modifier

    val cornerRadius = size.cornerRadius

    // Only the pressed flag affects the background; a highlighted chip keeps White because it has
    // no press handler.
    val backgroundColor = when {
        isBeingClicked -> XDResources.Color.Neutral100
        else -> XDResources.Color.White
    }

    // Highlighted is checked before pressed, so highlighted=true gives Neutral300 whatever the
    // press state.
    val borderColor = when {
        highlighted -> XDResources.Color.Neutral300
        isBeingClicked -> XDResources.Color.Neutral900
        else -> XDResources.Color.Neutral400
    }

    val textColor = when {
        highlighted -> XDResources.Color.Neutral500
        isBeingClicked -> XDResources.Color.Neutral900
        else -> XDResources.Color.Neutral700
    }

    // The same rounded shape clips, fills and strokes, so the background and the 1 dp border share
    // corners; padding comes last, so it insets only the text.
    Box(
        modifier = modifier
            .semantics { contentDescription = text }
            .height(size.height.dp)
            .then(actionModifier)
            .clip(RoundedCornerShape(dimensionResource(cornerRadius.resId)))
            .background(colorResource(backgroundColor.resId), RoundedCornerShape(dimensionResource(cornerRadius.resId)))
            .border(
                BorderStroke(1.dp, colorResource(borderColor.resId)),
                RoundedCornerShape(dimensionResource(cornerRadius.resId))
            )
            .padding(horizontal = size.sidePadding.dp),
        contentAlignment = Alignment.Center
    ) {
        // Font size and line height are read as dimension resources, and their numeric value is
        // reused as sp.
        Text(
            text = text,
            style = TextStyle(
                color = colorResource(textColor.resId),
                fontSize = dimensionResource(size.typography.fontSizeRes).value.sp,
                lineHeight = dimensionResource(size.typography.lineHeightRes).value.sp,
            )
        )
    }
}

@Composable
private fun XDProductMarkPreview(
    text: String = "XDProductMark",
    size: XDProductMark.Size = XDProductMark.Size.Medium,
    highlighted: Boolean = false,
) {
    XDProductMark(
        text = text,
        size = size,
        highlighted = highlighted,
        action = { }
    )
}
