package registration.form

import pl.weldarex.masterpass.model.addcard.MCWAddCardData

/**
 * Where the registration screen goes next.
 */
internal sealed class RegistrationNavigation {
  object NavigateToLogin : RegistrationNavigation()
  object NavigateToPairing : RegistrationNavigation()
  data class NavigateToAddCard(val destinationAfterAdding: MCWAddCardData) : RegistrationNavigation()
}
