/*
 * Phone number field that rewrites its own text on each change into the fixed "+48" prefix
 * followed by the digits in space-separated groups of three, with the prefix coloured. The watcher
 * normalises the current text, compares it with what is shown, and writes back only when the two
 * differ. That comparison is what ends the nested callback that its own setText triggers.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.extensions.getColorCompat
import masterpass.R

/**
 * Custom mobile phone number input view.
 * Prefix and number separated by colour.
 */
class MCWEditTextPhoneNumber @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MCWEditText(context, attrs, defStyleAttr) {

    private val countryPrefix = "+48"

    override fun initViews() {
        super.initViews()
        findViewById<AppCompatEditText>(R.id.mcwEdiText).addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Example: "+48 123 4" loses the prefix and spaces to become "1234", then
                // "+481234", which chunks to "+48 123 4". That matches the input, so nothing is
                // rewritten. Text that is only the prefix leaves a blank string, and the field is
                // cleared.
                val unprefixedPhoneNumber =
                    p0.toString().removePrefix(countryPrefix).replace("+", "").replace(" ", "").trim()
                val phoneNumberWithPrefix =
                    if (unprefixedPhoneNumber.isNotBlank()) countryPrefix + unprefixedPhoneNumber else null
                // Groups of three characters separated by spaces
                val splittedNumber = phoneNumberWithPrefix?.chunked(3)
                val pN = splittedNumber?.joinToString(" ")
                val result: CharSequence = pN?.let { applyPrefixColor(it) } ?: ""
                if (p0.toString() != result.toString()) {
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).setText(result)
                    // The cursor moves to the end after a rewrite, because the inserted spaces
                    // shift every position.
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).setSelection(result.length)
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // done because of textWatcher implementation
            }

            override fun afterTextChanged(p0: Editable?) {
                // done because of textWatcher implementation
            }
        })
    }

    /**
     * Colours the first three characters, the country prefix.
     */
    private fun applyPrefixColor(string: String): Spannable {
        // Span end 3 is the length of "+48". Callers pass only strings built from that prefix, so
        // three characters always exist.
        val spanTxt = SpannableString(string)
        spanTxt.setSpan(
            ForegroundColorSpan(context.getColorCompat(R.color.mcw_phone_prefix)), 0, 3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spanTxt
    }
}
