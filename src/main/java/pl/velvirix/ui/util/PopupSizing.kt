/*
 * Derives popup size limits in pixels from a mutable XDTargetSize and the implementer's minWidth
 * and minHeight, converting dp values with dpToPxInt. A Fill dimension gives a zero inset or just
 * the minimum, while a Fixed one is compared against the minimum.
 */
package pl.velvirix.ui.util

import android.content.Context
import pl.velvirix.ui.XDTargetSize
import pl.velvirix.ui.XDTargetSize.Size

interface PopupSizing {
    val minWidth: Int
    val minHeight: Int
    var targetSize: XDTargetSize

    /**
     * For a Fixed width the inset is half of how far the target exceeds minWidth, otherwise 0: if
     * dpToPxInt gives 96 and minWidth is 40, the inset is 28.
     */
    fun getHorizontalInset(context: Context): Int = targetSize.width.run {
        when (this) {
            is Size.Fill -> 0
            is Size.Fixed -> minWidth
                .let { context.dpToPxInt(this@run.value).takeIf { width -> width > it }?.minus(it) }
                ?.div(2) ?: 0
        }
    }

    fun getMaxHeight(context: Context): Int = targetSize.height.run {
        when (this) {
            is Size.Fill -> minHeight
            is Size.Fixed -> maxOf(context.dpToPxInt(value), minHeight)
        }
    }

    fun getMaxWidth(context: Context): Int = targetSize.width.run {
        when (this) {
            is Size.Fill -> minWidth
            is Size.Fixed -> maxOf(context.dpToPxInt(value), minWidth)
        }
    }

    /**
     * Uses the target height and minHeight, computing the same half-difference as
     * getHorizontalInset.
     */
    fun getDefaultWidth(context: Context): Int = targetSize.height.run {
        when (this) {
            is Size.Fill -> 0
            is Size.Fixed -> minHeight
                .let { context.dpToPxInt(this@run.value).takeIf { height -> height > it }?.minus(it) }
                ?.div(2) ?: 0
        }
    }
}
