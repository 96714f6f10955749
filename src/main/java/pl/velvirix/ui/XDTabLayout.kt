/*
 * Wraps a Material TabLayout so that its tabs come from a list of XDTab values, draw a trapezoid
 * indicator and switch between fixed and scrollable modes. Assigning tabs rebuilds every tab,
 * attaches click handlers to the tab strip's children and then resets selectedIndex to 0.
 * Selection is held by selectedIndex: the selected-tab listener re-selects the tab at that index,
 * while taps are reported to onTabClickedListener with the matching XDTab.
 */
package pl.velvirix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import databinding.XdTabLayoutBinding
import pl.velvirix.ui.util.dpToPxInt

class XDTabLayout : FrameLayout {

    data class XDTab(
        val text: String,
        val tag: Any? = null
    )

    enum class XDTabLayoutMode {
        CONTENT_WIDTH,
        FULL_WIDTH
    }

    fun interface OnTabClickedListener {
        fun onTabClicked(xdTab: XDTab)
    }

    private val binding = XdTabLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * List of tab that this view represents. Refer to [XDTab] for details about
     * each item.
     * Default value: empty list.
     */
    var tabs: List<XDTab> = listOf()
        set(value) {
            field = value
            populateTabs()
        }

    /**
     * The initializer does not run this setter, so the inner TabLayout's mode is only changed when
     * the property is assigned in code or from the layout attribute.
     */
    var mode: XDTabLayoutMode = XDTabLayoutMode.FULL_WIDTH
        set(value) {
            field = value
            this.setTabMode(value)
        }

    /**
     * The indicator is 4dp tall and inset 10dp from each tab edge, and its top edge is 4dp shorter
     * at each end than its bottom edge.
     */
    private val indicator = TabIndicatorDrawable(
        context.dpToPxInt(4),
        context.dpToPxInt(10),
        context.dpToPxInt(4),
        context.getColor(R.color.xd_navy)
    )


    /**
     * References index of currently selected tab.
     */
    var selectedIndex: Int = 0
        set(value) {
            // The value is stored even when no tab exists at that index; getTabAt then yields null
            // and nothing is selected.
            field = value
            binding.tabLayout.getTabAt(value)?.select()
        }

    /**
     * OnTabClickedListener for user's use.
     */
    var onTabClickedListener: OnTabClickedListener? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding.tabLayout.setSelectedTabIndicator(indicator)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Re-selects the tab at selectedIndex whichever tab raised the callback, so
                // selection follows selectedIndex and not the tab just chosen.
                binding.tabLayout.getTabAt(selectedIndex)?.select()
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) = Unit

            override fun onTabReselected(p0: TabLayout.Tab?) = Unit
        })

        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.XDTabLayout,
            defStyleAttr,
            0
        ).apply {
            try {
                // The attribute holds the enum's ordinal, and -1 marks it as absent, which leaves
                // the default FULL_WIDTH.
                val mode = this.getInt(
                    R.styleable.XDTabLayout_xdTabLayoutMode, -1
                )
                if (mode >= 0) {
                    this@XDTabLayout.mode = XDTabLayoutMode.values()[mode]
                }
            } finally {
                // Releases the typed array even if reading the mode throws.
                recycle()
            }
        }
    }

    private fun addTab(tabLayout: TabLayout, tab: XDTab) {
        tabLayout.apply {
            addTab(
                newTab()
                    .setText(tab.text)
                    .setTag(tab.tag)
            )
        }
    }

    private fun populateTabs() {
        binding.tabLayout.removeAllTabs()
        tabs.forEach {
            addTab(binding.tabLayout, it)
        }
        // The TabLayout's first child is the strip of tab views, and tabs were added in list
        // order, so child i matches tabs[i]. Listeners are attached only after every tab exists.
        val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
        tabStrip.children.forEachIndexed { i, child ->
            child.setOnClickListener { onTabClick(i, child) }
        }
        // Runs last so that the first tab is selected for each new list, even when the previous
        // index was past its end.
        selectedIndex = 0
    }

    private fun onTabClick(idx: Int, view: View) {
        onTabClickedListener?.onTabClicked(tabs[idx])
    }

    private fun setTabMode(mode: XDTabLayoutMode) {
        this.binding.tabLayout.tabMode = when (mode) {
            XDTabLayoutMode.CONTENT_WIDTH -> TabLayout.MODE_SCROLLABLE
            XDTabLayoutMode.FULL_WIDTH -> TabLayout.MODE_FIXED
        }
    }

    private class TabIndicatorDrawable(
        val fromLongBaseToShortBase: Int,
        val padding: Int,
        val height: Int,
        val color: Int
    ) : Drawable() {
        private val path = Path()
        private val paint: Paint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            setColor(this@TabIndicatorDrawable.color)
        }
        private val cachedBounds = Rect()

        /**
         * Builds a trapezoid on the bottom edge. For example, bounds 0..100 with padding 10, inset
         * 4 and height 4 give a base from x=10 to 90 and a top edge from x=14 to 86, 4px above the
         * bottom.
         */
        private fun updatePath() {
            cachedBounds.set(bounds)
            val left = bounds.left.toFloat() + padding
            val right = bounds.right.toFloat() - padding
            val bottom = bounds.bottom.toFloat()

            path.apply {
                reset()
                moveTo(left, bottom)
                lineTo(left + fromLongBaseToShortBase, bottom - height)
                lineTo(right - fromLongBaseToShortBase, bottom - height)
                lineTo(right, bottom)
                close()
            }
        }

        override fun draw(canvas: Canvas) {
            // The path is rebuilt only when the bounds differ from those of the last build;
            // cachedBounds starts as an empty rectangle.
            if (cachedBounds != bounds) {
                updatePath()
            }
            canvas.drawPath(path, paint)
        }

        /**
         * Alpha and colour filters are ignored, so the paint keeps the colour fixed at
         * construction.
         */
        override fun setAlpha(alpha: Int) = Unit
        override fun setColorFilter(colorFilter: ColorFilter?) = Unit

        @Suppress("DEPRECATION")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
