package pl.weldarex.masterpass.model.cardlist

/**
 * The step that opened the add-card or card-list screen; parcels store it by name.
 */
enum class MCWFlowPreviousStep {
    INIT_WITH_EXTERNAL_CARD_DATA,
    ADD_CARD,
    REGISTRATION,
    LOGIN
}
