/*
 * Switches an EditText between masked and plain text.
 */
package app.extensions

import android.text.method.PasswordTransformationMethod
import android.widget.EditText

fun EditText.togglePasswordVisibility() {
    transformationMethod = if (transformationMethod == null) {
        PasswordTransformationMethod()
    } else {
        null
    }
    // Puts the cursor after the last character; null text gives 0.
    setSelection(text?.length ?: 0)
}
