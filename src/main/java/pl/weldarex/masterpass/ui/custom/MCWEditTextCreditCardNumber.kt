/*
 * Extends MCWEditText to group a card number while it is typed. Its override of
 * setupCreditCardFormatting adds a watcher to the inner edit text after the parent's own setup
 * runs.
 */
package pl.weldarex.masterpass.ui.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.masterpass.R

class MCWEditTextCreditCardNumber @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MCWEditText(context, attrs, defStyleAttr) {

    override fun setupCreditCardFormatting() {
        super.setupCreditCardFormatting()

        findViewById<AppCompatEditText>(R.id.mcwEdiText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val input = s.toString()
                // Regroup the characters into blocks of four separated by single spaces
                val formatted = input.replace(" ", "").trim().chunked(4).joinToString(" ")
                // This check stops the loop: setText fires the watcher again, and the second pass
                // finds the text already formatted. The cursor is then moved to the end.
                if (input != formatted) {
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).setText(formatted)
                    findViewById<AppCompatEditText>(R.id.mcwEdiText).setSelection(formatted.length)
                }
            }
        })
    }
}
