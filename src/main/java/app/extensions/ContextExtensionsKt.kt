/*
 * Wraps ContextCompat and ResourcesCompat lookups so colors, drawables and fonts can be fetched by
 * resource id from any Context.
 */
package app.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

fun Context.getColorCompat(id: Int) = ContextCompat.getColor(this, id)
fun Context.getDrawableCompat(id: Int): Drawable? = ContextCompat.getDrawable(this, id)
fun Context.getFontCompat(id: Int): Typeface? = ResourcesCompat.getFont(this, id)
