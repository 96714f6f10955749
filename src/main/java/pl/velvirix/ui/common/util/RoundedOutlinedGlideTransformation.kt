/*
 * Glide bitmap transformation that center-crops the source to a square, scales it to the requested
 * output size, clips it to a rounded rectangle with the given corner radius on a white background,
 * and draws a colored outline of width size around the edge. transform builds a new ARGB_8888
 * bitmap from these steps. updateDiskCacheKey hashes color, size and radius, so each distinct
 * combination is cached separately.
 */
package pl.velvirix.ui.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * As a data class, its equals and hashCode come from color, size and radius, which Glide uses to
 * tell transformations apart in its memory cache.
 */
data class RoundedOutlinedGlideTransformation(val color: Int, val size: Float, val radius: Float) :
    BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {

        // Center-crop the source to a square region
        val diameter = Math.min(toTransform.width, toTransform.height)
        // The longer side is trimmed evenly on both ends; for example, a 300x200 source gives
        // diameter 200 and the rectangle 50,0 to 250,200.
        val srcRect = Rect().apply {
            if (toTransform.width > toTransform.height) {
                left = (toTransform.width - diameter) / 2
                top = 0
                right = (toTransform.width - diameter) / 2 + diameter
                bottom = diameter
            } else {
                left = 0
                top = (toTransform.height - diameter) / 2
                right = diameter
                bottom = (toTransform.height - diameter) / 2 + diameter
            }
        }
        // The square crop is scaled to fill the whole output rectangle.
        val dstRect = Rect().apply {
            left = 0
            top = 0
            right = outWidth
            bottom = outHeight
        }
        val strokePaint = Paint()
        strokePaint.isAntiAlias = true
        strokePaint.color = color
        strokePaint.strokeWidth = size
        strokePaint.style = Paint.Style.STROKE
        val circledBitmap =
            Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888).apply {
                setHasAlpha(true)
            }
        val clipPath = Path().apply {
            addRoundRect(
                RectF(
                    0.toFloat(),
                    0.toFloat(),
                    outWidth.toFloat(),
                    outHeight.toFloat()
                ), radius, radius, Path.Direction.CW
            )
        }
        // Inset by half the stroke width so the outline stays inside the bitmap
        val strokeRect =
            RectF(
                size / 2,
                size / 2,
                outWidth.toFloat() - size / 2,
                outHeight.toFloat() - size / 2
            )
        Canvas(circledBitmap).apply {
            save()
            clipPath(clipPath)
            // White fills the rounded area first, so transparent source pixels show as white.
            drawColor(Color.WHITE)
            drawBitmap(toTransform, srcRect, dstRect, null)
            // Restoring drops the clip, so the outline drawn next is not cut by it.
            restore()
            drawRoundRect(strokeRect, radius, radius, strokePaint)
        }

        return circledBitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Twelve bytes: four for the color int and four each for the two floats.
        val radiusData = ByteBuffer.allocate(12)
            .putInt(color)
            .putFloat(size)
            .putFloat(radius)
            .array();
        messageDigest.update(radiusData);
    }

    companion object {
        private val ID = "RoundedOutlinedGlideTransformation"
        private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
        const val VERSION = 0
    }
}
