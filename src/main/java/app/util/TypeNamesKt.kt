/*
 * Builds a label from the key's hash code, not from any class name.
 */
package app.util

import app.types.ProtocolKey

fun KnownNames.kClassLabel(kClass: ProtocolKey): String {
    return "KClass@${kClass.hashCode()}"
}
