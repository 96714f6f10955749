/*
 * Holds the contact chat's item list; one shared empty instance is exposed, and toString prints
 * the label ContactChatUIState.
 */
package pl.velvirix.feature.profile.contact.chat

data class ContactChatState(
    val items: List<Any>,
) {

    override fun toString(): String = "ContactChatUIState(items=$items)"

    companion object ContactChatStateFactory {
        private val EMPTY: ContactChatState = ContactChatState(
            items = emptyList(),
        )

        fun getEmptyState(): ContactChatState = EMPTY
    }
}
