/*
 * Navigation events for the pairing screen; NavigateBack is its only case.
 */
package app.payment

sealed class PairingNavigation {
    object NavigateBack : PairingNavigation()
}
