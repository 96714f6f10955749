/*
 * Semantics block that calls s_2.a with the receiver and true.
 */
package pl.velvirix.ui.feature.box.opening_box

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.s_2

private val SemanticsLambda: SemanticsPropertyReceiver.() -> Unit = { s_2.a(this, true) }
