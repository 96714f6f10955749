/*
 * Supplies an intent handler on demand, or null when none is available.
 */
package pl.velvirix.ui.navigation.intent_handler

interface IntentHandlerProvider {

    fun getIntentHandler(): IntentHandler?
}
