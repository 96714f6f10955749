package pl.velvirix.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Holds the toolbar and its extra views, and tells its listener whenever its height changes so
 * that views positioned below the toolbar can follow.
 */
class ToolbarContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onHeightChanged(oldHeight: Int, newHeight: Int)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h != oldh) {
            listener?.onHeightChanged(oldh, h)
        }
    }
}
