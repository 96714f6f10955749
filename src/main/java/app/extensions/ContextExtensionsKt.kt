package app.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import y3.a_2
import z3.h_2

/**
 * These only pass the context and resource id on unchanged.
 */
fun Context.getColorCompat(id: Int) = a_2.b(this, id)
fun Context.getDrawableCompat(id: Int): Drawable? = a_2.d(this, id)
fun Context.getFontCompat(id: Int): Typeface? = h_2.g(this, id)
