/*
 * Wraps one inflated Button in a FrameLayout and configures its font, text and text color from XML
 * attributes; text and color can also be set in code. The color property applies each new value
 * through a didSetProperty block, and setOnClickListener hands listeners to the inner button.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import app.extensions.getColorCompat
import app.extensions.getFontCompat
import app.masterpass.R
import app.session.didSetProperty

class MCWButtonTransparent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * This is declared above the init block, so it and the delegate below are initialized before
     * applyAttributes assigns buttonTextColor.
     */
    @ColorInt
    private val defaultTextColor: Int = context.getColorCompat(R.color.mcw_button_transparent_text)
    var buttonTextColor: Int by didSetProperty(defaultTextColor) {
        findViewById<Button>(R.id.mcwButtonTransparent).setTextColor(buttonTextColor)
    }

    private enum class TypeFace {
        BOLD, LIGHT
    }

    @FontRes
    private fun TypeFace.toFontResource(): Int {
        return when (this) {
            TypeFace.BOLD -> R.font.bold
            TypeFace.LIGHT -> R.font.light
        }
    }

    init {
        View.inflate(context, R.layout.mcw_button_transparent, this)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        // When the view is built from code with no attributes, none of the font, text or color
        // settings below run, and the values from the layout stay.
        attributeSet?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.MCWButtonTransparent, 0, 0)) {

                // The attribute's integer indexes TypeFace in declaration order: 0 or a missing
                // attribute gives BOLD, and 1 gives LIGHT.
                val typeFace = TypeFace.values()[getInt(R.styleable.MCWButtonTransparent_typeFace, 0)]
                findViewById<Button>(R.id.mcwButtonTransparent).typeface =
                    context.getFontCompat(typeFace.toFontResource())

                // A missing text attribute yields an empty label.
                text = getString(R.styleable.MCWButtonTransparent_text) ?: ""

                // Without a textColor attribute, the color mcw_button_transparent_text is kept.
                buttonTextColor = getColor(R.styleable.MCWButtonTransparent_textColor, defaultTextColor)
                recycle()
            }
        }
    }

    var text: String
        get() = findViewById<Button>(R.id.mcwButtonTransparent).text.toString()
        set(value) {
            findViewById<Button>(R.id.mcwButtonTransparent).text = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<Button>(R.id.mcwButtonTransparent).setOnClickListener(l)
    }
}
