package pl.velvirix.ui.common.util

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.isDarkTheme

object BackgroundDrawableFactory {

    /**
     * Creates background drawable using given arguments
     *
     * @param context android [Context] instance
     * @param color XDResources [Color] instance as background color
     * @param darkColor XDResources [Color] instance as background color in dark theme, default is [color]
     * @param cornerRadius XDResources [Radius] instance as corner radius
     * @param opacity XDResources [Opacity] instance as opacity
     * @return [Drawable] instance adjusted using given arguments
     */
    fun createBackground(
        context: Context,
        color: XDResources.Color,
        darkColor: XDResources.Color = color,
        cornerRadius: XDResources.Radius,
        opacity: XDResources.Opacity = XDResources.Opacity.Opacity100,
    ): Drawable = GradientDrawable().apply {
        // darkColor defaults to color, so callers that omit it get one color in both themes.
        setColor(ColorStateList.valueOf(context.getColor(if (context.isDarkTheme()) darkColor.resId else color.resId)))
        // The radius dimension is rounded to whole pixels before being used as a float.
        setCornerRadius(context.resources.getDimensionPixelSize(cornerRadius.resId).toFloat())
        // Drawable alpha spans 0 to 255, so the opacity integer resource must hold a value in that
        // range.
        alpha = context.resources.getInteger(opacity.resId)
    }
}
