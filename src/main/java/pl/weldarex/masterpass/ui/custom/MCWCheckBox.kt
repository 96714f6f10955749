/*
 * An open ConstraintLayout that inflates a checkbox layout with a text view and sets that text's
 * size and content from XML attributes. Text is parsed as HTML when set, and the text view gets a
 * link movement method so that links inside it respond to taps.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
import app.masterpass.R

open class MCWCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private enum class Size {
        SMALL, LARGE
    }

    @DimenRes
    private fun Size.toTextSizeResource(): Int {
        return when (this) {
            Size.SMALL -> R.dimen.mcw_checkbox_text_small
            Size.LARGE -> R.dimen.mcw_checkbox_text_large
        }
    }

    init {
        inflateLayout()
        applyAttributes(attrs)

        // This is set after applyAttributes. Without LinkMovementMethod, links in the HTML text
        // would not react to touches.
        findViewById<AppCompatTextView>(R.id.mcwCheckboxTextView).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.MCWCheckBox, 0, 0)) {

                // The size attribute indexes Size in declaration order: 0 or a missing attribute
                // gives SMALL, and 1 gives LARGE.
                val size = Size.values()[getInt(R.styleable.MCWCheckBox_size, 0)]
                // getDimension returns pixels, so the unit is given as COMPLEX_UNIT_PX to keep the
                // size from being scaled a second time.
                findViewById<AppCompatTextView>(R.id.mcwCheckboxTextView)
                    .setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@MCWCheckBox.resources.getDimension(size.toTextSizeResource())
                    )

                text = getString(R.styleable.MCWCheckBox_text) ?: ""
                recycle()
            }
        }
    }

    private fun inflateLayout() {
        View.inflate(context, R.layout.mcw_checkbox, this)
    }

    var text: String
        get() = findViewById<AppCompatTextView>(R.id.mcwCheckboxTextView).text.toString()
        set(value) {
            findViewById<AppCompatTextView>(R.id.mcwCheckboxTextView).text = value.parseAsHtml(63)
        }
}
