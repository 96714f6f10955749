/*
 * Password input built on MCWEditText: it masks the inner field, shows the side button only while
 * the field holds text, and lets that button switch masking on and off. The text watcher and the
 * click listener both work on the same inner field, found by R.id.mcwEdiText, so they share its
 * text, padding and transformation state. super.initViews() runs first because the child views
 * looked up here come from the parent's setup.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.extensions.isVisible
import app.extensions.togglePasswordVisibility
import masterpass.R

/**
 * Custom EditText view for passwords with a button toggling their visibility.
 */
class MCWEditTextPassword @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MCWEditText(context, attrs, defStyleAttr) {

    override fun initViews() {
        super.initViews()
        // The text starts masked, so later a non-null transformation method means the text is
        // hidden.
        findViewById<AppCompatEditText>(R.id.mcwEdiText).transformationMethod =
            PasswordTransformationMethod.getInstance()
        findViewById<AppCompatEditText>(R.id.mcwEdiText).addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs after every edit. Non-empty text shows the button and reserves room
                // for it. Empty text hides the button and restores centring.
                if (s.toString().isNotEmpty()) {
                    findViewById<android.widget.Button>(R.id.editTextButton).isVisible(
                        true
                    )
                    // Make room for the button on the right
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).apply {
                        // This drops horizontal centring so typed text starts from the left
                        // instead of sliding under the button.
                        gravity = Gravity.CENTER_VERTICAL
                        // Right padding equals R.dimen.mcwallet_imageview_width so characters stop
                        // before the button. Top and bottom padding are set to 0.
                        setPadding(
                            resources.getDimension(R.dimen.mcwallet_padding).toInt(),
                            0,
                            resources.getDimension(R.dimen.mcwallet_imageview_width).toInt(),
                            0
                        )
                    }
                } else {
                    findViewById<android.widget.Button>(R.id.editTextButton).isVisible(
                        false
                    )
                    // Equal padding on both sides and center view
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).apply {
                        gravity = Gravity.CENTER
                        // Both sides use R.dimen.mcwallet_padding, so centred content sits evenly
                        // once the button is gone.
                        setPadding(
                            resources.getDimension(R.dimen.mcwallet_padding).toInt(),
                            0,
                            resources.getDimension(R.dimen.mcwallet_padding).toInt(),
                            0
                        )
                    }
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
                // done because of textWatcher implementation
            }

            // TextWatcher requires this method. Only afterTextChanged does any work.
            override fun onTextChanged(
                charSequence: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }
        })

        findViewById<android.widget.Button>(R.id.editTextButton).setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The label is chosen from the state after the toggle. If a transformation
                    // method remains, the text is masked and the button offers to show it.
                    // Otherwise the button offers to hide it.
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).togglePasswordVisibility()
                    if (findViewById<AppCompatEditText>(R.id.mcwEdiText).transformationMethod != null) {
                        findViewById<android.widget.Button>(R.id.editTextButton).text =
                            context.getString(R.string.mcw_edittext_showpassword)
                    } else {
                        findViewById<android.widget.Button>(R.id.editTextButton).text =
                            context.getString(R.string.mcw_edittext_hidepassword)
                    }
                }
            })
    }
}
