package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import colors.getColorCompat
import delegates.didSetProperty
import fonts.getFontCompat
import app.masterpass.Color2
import app.masterpass.Font
import app.masterpass.Id
import app.masterpass.Layout2
import app.masterpass.Styleable

class MCWButtonTransparent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private val defaultTextColor: Int = getColorCompat(context, Color2.buttonTransparentText)
    var buttonTextColor: Int by didSetProperty(defaultTextColor) {
        findViewById<Button>(Id.mcwButtonTransparent).setTextColor(buttonTextColor)
    }

    private enum class TypeFace {
        BOLD, LIGHT
    }

    @FontRes
    private fun TypeFace.toFontResource(): Int {
        return when (this) {
            TypeFace.BOLD -> Font.bold
            TypeFace.LIGHT -> Font.light
        }
    }

    init {
        View.inflate(context, Layout2.mcw_button_transparent, this)

        // Runs after inflation because it writes to the inflated Button.
        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            with(context.theme.obtainStyledAttributes(it, Styleable.MCWButtonTransparent, 0, 0)) {

                // The attribute is an ordinal into TypeFace: 0 is BOLD, 1 is LIGHT, and a missing
                // attribute gives BOLD. Other values fall outside the array.
                val typeFace = TypeFace.values()[getInt(Styleable.MCWButtonTransparent_typeFace, 0)]
                findViewById<Button>(Id.mcwButtonTransparent).typeface =
                    getFontCompat(context, typeFace.toFontResource())

                text = getString(Styleable.MCWButtonTransparent_text) ?: ""

                // Without a textColor attribute, the color from Color2.buttonTransparentText is
                // kept.
                buttonTextColor = getColor(Styleable.MCWButtonTransparent_textColor, defaultTextColor)
                recycle()
            }
        }
    }

    var text: String
        get() = findViewById<Button>(Id.mcwButtonTransparent).text.toString()
        set(value) {
            findViewById<Button>(Id.mcwButtonTransparent).text = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<Button>(Id.mcwButtonTransparent).setOnClickListener(l)
    }
}
