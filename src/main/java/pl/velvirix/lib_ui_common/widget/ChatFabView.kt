package pl.velvirix.lib_ui_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ChatFabBinding
import pl.velvirix.lib_ui_common.extensions.setTextColorRes
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.dpToPxInt
import pl.velvirix.ui.util.isDarkTheme

/**
 * Chat button with a rounded, ripple-backed face, an unread-count badge and a typing animation.
 * Colours switch with the dark theme.
 */
class ChatFabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ChatFabBinding.inflate(LayoutInflater.from(context), this)

    init {
        // One drawable supplies both the visible background and the outline shape of the root, so
        // its shadow follows the rounded corners.
        val fabBackgroundDrawable = FabBackgroundDrawable(context)
        binding.root.outlineProvider = fabBackgroundDrawable.outlineProvider
        binding.fabBackground.background =
            RippleDrawable(
                ColorStateList.valueOf(
                    context.getColor(
                        if (context.isDarkTheme()) XDResources.Color.Neutral500.resId else XDResources.Color.Neutral100.resId
                    )
                ),
                fabBackgroundDrawable,
                null
            )
        binding.messageCount.setTextColorRes(
            if (context.isDarkTheme()) XDResources.Color.Black else XDResources.Color.White
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebuilt on every size change because the oval uses the w and h captured here.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(paddingLeft, paddingTop, w - paddingLeft - paddingRight, h - paddingTop - paddingBottom)
            }
        }
    }

    fun setTyping(typing: Boolean) {
        // The isAnimating check stops repeated true calls from running playAnimation and loop(true)
        // again. A false call always runs loop(false).
        if (typing && !binding.typingAnimation.isAnimating) {
            binding.typingAnimation.playAnimation()
            binding.typingAnimation.loop(true)
        }
        if (!typing) {
            binding.typingAnimation.loop(false)
        }
    }

    fun setUnreadMessageCount(count: Int) {
        // Zero or negative hides the badge. The text is still set and is not capped, so 120 shows
        // as "120".
        binding.messageCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.messageCount.text = count.toString()
    }

    private class FabBackgroundDrawable(private val context: Context) : Drawable() {

        /**
         * Resolved on first use, at the first draw or outline request.
         */
        private val radius: Float by lazy {
            context.resources.getDimensionPixelSize(XDResources.Radius.Radius100.resId).toFloat()
        }

        private val borderPaint = Paint().apply {
            color = context.getColor(XDResources.Color.Neutral300.resId)
            // A 1 dp stroke rounded to whole pixels.
            strokeWidth = context.dpToPxInt(1).toFloat()
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        private val fillPaint = Paint().apply {
            color = context.getColor(if (context.isDarkTheme()) XDResources.Color.Neutral100.resId else XDResources.Color.White.resId)
            style = Paint.Style.FILL
            isAntiAlias = true
        }

        val outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, radius)
            }
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRoundRect(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.width().toFloat(),
                bounds.height().toFloat(),
                radius,
                radius,
                fillPaint
            )
            // The stroke is centred on its path. Insetting by 0.5 dp, half the 1 dp stroke, keeps
            // the border inside the bounds.
            if (context.isDarkTheme()) {
                val borderWidth = context.dpToPx(0.5f).toFloat()
                canvas.drawRoundRect(
                    bounds.left.toFloat() + borderWidth,
                    bounds.top + borderWidth,
                    bounds.width() - borderWidth,
                    bounds.height() - borderWidth,
                    radius,
                    radius,
                    borderPaint
                )
            }
        }

        /**
         * Alpha and colour filters are ignored. The drawable reports translucent because its
         * rounded corners leave pixels uncovered.
         */
        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(colorFilter: ColorFilter?) {}
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

}
