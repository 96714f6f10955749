/*
 * Stores one received notification with its payload, receive and read times and owner. Building it
 * fails unless the id starts with a prefix from NotificationPrefixes.
 */
package my

data class NotificationEntity(
    val id: String,
    val title: String,
    val message: String,
    val data: String?,
    val receiveTime: Long,
    val readTime: Long?,
    val owner: String?
) {
    /**
     * On a mismatch, check throws IllegalStateException, so an id such as "abc" can never produce
     * an entity.
     */
    init {
        // Only ids carrying a known source prefix are accepted.
        check(
            id.startsWith(NotificationPrefixes.ACCENGAGE_PREFIX) ||
                    id.startsWith(NotificationPrefixes.SALESFORCE_PREFIX) ||
                    id.startsWith(NotificationPrefixes.PARAMS_PREFIX) ||
                    id.startsWith(NotificationPrefixes.BOXALARM_PREFIX)
        )
    }
}
