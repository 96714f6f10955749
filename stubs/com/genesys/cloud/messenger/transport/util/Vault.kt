/*
 * Stand-in for com.genesys.cloud.messenger.transport.util.Vault (Genesys Cloud Messenger Transport
 * SDK, not served by Maven Central): where the transport keeps its session data between launches.
 */
package com.genesys.cloud.messenger.transport.util

abstract class Vault(val keys: Keys) {

    abstract fun store(key: String, value: String)

    abstract fun fetch(key: String): String?

    abstract fun remove(key: String)

    data class Keys(
        val vaultKey: String,
        val tokenKey: String,
    )
}
