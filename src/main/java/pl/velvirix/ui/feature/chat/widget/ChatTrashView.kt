/*
 * Trash drop target for chat: the icon is spring-scaled down to half size and back, shifted by
 * translation offsets, and queried for its on-screen position. The center comes from
 * getTrashFabPosition plus half the icon's measured size, so it is only meaningful after layout.
 */
package pl.velvirix.ui.feature.chat.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import databinding.ChatTrashViewBinding
import pl.velvirix.ui.util.getScreenPosition

class ChatTrashView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val TRANSLATION_SCALE = 100
    }

    /**
     * Inflating with this view as parent places the layout's views directly inside ChatTrashView.
     */
    private val binding: ChatTrashViewBinding = ChatTrashViewBinding.inflate(LayoutInflater.from(context), this)

    fun shrinkTrashIcon() {
        // X and Y get separate springs toward 0.5.
        SpringAnimation(binding.icon, DynamicAnimation.SCALE_X, 0.5f).start()
        SpringAnimation(binding.icon, DynamicAnimation.SCALE_Y, 0.5f).start()
    }

    fun getTrashFabCenter(): Pair<Int, Int> {
        val position = getTrashFabPosition()
        // For example, an icon at (100, 200) measuring 48×48 gives a center of (124, 224).
        return Pair(
            position.x + binding.icon.measuredWidth / 2,
            position.y + binding.icon.measuredHeight / 2
        )
    }

    fun getTrashFabPosition(): Point {
        val stationaryBinPosition = binding.icon.getScreenPosition()
        return Point(stationaryBinPosition.x, stationaryBinPosition.y)
    }

    fun resetTrashIcon() {
        SpringAnimation(binding.icon, DynamicAnimation.SCALE_X, 1f).start()
        SpringAnimation(binding.icon, DynamicAnimation.SCALE_Y, 1f).start()
    }

    // Offsets are fractions of TRANSLATION_SCALE pixels.
    fun moveTrashIcon(x: Float, y: Float){
        binding.icon.apply {
            // For example, x = 0.3 moves the icon 30 px right.
            translationX = x * TRANSLATION_SCALE
            translationY = y * TRANSLATION_SCALE
        }
    }

    fun resetTrashIconPosition() {
        binding.icon.apply {
            translationX = 0f
            translationY = 0f
        }
    }
}
