/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.StateChange (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central).
 */
package com.genesys.cloud.messenger.transport.core

data class StateChange(
    val oldState: MessagingClient.State,
    val newState: MessagingClient.State,
)
