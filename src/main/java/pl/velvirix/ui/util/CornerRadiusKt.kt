/*
 * In a dark theme, gives the view a rounded look: a solid fixed-color background and a fixed-color
 * foreground layer, both built as GradientDrawables. Both use the corner radius read from the
 * Radius dimension resource, and an outline of the same radius with clipping turned on. In any
 * other theme only the background is removed, through setBackgroundResource(0).
 */
package pl.velvirix.ui.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewOutlineProvider
import pl.velvirix.ui.XDResources

fun View.applyCornerRadius(cornerRadius: XDResources.Radius = XDResources.Radius.Radius8) {
    if (context.isDarkTheme()) {
        val backgroundColor = Color.parseColor("#ffffff")
        val foregroundColor = Color.parseColor("#0a000000")
        val radius =
            context.resources.getDimensionPixelSize(cornerRadius.resId).toFloat()

        val background = GradientDrawable()
        background.setColor(ColorStateList.valueOf(backgroundColor))
        background.cornerRadius = radius
        setBackground(background)

        val foreground = GradientDrawable()
        foreground.setColor(ColorStateList.valueOf(foregroundColor))
        foreground.cornerRadius = radius
        setForeground(foreground)

        // The outline is computed from measuredWidth and measuredHeight each time the view asks
        // for it, so it follows later size changes, while the radius stays as captured here.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.measuredWidth, view.measuredHeight, radius)
            }
        }

        clipToOutline = true
    } else {
        setBackgroundResource(0)
    }
}
