package app.notifications

interface SalesforceManager {
    suspend fun isSubscribed(): Boolean
    fun subscribe()
    fun clear()
    fun refresh()
    /**
     * Readable and writable through this interface, and never null.
     */
    var contactId: String
}
