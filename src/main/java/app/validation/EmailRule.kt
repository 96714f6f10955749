/*
 * Singleton rule that passes a string only when all of it matches Patterns.EMAIL_ADDRESS, else
 * reports NotEmailError.
 */
package app.validation

import android.util.Patterns

internal object EmailRule :
    Rule<String>({ Patterns.EMAIL_ADDRESS.matcher(it).matches() }, ValidationError.NotEmailError)
