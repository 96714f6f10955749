package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.extensions.isVisible
import masterpass.R

/**
 * Custom EditText view which shows a date picker button.
 * Used for the expiration date.
 */
class MCWEditTextExpirationDate @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MCWEditText(context, attrs, defStyleAttr) {

    override fun initViews() {
        super.initViews()
        findViewById<android.widget.Button>(R.id.editTextDatePickerButton).isVisible(true)

        // The cursor is hidden whenever the field gains focus and is never turned back on here, so
        // it stays hidden for the life of the view.
        findViewById<AppCompatEditText>(R.id.mcwEdiText).onFocusChangeListener =
            object : OnFocusChangeListener {
                override fun onFocusChange(v: View?, hasfocus: Boolean) {
                    if (hasfocus) {
                        findViewById<AppCompatEditText>(R.id.mcwEdiText).isCursorVisible =
                            false
                    }
                }
            }
    }

    /**
     * Sets the listener on the date picker button instead of the view itself.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks on the view itself are never wired by this override; any listener goes only to
        // the picker button.
        findViewById<android.widget.Button>(R.id.editTextDatePickerButton).setOnClickListener(
            listener
        )
    }
}
