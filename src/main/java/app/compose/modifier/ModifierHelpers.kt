/*
 * Wraps a modifier in a semantics block that passes its receiver to r_2.W.
 */
package app.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import u2.r_2

fun applySemantics(modifier: Modifier): Modifier {
    return modifier.semantics { r_2.W(this) }
}
