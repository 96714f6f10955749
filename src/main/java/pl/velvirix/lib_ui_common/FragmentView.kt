/*
 * Throws an IllegalStateException naming the fragment class whenever its view is unavailable.
 */
package pl.velvirix.lib_ui_common

import androidx.fragment.app.Fragment

fun Fragment.failViewAccess(): Nothing = error(
    "${javaClass.simpleName}: Cannot access view before its creation or after its removal."
)
