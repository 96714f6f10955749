/*
 * Text view that stays square by reusing its measured width as its height.
 */
package pl.velvirix.feature.delivery_points.map

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SquareTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        // The height spec is ignored: a measured width of 48px gives 48x48, even when the parent
        // set an exact height.
        setMeasuredDimension(width, width)
    }
}
