/*
 * Hosts the change-password flow in the drawer router, starting at the Idle state and showing it
 * as a dialog fragment.
 */
package pl.velvirix.feature.profile.change_password

import pl.velvirix.feature.base.router.BaseDrawerRouterHostFragment

class ChangePasswordRouterHostFragment :
  BaseDrawerRouterHostFragment<ChangePasswordUiState>() {

  override val route: ChangePasswordUiState by lazy { ChangePasswordUiState.Idle }

  override fun resolveDestination(route: ChangePasswordUiState): Destination = when (route) {
    // Idle is resolved to a factory keyed by the dialog's class.
    ChangePasswordUiState.Idle -> FactoryDestination<ChangePasswordUiState, ChangePasswordDialogFragment>(
      ChangePasswordDialogFragment::class.java
    ) {
      // The factory builds a new dialog instance on each call.
      ChangePasswordDialogFragment()
    }
  }
}
