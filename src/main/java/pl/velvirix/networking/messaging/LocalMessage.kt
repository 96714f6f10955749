package pl.velvirix.networking.messaging

/**
 * Data class, so equality compares id, dataMap, titleText and bodyText together.
 */
data class LocalMessage(
    val id: String,
    val dataMap: Map<String, String>,
    val titleText: String?,
    val bodyText: String?
)
