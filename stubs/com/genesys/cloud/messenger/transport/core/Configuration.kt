/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.Configuration (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): which messenger deployment to talk to.
 */
package com.genesys.cloud.messenger.transport.core

data class Configuration(
    val deploymentId: String,
    val domain: String,
    val logging: Boolean = false,
)
