/*
 * Stand-in for com.genesys.cloud.messenger.transport.core.ButtonResponse (Genesys Cloud Messenger
 * Transport SDK, not served by Maven Central): one quick-reply button of a message.
 */
package com.genesys.cloud.messenger.transport.core

data class ButtonResponse(
    val text: String,
    val payload: String,
    val type: String,
)
