package pl.velvirix.networking.messaging

/**
 * Data class, so equality compares id, data, title and body together.
 */
data class LocalMessage(
    val id: String,
    val data: Map<String, String>,
    val title: String?,
    val body: String?
)
