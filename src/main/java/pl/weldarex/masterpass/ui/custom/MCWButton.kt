/*
 * Wraps a single inflated Button in a FrameLayout, forwards text, enabled state and click listener
 * to it, and seeds text and enabled state from XML attributes. The inner button is looked up by id
 * on each access rather than cached.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.masterpass.R
import app.session.didSetProperty

class MCWButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The block given to didSetProperty copies the value onto the inner button, and the value
     * starts as false.
     */
    var isButtonEnabled: Boolean by didSetProperty(false) {
        findViewById<Button>(R.id.mcwButton).isEnabled = isButtonEnabled
    }

    init {
        View.inflate(context, R.layout.mcw_button, this)

        applyAttributes(attrs)
    }

    private fun applyAttributes(attributeSet: AttributeSet?) {
        attributeSet?.let {
            with(context.theme.obtainStyledAttributes(it, R.styleable.MCWButton, 0, 0)) {
                // A missing text attribute becomes an empty string, and a missing enabled
                // attribute leaves the button disabled.
                text = getString(R.styleable.MCWButton_text) ?: ""
                isButtonEnabled = getBoolean(R.styleable.MCWButton_enabled, false)
                recycle()
            }
        }
    }

    var text: String
        get() = findViewById<Button>(R.id.mcwButton).text.toString()
        set(value) {
            findViewById<Button>(R.id.mcwButton).text = value
        }

    override fun setOnClickListener(l: OnClickListener?) {
        findViewById<Button>(R.id.mcwButton).setOnClickListener(l)
    }
}
