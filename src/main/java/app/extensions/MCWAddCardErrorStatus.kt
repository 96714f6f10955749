/*
 * Error status of an add-card failure, with the card id when known.
 */
package app.extensions

import pl.weldarex.masterpass.error.MCWErrorStatus

data class MCWAddCardErrorStatus(
    val errorStatus: MCWErrorStatus,
    val cardId: Long? = null
)
