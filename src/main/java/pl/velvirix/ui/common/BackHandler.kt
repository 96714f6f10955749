package pl.velvirix.ui.common

/**
 * Implemented to react on back action.
 */
interface BackHandler {

    /**
     * Called on back action.
     * Return true if it was handled or false otherwise.
     */
    fun onBack(): Boolean
}
