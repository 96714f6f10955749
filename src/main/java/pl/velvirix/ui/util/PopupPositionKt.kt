/*
 * Computes where a popup should go. The anchor helpers turn a Compose layout or a View into a
 * PopupAnchorPoint at its bottom-right corner, moved down by bottomOffset.
 * getCorrectedPopupPosition then turns that point into an IntOffset that keeps the popup within
 * the given horizontal and vertical margins of the window.
 */
package pl.velvirix.ui.util

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.layout.positionInWindow

fun PopupAnchorPoint.getCorrectedPopupPosition(
    popupHorizontalOffsetPx: Int,
    popupVerticalOffsetPx: Int,
    windowSize: IntSize,
    popupContentSize: IntSize,
): IntOffset {
    // The popup ends at the anchor's x and opens below its y; it is kept inside the window
    // margins, and falls back to the margin itself when it would start before it.
    val leftAlignedX = x - popupContentSize.width
    // Example: window width 1080, margin 16, popup width 300. Anchor x 1000 gives 700, and 700 +
    // 300 does not pass 1064, so x is 700; anchor x 200 gives -100, below the margin, so x is 16.
    val correctedX =
        if (leftAlignedX >= popupHorizontalOffsetPx) {
            if (popupContentSize.width + leftAlignedX > windowSize.width - popupHorizontalOffsetPx) {
                windowSize.width -
                        popupHorizontalOffsetPx -
                        popupContentSize.width
            } else {
                leftAlignedX
            }
        } else {
            popupHorizontalOffsetPx
        }

    // Example: window height 1920, margin 16, popup height 400, y 1700: 2100 passes 1904, so y
    // becomes 1504, putting the popup's bottom on the margin.
    val correctedY =
        if (y >= popupVerticalOffsetPx) {
            if (y + popupContentSize.height > windowSize.height -
                popupVerticalOffsetPx
            ) {
                windowSize.height -
                        popupVerticalOffsetPx -
                        popupContentSize.height
            } else {
                y
            }
        } else {
            popupVerticalOffsetPx
        }

    return IntOffset(
        correctedX,
        correctedY
    )
}

/**
 * Reads positionInWindow twice and truncates each coordinate toward zero before adding the size
 * and the offset.
 */
internal fun LayoutCoordinates.getLayoutAnchorPoint(bottomOffset: Int): PopupAnchorPoint =
    PopupAnchorPoint(
        (positionInWindow().x.toInt() + size.width),
        (positionInWindow().y.toInt() + size.height + bottomOffset)
    )

internal fun View?.getViewAnchorPoint(bottomOffset: Int): PopupAnchorPoint {
    this?.let {
        val position = it.getScreenPosition()
        return PopupAnchorPoint(
            (position.x + it.measuredWidth),
            (position.y + it.measuredHeight + bottomOffset)
        )
    }
    // A null view yields the point (0, 0).
    return PopupAnchorPoint(0, 0)
}
