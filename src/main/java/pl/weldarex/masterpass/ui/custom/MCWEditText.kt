package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doOnTextChanged
import app.extensions.setGone
import app.extensions.setVisible
import masterpass.R

/**
 * Custom text input with an error line under it. Subclasses extend initViews and
 * setupCreditCardFormatting, which run once the layout is inflated.
 */
open class MCWEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.mcw_edit_text, this)
        initViews()
        setupCreditCardFormatting()
    }

    /**
     * The field starts without an error.
     */
    open fun initViews() {
        hideError()
    }

    /**
     * Plain fields keep their input as typed; the card number field groups it.
     */
    open fun setupCreditCardFormatting() = Unit

    var text: String
        get() = findViewById<AppCompatEditText>(R.id.mcwEdiText).text.toString()
        set(value) {
            findViewById<AppCompatEditText>(R.id.mcwEdiText).setText(value)
        }

    fun setOnTextChangedListener(listener: (CharSequence?) -> Unit) {
        findViewById<AppCompatEditText>(R.id.mcwEdiText).doOnTextChanged { text, _, _, _ -> listener(text) }
    }

    fun setHintText(hint: String) {
        findViewById<AppCompatEditText>(R.id.mcwEdiText).hint = hint
    }

    fun showError(message: String) {
        findViewById<TextView>(R.id.mcwEditTextError).apply {
            text = message
            setVisible()
        }
    }

    fun hideError() {
        findViewById<TextView>(R.id.mcwEditTextError).apply {
            text = ""
            setGone()
        }
    }
}
