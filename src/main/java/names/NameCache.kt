/*
 * Memoizes KnownNames results per ProtocolKey in one shared map; computeName always looks the name
 * up again and overwrites the entry.
 */
package names

import protocol.ProtocolKey
import app.util.KnownNames

private val cache: MutableMap<ProtocolKey, String> = KnownNames.newCache()

fun ProtocolKey.cachedName(): String {
    return cache[this] ?: run {
        computeName()
    }
}

fun ProtocolKey.computeName(): String {
    val name = KnownNames.nameOf(this)
    cache[this] = name
    return name
}
