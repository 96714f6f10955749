package app.notifications

interface SalesforceManager {
    suspend fun isSubscribed(): Boolean
    fun subscribe()
    fun clear()
    fun refresh()
    /**
     * Readable and writable through this interface; null when there is no contact.
     */
    var contactId: String?
}
