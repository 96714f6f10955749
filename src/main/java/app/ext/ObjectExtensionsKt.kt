/*
 * Labels any object with its class name from NameCache, an @ and its hashCode, or wraps its
 * runtime class in a TypeQualifier.
 */
package app.ext

import names.NameCache
import qualifier.TypeQualifier

fun Any.toStringWithHash(): String {
    return "${NameCache.nameOf(this::class)}@${this.hashCode()}"
}

fun Any.toKClass(): TypeQualifier {
    return TypeQualifier(this::class)
}
