/*
 * Holds a semantics block that calls s_2.a with its receiver and true.
 */
package pl.velvirix.ui.feature.search

import u2.s_2
import u2.u_2

private val semantics: u_2.() -> Unit = {
    s_2.a(this, true)
}
